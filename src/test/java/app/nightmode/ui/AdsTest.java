/*
 * Drives MainActivity and the section screens through Robolectric to check the interstitial
 * cadence kept in NightModeAdActivity, the banner heights and the application's app-open ad.
 * home() stores serverSelected as true in the "UserChoice" preferences before starting
 * MainActivity. tapTile clicks the Gauteng tile and reports whether a loading dialog gated the
 * click, then advances the clock by one second. tearDown closes every screen through AppStart so
 * that ad state and lifecycle observers do not carry into the next test.
 */
package app.nightmode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.brarenor.sa.jobhunt.AppStart;
import com.brarenor.sa.jobhunt.EasternCape;
import com.brarenor.sa.jobhunt.FreeState;
import com.brarenor.sa.jobhunt.Gauteng;
import com.brarenor.sa.jobhunt.KZN;
import com.brarenor.sa.jobhunt.LPMP;
import com.brarenor.sa.jobhunt.MainActivity;
import com.brarenor.sa.jobhunt.MyApplication;
import com.brarenor.sa.jobhunt.NorthWest;
import com.brarenor.sa.jobhunt.R;
import com.brarenor.sa.jobhunt.Simulations;
import com.brarenor.sa.jobhunt.SouthAfrica;
import com.brarenor.sa.jobhunt.StudyGuides;
import com.brarenor.sa.jobhunt.WCNC;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Interstitial cadence, banner sizing and the app-open ad, through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static NightModeAdActivity home() throws Exception {
        // apply() updates the in-memory preferences at once, so the activity started on the next
        // line already reads the flag even though the disk write is asynchronous.
        AppStart.context().getSharedPreferences("UserChoice", Context.MODE_PRIVATE).edit().putBoolean("serverSelected", true).apply();
        return (NightModeAdActivity) AppStart.start(new Intent(AppStart.context(), MainActivity.class));
    }

    /** Taps a tile; returns whether the loading dialog showed, once the gate's second has passed. */
    private static boolean tapTile(NightModeAdActivity home) {
        // Comparing the dialog count before and after the click tells whether this click opened a
        // new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.findViewById(R.id.gauteng_button).performClick();
        boolean gated = ShadowDialog.getShownDialogs().size() > dialogs;
        // One second on the main looper runs the delayed step after the gate. The tile's activity
        // must then have started whether or not an ad intervened, and a gated click's dialog must
        // be closed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull("the tile's action always runs", shadowOf(home).getNextStartedActivity());
        if (gated) {
            assertFalse(((Dialog) ShadowDialog.getLatestDialog()).isShowing());
        }
        return gated;
    }

    private static int bannerHeight(Activity screen, int container) {
        ViewGroup banner = screen.findViewById(container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        return ((AdView) banner.getChildAt(0)).getAdSize().getHeightInPixels(screen);
    }

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void interstitialShowsOnTheThirdCallThenAfterFiveThenThree() throws Exception {
        NightModeAdActivity home = home();
        List<Integer> gatedTaps = new ArrayList<>();
        // Eleven taps trace the cadence: the gate fires on tap 3, then five taps later on 8, then
        // three later on 11. Each time adShowCount goes back to 0 and a different InterstitialAd
        // object replaces the one just shown.
        for (int tap = 1; tap <= 11; tap++) {
            Object adBefore = home.interstitialAd;
            if (tapTile(home)) {
                gatedTaps.add(tap);
                assertEquals("an ad was shown", 0, home.adShowCount);
                assertNotNull("the next ad is loaded once it closes", home.interstitialAd);
                assertNotSame(adBefore, home.interstitialAd);
            }
        }
        assertEquals(List.of(3, 8, 11), gatedTaps);

        // Two taps bring a new screen to its threshold, then its ad is removed. The gated third
        // tap has nothing to show, so adShowCount stays 3 and a load is requested. The next tap,
        // still at 3, is gated again and shows the new ad.
        NightModeAdActivity noAd = home();
        tapTile(noAd);
        tapTile(noAd);
        noAd.interstitialAd = null;
        assertTrue(tapTile(noAd));
        assertEquals("nothing shown, so the count stays", 3, noAd.adShowCount);
        assertNotNull("a new ad is requested", noAd.interstitialAd);
        assertTrue("the next call retries", tapTile(noAd));
        assertEquals("and shows it", 0, noAd.adShowCount);
    }

    @Test
    public void aFailedShowRunsTheActionOnceAndAClosedScreenGetsNoAd() throws Exception {
        NightModeAdActivity failing = home();
        tapTile(failing);
        tapTile(failing);
        // This hand-built InterstitialAd keeps the callback it is given and reports a failed show
        // from show(), which drives the failure path.
        failing.interstitialAd = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        };
        assertTrue(tapTile(failing));
        // tapTile already took the one started activity, so finding none now proves the failure
        // callback did not start the tile's action a second time.
        assertNull("the tile's action runs once", shadowOf(failing).getNextStartedActivity());

        NightModeAdActivity leaving = home();
        tapTile(leaving);
        tapTile(leaving);
        // This third tap is made without idling, so the loading dialog is still up when the screen
        // is destroyed. Destroying the screen must dismiss it, and the delayed step then leaves
        // adShowCount at 3 because no ad was shown.
        leaving.findViewById(R.id.gauteng_button).performClick();
        Dialog loading = (Dialog) ShadowDialog.getLatestDialog();
        AppStart.controller(leaving).pause().stop().destroy();
        assertFalse("the loading dialog closes with the screen", loading.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("no ad is shown on the closed screen", 3, leaving.adShowCount);
    }

    @Test
    public void bannersTakeTheAdaptiveAdHeight() throws Exception {
        Activity home = home();
        // The home container's layout height must equal the AdView's adaptive ad size in pixels.
        assertEquals(bannerHeight(home, R.id.ad_container), home.findViewById(R.id.ad_container).getLayoutParams().height);

        Class<?>[] sections = {SouthAfrica.class, StudyGuides.class, Gauteng.class, EasternCape.class, KZN.class,
                FreeState.class, LPMP.class, WCNC.class, NorthWest.class, Simulations.class};
        // Each section starts with selection "server" and, once the looper is idle, must have
        // sized ad_banner to its AdView's height. The AdView's private loaded field, read by
        // reflection, must be true.
        for (Class<?> section : sections) {
            Activity screen = AppStart.start(new Intent(AppStart.context(), section).putExtra("selection", "server"));
            ShadowLooper.idleMainLooper();
            assertEquals(section.getSimpleName(), bannerHeight(screen, R.id.ad_banner), screen.findViewById(R.id.ad_banner).getLayoutParams().height);
            ViewGroup banner = screen.findViewById(R.id.ad_banner);
            assertTrue(section.getSimpleName() + " loads its banner", (Boolean) ReflectionHelpers.getField(banner.getChildAt(0), "loaded"));
        }
    }

    @Test
    @Config(qualifiers = "w900dp-h300dp")
    public void homeBannerIsCappedAtFifteenPercentOfTheScreen() throws Exception {
        Activity home = home();
        // On a wide, short screen the adaptive height is above 15% of heightPixels, so the
        // container is clamped to that cap. The int cast truncates; a height of 300 px, for
        // example, gives a cap of 45.
        int cap = (int) (home.getResources().getDisplayMetrics().heightPixels * 0.15);
        assertTrue(bannerHeight(home, R.id.ad_container) > cap);
        assertEquals(cap, home.findViewById(R.id.ad_container).getLayoutParams().height);
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundWhileFresh() throws Exception {
        // launch sets up the startup provider, then the launcher activity. The first start must
        // leave a loaded ad in the application's appOpenAdManager.
        Activity first = AppStart.launch();
        ShadowLooper.idleMainLooper();
        MyApplication app = (MyApplication) AppStart.context();
        Object manager = ReflectionHelpers.getField(app, "appOpenAdManager");
        Object loaded = ReflectionHelpers.getField(manager, "appOpenAd");
        assertNotNull("the first start loads an ad for next time", loaded);

        ActivityController<? extends Activity> controller = AppStart.controller(first);
        // Pause and stop, one second, then restart and resume stand for leaving the app and coming
        // back. The return must show the stored ad.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart().resume();
        assertTrue("shown over the current screen", (Boolean) ReflectionHelpers.getField(manager, "isShowingAd"));
        boolean[] completed = {false};
        // A second showAdIfAvailable call while an ad is showing must not run its completion
        // callback.
        app.showAdIfAvailable(first, () -> completed[0] = true);
        assertFalse("no second show while one is showing", completed[0]);

        // Idling lets the shown ad be dismissed. The manager must then clear isShowingAd and hold
        // a different, newly loaded ad.
        ShadowLooper.idleMainLooper();
        assertFalse((Boolean) ReflectionHelpers.getField(manager, "isShowingAd"));
        Object reloaded = ReflectionHelpers.getField(manager, "appOpenAd");
        assertNotNull("dismissed, then the next one is loaded", reloaded);
        assertNotSame(loaded, reloaded);

        // Moving loadTime four hours back makes the stored ad too old. The next return shows
        // nothing, and a fresh ad replaces it.
        ReflectionHelpers.setField(manager, "loadTime", System.currentTimeMillis() - 4 * 3600000L);
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart().resume();
        assertFalse("an ad four hours old is not shown", (Boolean) ReflectionHelpers.getField(manager, "isShowingAd"));
        ShadowLooper.idleMainLooper();
        assertNotSame("a fresh one is loaded instead", reloaded, ReflectionHelpers.getField(manager, "appOpenAd"));
    }
}
