/*
 * Exercises each app.support helper through a short call. Cache folders are built in a
 * TemporaryFolder with set modification times, and network states are set on the shadow
 * ConnectivityManager. Window insets, theme attributes and typed arrays are tried on a Disclaimer
 * screen started through AppStart, which tearDown closes.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.brarenor.sa.jobhunt.AppStart;
import com.brarenor.sa.jobhunt.Disclaimer;

import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app.support helpers, each from a short example of its public call. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static Activity screen() throws Exception {
        return AppStart.start(new Intent(AppStart.context(), Disclaimer.class));
    }

    /**
     * Sets the modification time so the eviction tests can order folders by age. assertTrue fails
     * if mkdirs finds the folder already there.
     */
    private static File folder(File parent, String name, long modified) {
        File folder = new File(parent, name);
        assertTrue(folder.mkdirs());
        folder.setLastModified(modified);
        return folder;
    }

    /**
     * File.list gives no set order, so the names are sorted before they are compared with fixed
     * lists.
     */
    private static List<String> names(File folder) {
        String[] names = folder.list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void minimizeCacheKeepsOnlyTheNewFileBesideTheCacheDir() throws Exception {
        File root = temp.getRoot();
        File cacheDir = folder(root, "current", 1000);
        assertTrue(new File(cacheDir, "page.bin").createNewFile());
        folder(root, "older", 500);
        assertTrue(new File(root, "paper.pdf").createNewFile());
        assertTrue(new File(root, "other.pdf").createNewFile());

        // MINIMIZE_CACHE clears everything beside the kept name: the current and older folders and
        // other.pdf all go, and cacheDir itself goes with them, leaving only paper.pdf.
        CacheHelper.INSTANCE.applyStrategy("test", cacheDir, CacheStrategy.MINIMIZE_CACHE, "paper.pdf", 3);
        assertEquals(List.of("paper.pdf"), names(root));
    }

    @Test
    public void maximizePerformanceEvictsTheOldestFolderOnceTheLimitIsMet() throws Exception {
        File root = temp.getRoot();
        File cacheDir = folder(root, "current", 1000);
        folder(root, "oldest", 2000);
        folder(root, "middle", 3000);
        assertTrue(new File(root, "loose.bin").createNewFile());
        new File(root, "loose.bin").setLastModified(1);

        // There are three folders (current at 1000, oldest at 2000, middle at 3000). With a limit
        // of 4 none is removed, and the call gives cacheDir a new modification time later than
        // 3000.
        CacheHelper.INSTANCE.applyStrategy("test", cacheDir, CacheStrategy.MAXIMIZE_PERFORMANCE, "x", 4);
        assertEquals("below the limit nothing goes", List.of("current", "loose.bin", "middle", "oldest"), names(root));
        assertTrue("cacheDir is touched", cacheDir.lastModified() > 3000);

        // Three folders meet the limit of 3, so the oldest one by modification time is removed.
        CacheHelper.INSTANCE.applyStrategy("test", cacheDir, CacheStrategy.MAXIMIZE_PERFORMANCE, "x", 3);
        assertEquals(List.of("current", "loose.bin", "middle"), names(root));

        // Limit 0 behaves as 1: middle goes, leaving only current. loose.bin stays even though its
        // time of 1 is the oldest.
        CacheHelper.INSTANCE.applyStrategy("test", cacheDir, CacheStrategy.MAXIMIZE_PERFORMANCE, "x", 0);
        assertEquals("a limit below 1 acts as 1; files are never counted", List.of("current", "loose.bin"), names(root));

        // Only current is left at limit 1, and it stays.
        CacheHelper.INSTANCE.applyStrategy("test", cacheDir, CacheStrategy.MAXIMIZE_PERFORMANCE, "x", 1);
        assertEquals("the current folder is never evicted", List.of("current", "loose.bin"), names(root));
    }

    @Test
    public void networkCountsOnlyWifiCellularOrVpn() {
        // The result follows the transport type: VPN counts as available and Bluetooth does not.
        // setOnline(false) clears the active network info, which also gives false.
        ConnectivityManager cm = AppStart.context().getSystemService(ConnectivityManager.class);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        assertTrue(NetworkChecker.INSTANCE.isNetworkAvailable(AppStart.context()));

        NetworkCapabilities bluetooth = ShadowNetworkCapabilities.newInstance();
        shadowOf(bluetooth).addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), bluetooth);
        assertFalse(NetworkChecker.INSTANCE.isNetworkAvailable(AppStart.context()));

        AppStart.setOnline(false);
        assertFalse(NetworkChecker.INSTANCE.isNetworkAvailable(AppStart.context()));
    }

    @Test
    public void edgeToEdgePadsTheRootByTheBarsAndHandsTheInsetsOn() throws Exception {
        Activity activity = screen();
        View root = activity.findViewById(android.R.id.content);
        List<Object> received = new ArrayList<>();
        Function1 listener = insets -> received.add(insets);
        // After this call with true, the window's light status-bar appearance is off.
        EdgeToEdgeHelper.INSTANCE.setupEdgeToEdge(activity.getWindow(), root, true, listener);
        assertFalse(new WindowInsetsControllerCompat(activity.getWindow(), root).isAppearanceLightStatusBars());

        WindowInsetsCompat bars = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build();
        // The listener consumes the insets and pads the root by the system bars (left 1, top 2,
        // right 3, bottom 4). It then passes the same insets on to the callback.
        assertTrue(ViewCompat.dispatchApplyWindowInsets(root, bars).isConsumed());
        assertEquals(List.of(1, 2, 3, 4), List.of(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()));
        assertEquals(bars, received.get(0));

        root.setPadding(9, 9, 9, 9);
        // Insets with no bars leave the padding of 9 that was set just before.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder().build());
        assertEquals("no insets keep the padding", 9, root.getPaddingTop());

        assertTrue(EdgeToEdgeHelper.INSTANCE.isNightMode(0x21));
        assertFalse(EdgeToEdgeHelper.INSTANCE.isNightMode(0x11));
    }

    @Test
    public void themeValidatorLogsEachMissingAttributeOnce() throws Exception {
        Activity activity = screen();
        // There are two calls but one log line for the tag PdfViewerTheme, ending in
        // attr/colorTertiary. Tertiary is the only attribute of the three that the theme lacks,
        // and it is reported once.
        ThemeValidator.INSTANCE.ensureThemeAttributes(activity);
        ThemeValidator.INSTANCE.ensureThemeAttributes(activity);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PdfViewerTheme");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.endsWith("attr/colorTertiary"));
    }

    @Test
    public void typedArrayReadsFallBackToTheDefault() throws Exception {
        TypedArray values = screen().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        // A live TypedArray gives the theme's background, which is not 7. After recycle, every
        // read returns its default (7, true, 7) instead of failing.
        int background = TypedArrayReader.INSTANCE.getColorSafe(values, 0, 7);
        assertNotEquals(7, background);
        values.recycle();
        assertEquals(7, TypedArrayReader.INSTANCE.getColorSafe(values, 0, 7));
        assertTrue(TypedArrayReader.INSTANCE.getBooleanSafe(values, 0, true));
        assertEquals(7, TypedArrayReader.INSTANCE.getResourceIdSafe(values, 0, 7));
    }
}
