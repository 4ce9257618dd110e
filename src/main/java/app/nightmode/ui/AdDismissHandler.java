/*
 * Full-screen ad callback that, after an interstitial is dismissed, drops the activity's reference
 * to it and starts loading the next one. A failure to show does nothing beyond the superclass.
 */
package app.nightmode.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdDismissHandler extends FullScreenContentCallback {
    final NightModeAdActivity activity;
    final OnAdFinishedListener listener;

    AdDismissHandler(NightModeAdActivity activity, OnAdFinishedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first so a dismissed ad is not shown again; if the new load fails,
        // onAdFailedToLoad leaves the field null.
        activity.interstitialAd = null;

        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // showInterstitialAd has already called the listener before show(), so it is not called again.
    }
}
