/*
 * A single query: implementers report whether they are enabled.
 */
package app.analytics.ipc;

public interface Switchable {
    boolean isEnabled();
}
