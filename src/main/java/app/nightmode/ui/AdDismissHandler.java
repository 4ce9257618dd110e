package app.nightmode.ui;

import N0.b_2;
import N0.l_2;

class AdDismissHandler extends l_2 {
    final NightModeAdActivity activity;
    final OnAdFinishedListener listener;

    AdDismissHandler(NightModeAdActivity activity, OnAdFinishedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void b() {
        NightModeAdActivity nightModeActivity = activity;
        // Drops the ad that was used and requests a fresh one for the next threshold.
        nightModeActivity.interstitialAd = null;

        nightModeActivity.loadInterstitialAd();
    }

    @Override
    public void c(b_2 adError) {
        super.c(adError);
        // The listener gets this call on top of the one showInterstitialAd already made.
        listener.onFinished();
    }
}
