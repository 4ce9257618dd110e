/*
 * Checks the Downloads screen reached from the home screen's options menu. With two PDFs placed in
 * the app's external downloads folder, it expects them listed by title, a tap to send a VIEW
 * intent with a FileProvider content URI and a read grant, and Up to finish the screen. With the
 * folder empty, it expects the empty-state text and no rows. Both tests build the screen through
 * downloadsFromMenu, and tearDown closes the app after each one.
 */
package com.brarenor.sa.jobhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import app.nightmode.ui.SearchableEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The Downloads screen, opened from the home screen's options menu. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private static Activity downloadsFromMenu() throws Exception {
        // Saves a host choice before MainActivity starts, as the home-screen tests do, so the home
        // screen opens with a selection in place.
        AppStart.context().getSharedPreferences("UserChoice", Context.MODE_PRIVATE).edit().putBoolean("serverSelected", true).apply();
        Activity home = AppStart.start(new Intent(AppStart.context(), MainActivity.class));
        shadowOf(home).clickMenuItem(R.id.action_downloads);
        // The menu click only records a start request; AppStart.next turns it into the running
        // Downloads screen that the tests inspect.
        return AppStart.next(home);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so one test's screens do not carry into the next.
        AppStart.close();
    }

    @Test
    public void savedPapersAreListedAndOpenThroughTheFileProvider() throws Exception {
        File folder = AppStart.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(new File(folder, "Maths P2.pdf").createNewFile());
        assertTrue(new File(folder, "English P1.pdf").createNewFile());

        Activity downloads = downloadsFromMenu();
        assertEquals("Downloads", downloads.getTitle().toString());
        assertEquals(View.GONE, downloads.findViewById(R.id.emptyText).getVisibility());
        ListView list = downloads.findViewById(R.id.listView);
        // Two rows, one for each file created above.
        assertEquals(2, list.getAdapter().getCount());
        // Rows are ordered by name, not by creation: English P1 comes first even though Maths P2
        // was created first.
        assertEquals("English P1.pdf", ((SearchableEntry) list.getAdapter().getItem(0)).getTitle());
        assertEquals("Maths P2.pdf", ((SearchableEntry) list.getAdapter().getItem(1)).getTitle());

        // Clicks row 1, Maths P2.pdf. The space in its name comes back as %20 in the content URI
        // checked below.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("content://com.brarenor.sa.jobhunt.fileprovider/downloads/Maths%20P2.pdf", opened.getDataString());
        // The viewing app can read the file through the provider only if this grant bit is set on
        // the intent.
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // android.R.id.home is the action bar's Up button, which must finish the screen.
        shadowOf(downloads).clickMenuItem(android.R.id.home);
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void nothingSavedSaysSo() throws Exception {
        Activity downloads = downloadsFromMenu();
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.emptyText).getVisibility());
        assertEquals(0, ((ListView) downloads.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
