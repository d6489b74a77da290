/*
 * Tests the video ringtone grid. The main screen's btn_ringTone opens MainActivityRingTone, which
 * lays out the stored "Video Ring Tones" entries two to a row. Each card plays its entry's guid.
 * Tapping a card's set icon saves that guid under "videoRingtone" in PreferenceData's preferences,
 * shows a toast and moves the check mark to that card.
 */
package com.ixvoro.video.videolder.android;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ixvoro.video.videolder.AppTestSupport;
import com.ixvoro.video.videolder.MainActivity;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.VideoRingtone.android.preference.PreferenceData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
    }

    @Test
    public void listsStoredRingtonesTwoToARowAndPicksOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_ringTone).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The button must open exactly MainActivityRingTone; that intent then builds the screen.
        assertEquals(MainActivityRingTone.class.getName(), open.getComponent().getClassName());

        MainActivityRingTone screen = Robolectric.buildActivity(MainActivityRingTone.class, open).setup().visible().get();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.RecyclerVideo);
        JSONArray stored = new JSONObject(read("https://ringtones.example/App/wp-content/media-apis/Best-HD-Wallpapers-&-Screen-Locks/get=video-ringtones/"))
                .getJSONArray("Video Ring Tones");
        // The test waits until the adapter holds every stored entry and at least two cards are
        // laid out, because the checks below read children 0 and 1.
        assertTrue(AppTestSupport.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == stored.length()
                && grid.getChildCount() > 1));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < 2; i++) {
            VideoView video = (VideoView) grid.getChildAt(i).findViewById(R.id.videoView);
            // Each card's VideoView is given the guid of the entry at the same position.
            assertEquals(stored.getJSONObject(i).getString("guid"), shadowOf(video).getVideoURIString());
        }

        grid.getChildAt(1).findViewById(R.id.ivSetRingtone).performClick();
        // This lets the work posted by the click run before the preference and the icons are read.
        AppTestSupport.settle(100);
        assertEquals(stored.getJSONObject(1).getString("guid"),
                PreferenceData.getSharedPreferences(screen).getString("videoRingtone", null));
        assertEquals("Video Ringtone Set", ShadowToast.getTextOfLatestToast());
        // Only the picked card shows the check drawable; the other card is switched to uncheck.
        assertEquals(R.drawable.uncheck, icon(grid.getChildAt(0)));
        assertEquals(R.drawable.check, icon(grid.getChildAt(1)));
    }

    static int icon(View card) {
        // The shadow gives the resource id the drawable was created from, so icons are compared as
        // R.drawable ids.
        return shadowOf(((ImageView) card.findViewById(R.id.ivSetRingtone)).getDrawable()).getCreatedFromResId();
    }

    static String read(String url) throws Exception {
        // The whole body is read as UTF-8 in one next() call; both the stream and the scanner are
        // closed afterwards.
        try (InputStream in = new URL(url).openStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return all.next();
        }
    }
}
