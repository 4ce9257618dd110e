// Stand-in for an outside class that app.analytics.ipc names and no registry serves; written from its callers.
package m1;

/** a: a resource id that resolves in this app. */
public final class m_2 {
    public static final int a = com.google.android.gms.common.R.string.common_google_play_services_unknown_issue;

    private m_2() {
    }
}
