package com.brarenor.sa.jobhunt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

/** Application class that initializes, loads and show ads when activities change states. */
public class MyApplication extends Application
    implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private AppOpenAdManager appOpenAdManager;


    /**
     * The latest started activity of this app. The app-open ad is shown over it, and the next ad
     * is loaded with it.
     */
    private Activity currentActivity;

//  Callbacks from LifecycleObserver

    @Override
    public void onCreate(@NonNull  LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /** Shows an app open ad if one is available. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // currentActivity is whichever activity started last before the ad began showing.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }
    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an app-open ad is up, the ad's own full-screen activity starts. Skipping updates
        // then keeps currentActivity on one of the app's own screens.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}

    /**
     * Inner class that loads and shows app open ads.
     */
    private class AppOpenAdManager {
        /**
         * At most one cached ad is held. isLoading blocks overlapping loads, isShowingAd blocks a
         * second show, and loadTime is epoch milliseconds (0 until the first load).
         */
        private AppOpenAd appOpenAd = null;
        private boolean isLoading = false;
        private boolean isShowingAd = false;

        private long loadTime = 0;



        public AppOpenAdManager() {
        }

        /**
         * Load an ad.
         *
         * @param context the context of the activity that loads the ad
         */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // The flag is set before the asynchronous load, so calls made during the request
            // return early. Both load callbacks clear it.
            isLoading = true;

            String adUnitId = "ca-app-pub-0000000000000000/0000000000";

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    adUnitId,
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded( AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            // Timestamp checked against the 4-hour freshness limit.
                            loadTime = (new Date()).getTime();

                            Log.d("AppOpenAdManager", "onAdLoaded.");

                        }

                        @Override
                        public void onAdFailedToLoad( LoadAdError loadAdError) {
                            isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }
        /** Check if ad exists and can be shown. */
        private boolean isAdAvailable() {
            // An ad loaded 4 hours (14,400,000 ms) ago or more counts as absent. loadAd then
            // fetches a replacement on the next show attempt.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private void showAdIfAvailable(@NonNull final Activity activity) {
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            // Empty because the user will go back to the activity that shows the ad.
                        }
                    });
        }
        private void showAdIfAvailable(
                @NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The caller continues at once when nothing is ready, so the app never waits on an
                // ad. A load then starts for next time.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                            // After the ad is dismissed, or fails to show, the cached ad is
                            // dropped, the caller's listener runs, and the next ad is preloaded
                            // using the same activity.
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent( AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show() so that activity starts and foreground events during the ad
            // neither replace currentActivity nor trigger a second show.
            isShowingAd = true;
            appOpenAd.show(activity);
        }



        /** Utility method to check if ad was loaded less than n hours ago. */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Wall-clock difference in milliseconds. For example, 3 h = 10,800,000 < 14,400,000,
            // so the ad is still fresh. Changing the device clock shifts this result.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }


    }

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }


    @Override
    public void onCreate() {

        super.onCreate();

        // Registering in onCreate means every activity start is seen, starting with the first.
        MyApplication.this.registerActivityLifecycleCallbacks(this);

        Log.d("MyApplication", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // onActivityStarted reads appOpenAdManager, so it has to be assigned here in onCreate
        // before any activity starts.
        appOpenAdManager = new AppOpenAdManager();

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        owner.getLifecycle().removeObserver(this);
    }

    /** Shows an app open ad. */
    public void showAdIfAvailable(
            @NonNull Activity activity,
            @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        // Entry point for callers holding this Application. It has the same rules as the internal
        // version: no second show while an ad is up, and the listener is called immediately when
        // no ad is ready.
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }


}
