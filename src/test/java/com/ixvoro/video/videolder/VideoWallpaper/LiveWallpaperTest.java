/*
 * Robolectric tests of the live wallpaper screen, MainActivityGif. Before each test the "Live
 * Nature wallpaper" array is fetched over HTTP into stored, and downloadFirst checks the on-screen
 * list against it. The first test reaches the screen through the main screen's button and expects
 * a DownloadManager request into DCIM/Wallpapers. The second test starts with a zero point balance
 * and expects no request, a "Video is not Loaded" toast and a balance of ten.
 */
package com.ixvoro.video.videolder.VideoWallpaper;

import android.app.DownloadManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    /**
     * The entries as the server lists them, read again before each test; the list size and the
     * first entry's guid are checked against it.
     */
    JSONArray stored;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
        // The \A delimiter makes Scanner.next() return the whole response body as one string,
        // which is then parsed as a JSON object.
        stored = new JSONObject(new Scanner(new URL("http://api.example/App/wp-content/wallpaper-apis/Best-HD-Wallpapers-&-Screen-Locks/live-wallpapers/1-5-categories/")
                .openStream()).useDelimiter("\\A").next()).getJSONArray("Live Nature wallpaper");
    }

    /** Waits for the list and presses Download on its first entry. */
    RecyclerView downloadFirst(MainActivityGif gif) throws Exception {
        final RecyclerView list = (RecyclerView) gif.findViewById(R.id.RecyclerGif);
        // The answer of until is asserted, so the test fails here if no row is ever laid out.
        assertTrue(AppTestSupport.until(() -> list.getChildCount() > 0));
        // The adapter holds every stored entry, not a page of them.
        assertEquals(stored.length(), list.getAdapter().getItemCount());
        // Child 0 is the first laid-out row, which binds adapter position 0, the first stored
        // entry.
        list.getChildAt(0).findViewById(R.id.Download).performClick();
        return list;
    }

    /**
     * The Robolectric shadow of the application's DownloadManager, through which the enqueued
     * requests are read back.
     */
    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void downloadEnqueuesTheLiveWallpaperIntoWallpapers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_vidWallpaper).performClick();
        // The Gif screen is built from the intent the main screen's button started, so it gets
        // whatever extras that launch carries.
        MainActivityGif gif = Robolectric.buildActivity(MainActivityGif.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        downloadFirst(gif);

        // The guid is the file URL; the destination must end in /DCIM/Wallpapers/ plus the URL's
        // last path segment, e.g. .../sea.mp4 gives /DCIM/Wallpapers/sea.mp4.
        String url = stored.getJSONObject(0).getString("guid");
        assertEquals(url, gif.currentVideoUrl);
        // The last request is the one this click enqueued.
        DownloadManager.Request request = downloads().getRequest(downloads().getRequestCount() - 1);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/DCIM/Wallpapers/" + url.substring(url.lastIndexOf('/') + 1)));
        assertEquals("Downloading Start...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstLaunchGrantsHundredAndNoPointsEarnTen() throws Exception {
        // Built with no intent, on the fresh preferences Robolectric gives each test, the first
        // launch shows 100 points.
        MainActivityGif first = Robolectric.buildActivity(MainActivityGif.class).setup().get();
        assertEquals("100", ((TextView) first.findViewById(R.id.points)).getText().toString());
        first.onRewarded(null); // a watched rewarded ad adds its ten
        assertEquals("110", ((TextView) first.findViewById(R.id.points)).getText().toString());

        // The commit writes the zero balance synchronously, before the next screen reads "point"
        // from the "POINTS" file.
        RuntimeEnvironment.getApplication().getSharedPreferences("POINTS", Context.MODE_PRIVATE).edit().putInt("point", 0).commit();
        MainActivityGif again = Robolectric.buildActivity(MainActivityGif.class).setup().visible().get();
        TextView points = (TextView) again.findViewById(R.id.points);
        assertEquals("0", points.getText().toString());
        downloadFirst(again);

        assertEquals("Video is not Loaded", ShadowToast.getTextOfLatestToast());
        // No request at all is enqueued, so a zero balance stops the download before
        // DownloadManager is reached.
        assertEquals(0, downloads().getRequestCount());
        assertEquals("10", points.getText().toString());
        // The ten points shown are also stored under "point", where the next launch reads them.
        assertEquals(10, again.getSharedPreferences("POINTS", Context.MODE_PRIVATE).getInt("point", 0));
    }
}
