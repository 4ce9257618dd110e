// Stand-in for Google Mobile Ads, an ad service that no registry serves: no network, plain placeholder ads.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** What the app-open and interstitial stand-ins share: a load on the main thread (the banner's too),
 * and a show that reports shown, then dismissed, as if the user closed the ad at once. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static void load(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || !adUnitId.contains("/")) {
                onFailed.accept(new LoadAdError(1, "Invalid request: not an ad unit id"));
            } else {
                onLoaded.run();
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                current.onAdShowedFullScreenContent();
                current.onAdDismissedFullScreenContent();
            }
        });
    }
}
