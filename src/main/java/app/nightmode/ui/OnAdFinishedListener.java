package app.nightmode.ui;

/**
 * Called once whether or not an ad is shown.
 */
public interface OnAdFinishedListener {
    void onFinished();
}
