/*
 * Opens the status app's Alone category from MainActivity and checks that the list shows the
 * server's image URLs in order. Scrolling to the end appends the second page, and a row's Download
 * button enqueues that image under the Status folder. A second test opens a category the server
 * does not hold and expects an empty list, a closed progress dialog and an error toast. Expected
 * values come from the same API the screen reads, so the checks follow whatever the server holds.
 */
package com.ixvoro.video.videolder.StatusApp;

import android.app.ProgressDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixvoro.video.videolder.AppTestSupport;
import com.ixvoro.video.videolder.MainActivity;
import com.ixvoro.video.videolder.R;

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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusImagesTest {
    /**
     * The base URL for served(); a category's first page has no query, and later pages add
     * ?items=N.
     */
    static final String API = "http://statusapi.example/App/wp-content/apis/all-video-downloader-2018/index.php";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
    }

    /** The image URLs the server holds for a category on a page. */
    static List<String> served(String category, String query) throws Exception {
        // Reads the whole body and takes the array stored under the category name; each item's
        // guid is the image URL the adapter should show.
        try (InputStream in = new URL(API + query).openStream()) {
            JSONArray items = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray(category);
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) urls.add(items.getJSONObject(i).getString("guid"));
            return urls;
        }
    }

    /**
     * Lists the adapter's images in position order, so comparing with served() checks both
     * contents and order.
     */
    static List<String> shown(AdaptarAll2Main adapter) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) urls.add(adapter.getItem(i).getImage());
        return urls;
    }

    @Test
    public void aloneTileShowsPagesAndRowDownloads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity only starts the status home, so its started intent is replayed to build
        // that screen.
        main.findViewById(R.id.btn_browseQuotes).performClick();
        StatusAppMainActivity home = Robolectric.buildActivity(StatusAppMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.rlAlone).performClick();
        ActivityCategoryMain screen = Robolectric.buildActivity(ActivityCategoryMain.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();

        List<String> expected = served("Alone", "");
        final AdaptarAll2Main adapter = screen.adapter;
        // The list loads asynchronously, so the comparison waits for the first items.
        assertTrue(AppTestSupport.until(() -> adapter.getItemCount() > 0));
        assertEquals(expected, shown(adapter));

        // scrolling to the end asks for page 2 and appends it
        expected.addAll(served("Alone", "?items=2"));
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.RecyclerStatus);
        // A scroll far larger than any list reaches the end whatever the row heights, which
        // triggers the next-page request.
        list.scrollBy(0, 100000);
        // Waits for page 1 plus page 2 in all; with 10 items per page that would be 20.
        assertTrue(AppTestSupport.until(() -> adapter.getItemCount() == expected.size()));
        assertEquals(expected, shown(adapter));

        // Download on a row enqueues that row's image into the Status folder
        list.scrollToPosition(0);
        // The scroll is applied on a later layout pass, so the list settles before row 0's view
        // holder is fetched, which could otherwise be null.
        AppTestSupport.settle(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Download).performClick();
        DownloadManager dm = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only this click enqueued anything, so the last request is at index 0.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1);
        assertEquals(expected.get(0), shadowOf(request).getUri().toString());
        // Every status image is saved as Status.jpg, whatever its URL's file name.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/DCIM/All Video Downloader/Status/Status.jpg"));
        assertEquals("Downloading Start...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryTheServerLacksToastsAndClosesDialog() throws Exception {
        // Started directly with a category extra, so no tile click is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCategoryMain.class)
                .putExtra("category", "Nowhere");
        ActivityCategoryMain screen = Robolectric.buildActivity(ActivityCategoryMain.class, intent).setup().get();
        assertEquals(0, screen.adapter.getItemCount()); // nothing listed, not even the footer
        // the progress dialog was shown and the answer closes it
        assertTrue(AppTestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals("Network Error...", ShadowToast.getTextOfLatestToast());
    }
}
