package app.nightmode.ui;

/**
 * Called whether or not an ad is shown. AdDismissHandler.c can call it again for the same flow.
 */
public interface OnAdFinishedListener {
    void onFinished();
}
