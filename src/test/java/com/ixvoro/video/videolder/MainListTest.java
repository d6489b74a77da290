/*
 * Checks MainActivity's top and trending lists against what the server returns for the same
 * endpoints, which get fetches directly over HTTP. The tests compare adapter records or freshly
 * bound rows with the JSON pages. They check that scrolling to the last item appends the next page
 * with a single footer at the end, and they check the slider pager's page count. One test rewrites
 * the records file on disk to two entries and restores it in finally, so the server's answer
 * follows that file. posts regroups the trending answer, which has one row per post meta entry,
 * into one entry per post.
 */
package com.ixvoro.video.videolder;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.video.videolder.Gettopdownloadmodel.VideoDownloaderPostedRecord;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's top and trending lists, their paging and sliders, and the backend ad. */
@RunWith(RobolectricTestRunner.class)
public class MainListTest {
    /**
     * Base of the list and ad endpoints; a later page is asked for by appending ?page=2 to a list
     * address.
     */
    static final String API = "http://videoapp.example/App/wp-content/apis/all-video-downloader-2018/";
    static final String TOP = API + "get_records=downloader_app018/index.php";
    static final String TREND = API + "get_records=downloader_app018-trending/index.php";
    MainActivity main;

    @Before
    public void open() throws Exception {
        AppTestSupport.serverUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void topListShowsRecordsInCountOrderAndAppendsPage2OnScroll() throws Exception {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        AdapterMainActivityRecyclerView adapter = (AdapterMainActivityRecyclerView) list.getAdapter();
        assertTrue(AppTestSupport.until(() -> adapter.getItemCount() > 0));
        // Both pages are fetched here the same way the app gets them, so expected titles and
        // counts come from the server rather than from constants.
        JSONArray page1 = get(TOP).getJSONArray("Video Downloader Posted Record");
        JSONArray page2 = get(TOP + "?page=2").getJSONArray("Video Downloader Posted Record");
        assertEquals(page1.length() + 1, adapter.getItemCount()); // the records, then the loading footer
        for (int i = 0; i < page1.length(); i++) {
            View row = row(list, i);
            assertEquals(page1.getJSONObject(i).getString("title"), text(row, R.id.txtTitle));
            assertEquals(page1.getJSONObject(i).getString("count") + " Downloads", text(row, R.id.txtCount));
            // Counts are compared as integers, each no larger than the one above it, so the list
            // must be in descending download count.
            if (i > 0) assertTrue(count(adapter, i - 1) >= count(adapter, i));
        }
        // Thumbnails load asynchronously, so the test waits for the first visible row's image to
        // get a drawable.
        assertTrue(AppTestSupport.until(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.imgThumb)).getDrawable() != null));
        // With at least three records the first slider pager has an adapter of three pages; the
        // next test covers fewer records.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager_1)).getAdapter().getCount());

        list.scrollToPosition(adapter.getItemCount() - 1);
        int all = page1.length() + page2.length();
        // Both pages plus exactly one footer means the old footer was removed before page 2 was
        // appended.
        assertTrue(AppTestSupport.until(() -> adapter.getItemCount() == all + 1));
        for (int i = 0; i < page2.length(); i++) {
            assertEquals(page2.getJSONObject(i).getString("title"), text(row(list, page1.length() + i), R.id.txtTitle));
        }
        assertEquals(1, adapter.getItemViewType(all)); // the footer came back, at the end only

        // touching the slider keeps the page count: the next scroll asks for page 3 (past the end)
        main.findViewById(R.id.pager_1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        list.scrollToPosition(adapter.getItemCount() - 1);
        // A fixed wait rather than until, because the expected outcome is that nothing changes.
        AppTestSupport.settle(1500);
        assertEquals(all + 1, adapter.getItemCount());
    }

    @Test
    public void fewerThanThreeRecordsAreListedWithoutASlider() throws Exception {
        // The records file under target is what the top list answer is built from; its original
        // bytes are kept so they can be written back.
        Path records = Paths.get("target", "stand-in-data", "records.json");
        byte[] stored = Files.readAllBytes(records);
        JSONArray all = new JSONObject(new String(stored, "UTF-8")).getJSONArray("Video Downloader Posted Record");
        JSONArray two = new JSONArray().put(all.get(0)).put(all.get(1));
        Files.write(records, new JSONObject().put("Video Downloader Posted Record", two).toString().getBytes("UTF-8"));
        try {
            // A new activity is built so its first load sees the shortened file; the shared main
            // from open has already loaded the full list.
            MainActivity few = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            AdapterMainActivityRecyclerView adapter = (AdapterMainActivityRecyclerView) ((RecyclerView) few.findViewById(R.id.recycler_view)).getAdapter();
            assertTrue(AppTestSupport.until(() -> adapter.getItemCount() == 3)); // the two, then the footer
            // With fewer than three records the slider pager is left without any adapter.
            assertEquals(null, ((ViewPager) few.findViewById(R.id.pager_1)).getAdapter());
        } finally {
            // Restoring in finally gives the other tests the full records even when an assertion
            // above fails.
            Files.write(records, stored);
        }
    }

    @Test
    public void trendingRowsAreGroupedOnePerPostAndPage() throws Exception {
        RecyclerView trend = main.findViewById(R.id.recycler_view_trend);
        RecyclerView top = main.findViewById(R.id.recycler_view);
        AdapterMainActivityRecyclerView adapter = (AdapterMainActivityRecyclerView) trend.getAdapter();
        assertTrue(AppTestSupport.until(() -> adapter.getItemCount() > 0));
        // The expected trending entries come from the raw answer grouped by post, since the server
        // sends several meta rows for each post.
        List<String[]> posts = posts(get(TREND));
        // The trending tab makes its list visible and hides the top list.
        main.findViewById(R.id.rel_main_trending).performClick();
        assertEquals(View.VISIBLE, trend.getVisibility());
        assertFalse(top.isShown());
        // One adapter item for each distinct post, plus the footer.
        assertEquals(posts.size() + 1, adapter.getItemCount());
        assertPosts(posts, adapter, 0);
        // Gives the list time to lay out its rows before the first child's title is read.
        AppTestSupport.settle(200);
        assertEquals(posts.get(0)[0], text(trend.getChildAt(0), R.id.txtTitle));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager_2)).getAdapter().getCount());

        List<String[]> page2 = posts(get(TREND + "?page=2"));
        trend.scrollToPosition(adapter.getItemCount() - 1);
        // Page 2's posts are appended after page 1's, which is why they are checked from index
        // posts.size().
        assertTrue(AppTestSupport.until(() -> adapter.getItemCount() == posts.size() + page2.size() + 1));
        assertPosts(page2, adapter, posts.size());

        // Switching back to the top tab swaps the visibility again.
        main.findViewById(R.id.rel_main_top).performClick();
        assertTrue(top.isShown());
        assertFalse(trend.isShown());
    }

    @Test
    public void adDialogShowsTheLatestAdAndInstallOpensItsMarketPage() throws Exception {
        JSONObject ad = get(API + "get_ads+record+details/").getJSONArray("Latest Ads").getJSONObject(0);
        // The ad dialog is recognised by its install image; the test waits because it appears only
        // after the ads request returns.
        assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.img_install) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.until(() -> ((ImageView) dialog.findViewById(R.id.img_main)).getDrawable() != null));

        dialog.findViewById(R.id.img_install).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The ad's url field is used as a package id inside a market details link.
        assertEquals("market://details?id=" + ad.getString("url"), market.getDataString());

        dialog.findViewById(R.id.img_cross).performClick();
        // The cross dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Per post, in the server's order: title, the jtheme_video_url and the _video_thumbnail meta values. */
    static List<String[]> posts(JSONObject answer) throws Exception {
        JSONArray rows = answer.getJSONArray("Video Downloader Treding Record");
        // LinkedHashMap keyed by object_id keeps the order in which posts first appear and merges
        // each post's rows. For example, two rows with one object_id, one jtheme_video_url and one
        // _video_thumbnail, fill slots 1 and 2 of the same array.
        Map<String, String[]> posts = new LinkedHashMap<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            String[] post = posts.computeIfAbsent(row.getString("object_id"), id -> new String[3]);
            // The title is copied from every row, so the last row of a post wins; a post without
            // one of the two meta keys keeps null in that slot.
            post[0] = row.getString("post_title");
            if (row.getString("meta_key").equals("jtheme_video_url")) post[1] = row.getString("meta_value");
            if (row.getString("meta_key").equals("_video_thumbnail")) post[2] = row.getString("meta_value");
        }
        return new ArrayList<>(posts.values());
    }

    static void assertPosts(List<String[]> posts, AdapterMainActivityRecyclerView adapter, int from) {
        for (int i = 0; i < posts.size(); i++) {
            // Reading starts at index from, so page 2's posts can be checked after page 1's
            // entries.
            VideoDownloaderPostedRecord record = adapter.recordList.get(from + i);
            assertEquals(posts.get(i)[0], record.getTitle());
            assertEquals(posts.get(i)[1], record.getVideoUrl());
            assertEquals(posts.get(i)[2], record.getThumbnail());
        }
    }

    static int count(AdapterMainActivityRecyclerView adapter, int i) {
        // Counts are held as strings; parseInt throws on a count that is not numeric.
        return Integer.parseInt(adapter.recordList.get(i).getCount());
    }

    /** The row the adapter binds for position i. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder of the position's view type instead of reading the
        // RecyclerView's children, so rows that are off screen can be checked too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static JSONObject get(String url) throws Exception {
        // The \\A delimiter makes Scanner return the whole body as one token; an empty body makes
        // next throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }
}
