/*
 * Exercises MainActivity's search and address bar and the Main3Activity browser it opens, plus the
 * history and bookmark dialogs reached through the more-menu popup. submit sets the query with
 * submit true and opens the browser from the intent MainActivity started. loaded reads the last
 * URL the shadow WebView was asked to load. History is built by calling the WebView client's
 * callbacks by hand, since Robolectric's WebView loads nothing itself. The suggestion test counts
 * Volley's NetworkDispatcher threads to check that typing leaves no extra request queues running.
 */
package com.ixvoro.video.videolder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.NetworkDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchBrowserTest {
    /**
     * The search URL expected for the text funny cats, with the space encoded as %20.
     */
    static final String SEARCH = "https://www.google.com/search?q=funny%20cats";
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void typedTextSuggestsAndSubmittedAddressOpensBrowserThatKeepsHistoryAndBookmarks() throws Exception {
        ListView suggestions = (ListView) main.findViewById(R.id.listview);
        // A baseline count taken before typing, for comparison after the answers are in.
        long dispatchers = dispatchers();
        ((SearchView) main.findViewById(R.id.search_and_address_bar)).setQuery("cat", false);
        List<String> expected = new ArrayList<>();
        // The expected suggestions are the phrases in the data file that contain cat; both sides
        // are sorted before comparing because order is not asserted.
        JSONArray phrases = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/phrases.json")))).getJSONArray("phrases");
        for (int i = 0; i < phrases.length(); i++) {
            if (phrases.getString(i).contains("cat")) expected.add(phrases.getString(i));
        }
        assertTrue(AppTestSupport.until(() -> rows(suggestions).size() == expected.size()));
        assertEquals(sorted(expected), sorted(rows(suggestions)));
        // each typed text's request queue stops when its answer is in
        AppTestSupport.settle(300);
        // No more dispatcher threads may be alive than before typing.
        assertTrue(dispatchers() <= dispatchers);

        // With no bookmarks yet, the dialog shows its empty text.
        assertTrue(dialog(R.id.nav_Bookmarks).findViewById(R.id.tvNothing).isShown());
        Main3Activity browser = submit("example.com");
        assertEquals("https://example.com", loaded(browser));
        // onPageFinished is called by hand, and that is what records the page in history here.
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, loaded(browser));
        assertEquals(Collections.singletonList("https://example.com"), rows(dialog(R.id.clear_history)));
        browser.findViewById(R.id.btnBookmark).performClick();
        assertEquals(Collections.singletonList("https://example.com"), rows(dialog(R.id.nav_Bookmarks)));
    }

    @Test
    public void addressesOpenAsSitesAndOtherTextAsGoogleSearch() {
        // Text that already has a scheme is loaded as given, and text that is not an address
        // becomes a search URL.
        assertEquals("https://example.com", loaded(submit("example.com")));
        assertEquals("http://example.com", loaded(submit("http://example.com")));
        assertEquals(SEARCH, loaded(submit("funny cats")));
    }

    @Test
    public void historyReopensAPageAndClearHistoryEmptiesIt() throws Exception {
        Main3Activity browser = submit("funny cats");
        ShadowWebView web = shadowOf(browser.webView);
        web.getWebViewClient().onPageFinished(browser.webView, loaded(browser));
        web.performSuccessfulPageLoadClientCallbacks();
        web.getWebViewClient().shouldOverrideUrlLoading(browser.webView, "https://example.com/about");
        // Idling the main looper runs any work the callbacks above posted before the history
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog history = dialog(R.id.clear_history);
        // Sorted because the history dialog's order is not asserted.
        assertEquals(Arrays.asList("https://example.com/about", SEARCH), sorted(rows(history)));
        ListView list = (ListView) history.findViewById(R.id.listview);
        // Clicking a history row starts the browser again with that row's URL.
        list.performItemClick(null, rows(history).indexOf(SEARCH), 0);
        assertEquals(SEARCH, loaded(open(shadowOf(main).getNextStartedActivity())));

        // Clearing history confirms with a toast and leaves the dialog with no rows and its empty
        // text shown.
        popup(R.id.nav_clear_history);
        assertEquals("History Cleared", ShadowToast.getTextOfLatestToast());
        history = dialog(R.id.clear_history);
        assertTrue(rows(history).isEmpty());
        assertTrue(history.findViewById(R.id.tvNothing).isShown());
    }

    /** Volley's live network threads. */
    static long dispatchers() {
        // Counts threads of Volley's NetworkDispatcher type across the whole JVM, so dispatchers
        // from any request queue are included.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    Main3Activity submit(String text) {
        ((SearchView) main.findViewById(R.id.search_and_address_bar)).setQuery(text, true);
        return open(shadowOf(main).getNextStartedActivity());
    }

    static Main3Activity open(Intent intent) {
        assertEquals(Main3Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Main3Activity.class, intent).setup().get();
    }

    static String loaded(Main3Activity browser) {
        return shadowOf(browser.webView).getLastLoadedUrl();
    }

    /** Picks the item of MainActivity's more-menu popup. */
    void popup(int itemId) {
        main.findViewById(R.id.nav__more_menu).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = (ListView) content;
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched by menu id, so the popup's order does not matter; every matching
            // item is clicked.
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == itemId) items.performItemClick(null, i, 0);
        }
    }

    Dialog dialog(int itemId) {
        popup(itemId);
        // Returns whatever dialog was shown last, so the chosen item must be one that opens a
        // dialog.
        return ShadowDialog.getLatestDialog();
    }

    static List<String> rows(Dialog dialog) {
        return rows((ListView) dialog.findViewById(R.id.listview));
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Entries are read from the adapter, not from child views, so rows that are off screen are
        // included; each item is cast to String.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add((String) list.getAdapter().getItem(i));
        return rows;
    }

    static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}
