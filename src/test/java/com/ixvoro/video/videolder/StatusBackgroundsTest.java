/*
 * Opens StatusBackgrounds through Main2Activity's labelled buttons and checks its list against the
 * server's JSON for that section. A theme row's download is then followed through the
 * DownloadManager, and completion broadcasts are checked for one toast while the download exists
 * and none after it is removed. A quote row must draw its text and copy it to the clipboard.
 * Offline, the screen opens empty with a toast and loads once the network is back and refresh is
 * pressed. open, served and shownList are shared by every test; each test compares the list size
 * with the matching served array.
 */
package com.ixvoro.video.videolder;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.video.videolder.Activities.Main2Activity;
import com.ixvoro.video.videolder.adapters.RecyclerViewJSONAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusBackgroundsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
    }

    /** The list the server holds under key at Constant.baseAPIUrl + path. */
    static JSONArray served(String path, String key) throws Exception {
        // Constant.baseAPIUrl is the app's own base, so the expected list comes from the same
        // endpoint the screen calls.
        try (InputStream in = new URL(Constant.baseAPIUrl + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray(key);
        }
    }

    /** Clicks Main2Activity's button of that text and starts the screen it opens, visible. */
    static StatusBackgrounds open(String button) {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // The button is found by its text rather than an id, so a change to the label breaks these
        // tests.
        AppTestSupport.press(home, button);
        Intent next = shadowOf(home).getNextStartedActivity();
        // visible() is needed for row layout, drawing and view-holder lookups.
        return Robolectric.buildActivity(StatusBackgrounds.class, next).setup().visible().get();
    }

    static RecyclerView shownList(StatusBackgrounds screen, int size) throws Exception {
        // Settles first so the fetch and first layout can run, then waits for the exact size; size
        // 0 checks an empty list.
        AppTestSupport.settle(3000);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerViewMedia);
        assertTrue(AppTestSupport.until(() -> list.getAdapter().getItemCount() == size));
        return list;
    }

    @Test
    public void themeImagesDownloadAndReportCompletion() throws Exception {
        JSONArray themes = served("App/wp-content/sample-all-wallpapers/wall-paper-api/", "Themes wallpaper");
        StatusBackgrounds screen = open("Themes Wallpaper");
        RecyclerView list = shownList(screen, themes.length());

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageViewImageMedia).getVisibility());
        row.findViewById(R.id.buttonImageDownload).performClick();
        DownloadManager dm = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // The enqueue may happen after the click returns, so the test waits for exactly one
        // request.
        assertTrue(AppTestSupport.until(() -> shadowOf(dm).getRequestCount() == 1));
        assertEquals("Downloading File...please wait", ShadowToast.getTextOfLatestToast());

        String url = themes.getJSONObject(0).getString("guid");
        // The adapter keeps the id of its latest enqueue in the static mDownloadReference; the
        // request is looked up by that id, which the broadcasts below also carry.
        DownloadManager.Request request = shadowOf(dm).getRequest(RecyclerViewJSONAdapter.mDownloadReference);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath()
                .endsWith("/UltraVideoDownloaderPro/" + url.substring(url.lastIndexOf('/') + 1)));

        // the system announces the finished download
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, RecyclerViewJSONAdapter.mDownloadReference));
        // The broadcast is delivered through the main looper, so the test settles before reading
        // the toast.
        AppTestSupport.settle(100);
        assertEquals("Downloading Successfully Completed", ShadowToast.getTextOfLatestToast());
        // the user removes it: a later announcement finds no row and shows nothing
        dm.remove(RecyclerViewJSONAdapter.mDownloadReference);
        // Earlier toasts are cleared so the zero count below covers only the second broadcast.
        ShadowToast.reset();
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, RecyclerViewJSONAdapter.mDownloadReference));
        AppTestSupport.settle(100);
        // With the request removed, the same id yields no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quoteTextShowsAndCopiesToClipboard() throws Exception {
        JSONArray quotes = served("App/wp-content/api/downloader-app/quotes_API/", "Quotes");
        StatusBackgrounds screen = open("Quotes Backgrounds");
        RecyclerView list = shownList(screen, quotes.length());

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView text = (TextView) row.findViewById(R.id.textViewTextMedia);
        assertEquals(quotes.getJSONObject(0).getString("post_content"), text.getText().toString());
        // the text is drawn, not covered by the row's card
        Bitmap drawn = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // A single pixel exactly equal to the text colour is enough to show that the card does not
        // hide the text.
        assertTrue(IntStream.of(pixels).anyMatch(pixel -> pixel == text.getCurrentTextColor()));
        row.findViewById(R.id.buttonCopyText).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip must hold the same text the row shows.
        assertEquals(text.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void offlineEmptiesListWithToastAndRefreshLoadsItOnceOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before being cleared to null, so it can be restored for the
        // refresh.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        StatusBackgrounds screen = open("Themes Wallpaper");
        assertEquals("Please! Turn ON your Internet Connection", ShadowToast.getTextOfLatestToast());
        shownList(screen, 0);
        // The refresh icon is hidden, but performClick still runs its listener, which is how the
        // test reaches refresh.
        assertEquals(View.GONE, screen.findViewById(R.id.ivRefresh).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        screen.findViewById(R.id.ivRefresh).performClick();
        // Once the network is restored, the list size must match the freshly served themes.
        shownList(screen, served("App/wp-content/sample-all-wallpapers/wall-paper-api/", "Themes wallpaper").length());
    }
}
