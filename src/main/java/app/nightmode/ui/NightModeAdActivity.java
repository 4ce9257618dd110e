/*
 * Base activity that limits interstitial ads with a call counter and keeps a night-mode flag in
 * shared preferences. Each showInterstitialAd call raises adShowCount. Below the current
 * threshold, the listener runs at once and an ad load starts. At the threshold, a loading dialog
 * appears, and one second later a loaded ad is shown, or else the listener runs and a load starts.
 * loadInterstitialAd fills the shared interstitialAd field asynchronously, AdDismissHandler clears
 * and refills it after dismissal, and onDestroy cancels a pending check.
 */
package app.nightmode.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public abstract class NightModeAdActivity extends AppCompatActivity {

    /**
     * Counts calls since the last shown ad; only the branch that calls show() resets it to 0.
     */
    protected int adShowCount = 0;
    private Dialog loadingDialog;
    private int frequencyIndex = 0;
    /**
     * Thresholds alternate, for example: calls 1 and 2 pass, call 3 shows an ad, then five more
     * calls are needed, then three again.
     */
    private final int[] adFrequencies = {3, 5};
    protected InterstitialAd interstitialAd;
    /**
     * Posts run on the main thread, so the delayed check can touch the dialog and show the ad.
     */
    private final Handler adDelayHandler = new Handler(Looper.getMainLooper());

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // Each threshold call creates a new Dialog; the field keeps only the latest one, and
        // dismissLoadingDialog closes that one.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void showInterstitialAd(OnAdFinishedListener listener) {
        // When the activity is finishing or destroyed, nothing runs, including the listener.
        if (!isFinishing() && !isDestroyed()) {

            adShowCount++;

            // An ad is shown once the call count reaches the current frequency; frequencies are cycled after each show
            if (adShowCount >= adFrequencies[frequencyIndex]) {
                showLoadingDialog();


                // interstitialAd is read only after the 1000 ms delay, so an ad whose load
                // finishes during the delay is still used.
                adDelayHandler.postDelayed(() -> {
                    if (interstitialAd != null) {
                        dismissLoadingDialog();
                        // AdDismissHandler is attached before show(this) is called.
                        interstitialAd.setFullScreenContentCallback(new AdDismissHandler(this, listener));
                        // The listener runs before show(this), so the caller continues without
                        // waiting for the ad to close.
                        listener.onFinished();

                        interstitialAd.show(this);
                        // The counter and the threshold index advance only on this branch. With no
                        // ad loaded, a new one is requested and the next call retries with the
                        // one-second dialog.
                        adShowCount = 0;

                        frequencyIndex = (frequencyIndex + 1) % adFrequencies.length;
                    } else {
                        dismissLoadingDialog();
                        listener.onFinished();
                        loadInterstitialAd();
                    }
                }, 1000);
            } else {
                listener.onFinished();
                loadInterstitialAd();
            }
        }
    }

    /** A pending ad check and its loading dialog end with the screen. */
    @Override
    protected void onDestroy() {
        adDelayHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        super.onDestroy();
    }

    public boolean isNightModeEnabled() {
        // Returns false when nothing has been saved yet.
        SharedPreferences prefs = getSharedPreferences("night_mode_prefs", MODE_PRIVATE);
        return prefs.getBoolean("night_mode_enabled", false);
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call starts a new request with the application context and the interstitial_id ad
        // unit; a failed load sets the field to null even if an earlier ad was loaded.
        InterstitialAd.load(getApplicationContext(), getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        String error = "Ad Failed to Load: " + loadAdError.getMessage();
                        Log.d("DEBUG", error);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("DEBUG", "Ad Loaded Successfully");
                    }
                });
    }

    public void saveNightMode(boolean isNightModeOn) {
        SharedPreferences prefs = getSharedPreferences("night_mode_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("night_mode_enabled", isNightModeOn);
        // apply() updates the in-memory value at once, so isNightModeEnabled sees it before the
        // disk write finishes.
        editor.apply();
    }

    /**
     * Saves the choice before switching the app-wide default night mode, which may recreate
     * running activities.
     */
    public void setNightMode(boolean isNightModeOn) {
        if (isNightModeOn) {
            saveNightMode(true);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            saveNightMode(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
