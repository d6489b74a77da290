/*
 * Tests the Entertainment tab, the second of eight on the main screen. Its TwoFragment view is a
 * RecyclerView filled from the YouTube videos request in VIDEOS. openEntertainmentTab selects the
 * tab and waits for rows; the tests then check row binding, paging through nextPageToken, keeping
 * the list when the pager rebuilds the view, and opening a row as a YouTube watch URL.
 */
package com.ixvoro.video.videolder.tabsfragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Entertainment tab's YouTube list on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeTabTest {
    /** What TwoFragment asks for. */
    static final String VIDEOS = "https://www.googleapis.com/youtube/v3/videos?part=snippet,contentDetails,statistics"
            + "&chart=mostPopular&regionCode=PK&videoCategoryId=1&maxResults=20&key=YOUR_YOUTUBE_API_KEY&pageToken=";
    /**
     * main, tab and list are set by openEntertainmentTab before every test.
     */
    MainActivity main;
    TwoFragment tab;
    RecyclerView list;

    @Before
    public void openEntertainmentTab() throws Exception {
        AppTestSupport.serverUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Tab 1 must be Entertainment, and selecting it must move the pager to page 1.
        assertEquals(8, tabs.getTabCount());
        assertEquals("Entertainment", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        // The fragment comes from the pager's adapter at position 1, and its root view is the
        // list.
        tab = (TwoFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        list = (RecyclerView) tab.getView();
        // Each test starts once the adapter is set and at least one row is laid out.
        assertTrue(AppTestSupport.until(() -> list.getAdapter() != null && list.getChildCount() > 0));
    }

    @Test
    public void listsTheMostPopularVideosAndASecondFetchAddsTheNextPage() throws Exception {
        JSONObject page1 = get(VIDEOS);
        JSONArray items = page1.getJSONArray("items");
        assertEquals(items.length(), list.getAdapter().getItemCount());
        assertRows(items, 0);

        // The second page is fetched by the test itself with page 1's nextPageToken, so the
        // expected items are the ones the server gives for that token.
        JSONArray next = get(VIDEOS + page1.getString("nextPageToken")).getJSONArray("items");
        // A second call appends the next page: the count must reach the sum of both pages, with
        // the new rows starting at position items.length().
        tab.getMyYouModel();
        assertTrue(AppTestSupport.until(() -> list.getAdapter().getItemCount() == items.length() + next.length()));
        assertRows(next, items.length());
    }

    @Test
    public void tabShownAgainKeepsItsList() throws Exception {
        int count = list.getAdapter().getItemCount();
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(5, false); // far enough for the pager to drop this tab's view
        AppTestSupport.settle(100);
        pager.setCurrentItem(1, false);
        AppTestSupport.settle(100);
        // The tab's view is read again after it comes back, because the pager rebuilds it.
        RecyclerView again = (RecyclerView) tab.getView();
        // A new view must still have an adapter holding the same number of rows as before.
        assertTrue(again != list && again.getAdapter() != null);
        assertEquals(count, again.getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOpensItsVideo() throws Exception {
        String id = get(VIDEOS).getJSONArray("items").getJSONObject(0).getString("id");
        // The holder at adapter position 0 is the first item of the response.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The row opens an ACTION_VIEW intent on the watch URL built from the item's id.
        assertEquals("https://www.youtube.com/watch?v=" + id, video.getDataString());
    }

    /** Each row as the adapter binds it: title, duration and views of the video. */
    @SuppressWarnings("unchecked")
    void assertRows(JSONArray items, int from) throws Exception {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < items.length(); i++) {
            // A new holder is created and bound for each position, so rows that are not laid out
            // on screen are checked as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, from + i);
            JSONObject item = items.getJSONObject(i);
            assertEquals(item.getJSONObject("snippet").getString("title"), text(holder.itemView, R.id.title));
            assertEquals(item.getJSONObject("contentDetails").getString("duration"), text(holder.itemView, R.id.duration));
            // The view count is shown with " views" appended, e.g. "1200" becomes "1200 views".
            assertEquals(item.getJSONObject("statistics").getString("viewCount") + " views", text(holder.itemView, R.id.views));
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static JSONObject get(String url) throws Exception {
        // The whole body is read as UTF-8 and parsed as one JSON object.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }
}
