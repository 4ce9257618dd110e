/*
 * Checks the search filter of SearchableItemAdapter on three entries, each with a title and two
 * links. search runs the filter and polls until the completion listener fires, draining the main
 * looper as it goes, then reads the text of each row.
 */
package app.nightmode.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The search rules that every section screen's box runs through. */
@RunWith(RobolectricTestRunner.class)
public class SearchableItemAdapterTest {

    private final SearchableItemAdapter adapter = new SearchableItemAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(
            new SearchableEntry("Mathematics - GP", "https://files.example/Gr09/Mathematics/", "https://drive.example/1"),
            new SearchableEntry("Mathematical Literacy - GP", "https://files.example/Gr09/Maths%20Lit/", "https://drive.example/2"),
            new SearchableEntry("English - GP", "https://files.example/Gr09/English%20FAL/", "https://drive.example/3"))));

    private List<String> search(String query) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        adapter.getFilter().filter(query, count -> done.countDown());
        // Android's Filter works on a worker thread and posts the result to the main looper, which
        // only runs here when idled. The 5 ms sleep gives the worker time between idles.
        while (done.getCount() > 0) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built as a TextView showing the entry's title.
            titles.add(((TextView) adapter.getView(i, null, new FrameLayout(RuntimeEnvironment.getApplication()))).getText().toString());
        }
        return titles;
    }

    @Test
    public void everyWordMustOccurInAWordOfTheTitleOrTheLinks() throws Exception {
        // Case does not matter, and every query word must match. "gp" alone matches all three
        // titles, but "MATHEMATICS" narrows the result to one, and "gr09/english" is found inside
        // the English entry's first link. "math" matches both titles that contain it, in list
        // order.
        assertEquals(List.of("Mathematics - GP"), search("MATHEMATICS gp"));
        assertEquals(List.of("English - GP"), search("gr09/english"));
        assertEquals(List.of("Mathematics - GP", "Mathematical Literacy - GP"), search("math"));
    }

    @Test
    public void noMatchEmptiesTheListAndAnEmptyQueryShowsAll() throws Exception {
        assertEquals(List.of(), search("physics"));
        // A query of only spaces counts as empty and returns all three entries.
        assertEquals(3, search("   ").size());
    }
}
