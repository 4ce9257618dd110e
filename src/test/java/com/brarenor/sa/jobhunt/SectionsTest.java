/*
 * Exercises the ten section screens, the NoInternet retry screen and the two web viewers, which
 * pass state only through intent extras. selection picks the viewer, while name, server and gdrive
 * carry an entry's title, description and id. The helper open builds an intent from key/value
 * pairs, tap clicks a row and returns the intent it started, and assertCarries checks those three
 * extras against a list entry. AppStart.setOnline switches connectivity between taps, and tearDown
 * closes the app after each test.
 */
package com.brarenor.sa.jobhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import app.nightmode.ui.SearchableEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The section screens' list, search and tap, NoInternet, and the two viewers. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * Extras come as alternating key and value strings, so open(X, "selection", "server") adds one
     * extra. The count must be even, since an odd count reads past the array's end.
     */
    private static Activity open(Class<?> type, String... extras) throws Exception {
        Intent intent = new Intent(AppStart.context(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppStart.start(intent);
    }

    /** Taps a row the way a user does, waits out the interstitial gate and returns what it started. */
    private static Intent tap(Activity screen, ListView list, int row) {
        // Builds the row's view through the adapter so performItemClick receives a real view; the
        // row number serves as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // One second of looper time lets posted main-thread work, such as the interstitial's
        // callbacks, finish before the started intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * An entry's title, description and id map to the name, server and gdrive extras.
     */
    private static void assertCarries(SearchableEntry entry, Intent intent) {
        assertEquals(entry.getTitle(), intent.getStringExtra("name"));
        assertEquals(entry.getDescription(), intent.getStringExtra("server"));
        assertEquals(entry.getId(), intent.getStringExtra("gdrive"));
    }

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void eachSectionListsSearchesAndOpensTheTappedEntry() throws Exception {
        Class<?>[] screens = {SouthAfrica.class, StudyGuides.class, Gauteng.class, EasternCape.class, KZN.class,
                FreeState.class, LPMP.class, WCNC.class, NorthWest.class, Simulations.class};
        // Labels pair by index with screens in the title "Grade 9 <label> - <year>"; for example,
        // Gauteng in year Y is titled Grade 9 GP - Y.
        String[] titles = {"RSA", "Study Guides", "GP", "Papers", "KZN", "FS", "LP/MP", "WC/NC", "NW", "Simulations"};
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int s = 0; s < screens.length; s++) {
            // Set online at the start of every pass, because each pass switches it off midway.
            AppStart.setOnline(true);
            Activity screen = open(screens[s], "selection", "server");
            assertEquals("Grade 9 " + titles[s] + " - " + year, screen.getTitle().toString());
            ListView list = screen.findViewById(R.id.listView);
            int all = list.getAdapter().getCount();
            // At least two rows are needed, so that searching for the last title can shrink the
            // list.
            assertTrue(all > 1);

            SearchableEntry last = (SearchableEntry) list.getAdapter().getItem(all - 1);
            ((EditText) screen.findViewById(R.id.etSearch)).setText(last.getTitle());
            // Filtering finishes asynchronously, so this polls up to 500 times at 10 ms (about
            // five seconds) until the count drops. If it never drops, the assertion below names
            // the failing screen.
            for (int wait = 0; wait < 500 && list.getAdapter().getCount() == all; wait++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(screens[s].getSimpleName(), list.getAdapter().getCount() < all);
            // Finds the row holding the last entry by identity, which requires the filter to keep
            // the same entry objects.
            int row = 0;
            while (list.getAdapter().getItem(row) != last) row++;
            SearchableEntry shown = last;

            // Online with selection server, the tap opens the web-server viewer.
            Intent viewer = tap(screen, list, row);
            assertEquals(HostServerWebview.class.getName(), viewer.getComponent().getClassName());
            assertCarries(shown, viewer);

            // Offline, the same tap goes to NoInternet instead, keeping the selection and the
            // entry's extras and showing a toast.
            AppStart.setOnline(false);
            Intent offline = tap(screen, list, row);
            assertEquals(NoInternet.class.getName(), offline.getComponent().getClassName());
            assertEquals("server", offline.getStringExtra("selection"));
            assertCarries(shown, offline);
            assertEquals("Switch ON Mobile data or WiFi", ShadowToast.getTextOfLatestToast());

            AppStart.setOnline(true);
            // Reopened with selection gdrive, the first row opens the drive viewer with that row's
            // extras.
            Activity drive = open(screens[s], "selection", "gdrive");
            ListView driveList = drive.findViewById(R.id.listView);
            Intent driveViewer = tap(drive, driveList, 0);
            assertEquals(HostDriveWebview.class.getName(), driveViewer.getComponent().getClassName());
            assertCarries((SearchableEntry) driveList.getAdapter().getItem(0), driveViewer);
        }

        // Every simulation must point to an .html page in both its server and its drive link.
        ListView simulations = open(Simulations.class, "selection", "server").findViewById(R.id.listView);
        for (int row = 0; row < simulations.getAdapter().getCount(); row++) {
            SearchableEntry simulation = (SearchableEntry) simulations.getAdapter().getItem(row);
            assertTrue(simulation.getTitle() + " opens a web page", simulation.getDescription().endsWith(".html") && simulation.getId().endsWith(".html"));
        }
    }

    @Test
    public void noInternetRetriesUntilOnlineThenOpensTheSelectedViewer() throws Exception {
        AppStart.setOnline(false);
        // Starts offline with drive selected and all extras set, so the first retry only shows a
        // toast and the screen stays open.
        Activity noInternet = open(NoInternet.class, "selection", "gdrive", "name", "Maths", "server", "https://s/maths/", "gdrive", "https://d/maths");
        noInternet.findViewById(R.id.btnRetry).performClick();
        assertEquals("Internet connection is still not available", ShadowToast.getTextOfLatestToast());
        assertFalse(noInternet.isFinishing());

        // Once online, a retry forwards all three entry extras to the drive viewer and finishes
        // NoInternet.
        AppStart.setOnline(true);
        noInternet.findViewById(R.id.btnRetry).performClick();
        Intent viewer = shadowOf(noInternet).getNextStartedActivity();
        assertEquals(HostDriveWebview.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Maths", viewer.getStringExtra("name"));
        assertEquals("https://s/maths/", viewer.getStringExtra("server"));
        assertEquals("https://d/maths", viewer.getStringExtra("gdrive"));
        assertTrue(noInternet.isFinishing());

        // Selection api with no gdrive extra retries into the server viewer, the same routing the
        // home tiles use.
        Activity serverRetry = open(NoInternet.class, "selection", "api", "name", "Maths", "server", "https://s/maths/");
        serverRetry.findViewById(R.id.btnRetry).performClick();
        assertEquals(HostServerWebview.class.getName(), shadowOf(serverRetry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewersShowTheirLinkUnderTheNameAndSaveDownloadsInTheApp() throws Exception {
        // The server viewer takes its title from name and loads the server URL; the drive viewer
        // below loads the gdrive URL.
        Activity server = open(HostServerWebview.class, "name", "Maths", "server", "https://s/maths/", "gdrive", "https://d/maths");
        assertEquals("Maths", server.getTitle().toString());
        assertEquals("https://s/maths/", shadowOf((android.webkit.WebView) server.findViewById(R.id.webView)).getLastLoadedUrl());

        Activity drive = open(HostDriveWebview.class, "name", "Maths", "server", "https://s/maths/", "gdrive", "https://d/maths");
        android.webkit.WebView page = drive.findViewById(R.id.webView);
        assertEquals("https://d/maths", shadowOf(page).getLastLoadedUrl());

        // The URL's file name is percent-encoded. The queued request must save to the decoded
        // name, June P1.pdf, inside the app's own downloads folder, which is the folder
        // DownloadsTest lists.
        shadowOf(page).getDownloadListener().onDownloadStart("https://d/maths/June%20P1.pdf", "agent", "", "application/pdf", 10);
        DownloadManager downloads = drive.getSystemService(DownloadManager.class);
        ShadowDownloadManager shadow = shadowOf(downloads);
        // Exactly one DownloadManager request must be queued for that single download.
        assertEquals(1, shadow.getRequestCount());
        Uri saved = shadowOf(shadow.getRequest(0)).getDestination();
        assertEquals(new File(drive.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "June P1.pdf"), new File(saved.getPath()));
    }
}
