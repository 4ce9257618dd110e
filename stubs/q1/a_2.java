// Stand-in for an outside class that app.analytics.ipc names and no registry serves; written from its callers.
package q1;

public class a_2 {
}
