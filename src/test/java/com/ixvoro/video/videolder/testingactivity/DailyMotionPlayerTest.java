/*
 * Checks the Dailymotion player screen. Its WebView loads the embed page of video x6gcsgl. Each
 * call to onFullScreenToggleRequested flips the screen: first to sensor landscape with the player
 * filling its parent, then back to sensor portrait with the player 215dp high.
 */
package com.ixvoro.video.videolder.testingactivity;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixvoro.video.videolder.AppTestSupport;
import com.ixvoro.video.videolder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Dailymotion player screen. */
@RunWith(RobolectricTestRunner.class)
public class DailyMotionPlayerTest {

    @Test
    public void playsX6gcsglAndTogglesFullscreen() throws Exception {
        AppTestSupport.serverUp();
        DailyMotionTestingActivity activity = Robolectric.buildActivity(DailyMotionTestingActivity.class).setup().visible().get();
        WebView player = activity.findViewById(R.id.dm_player_web_view);
        // The shadow reports the URL the screen loaded into the WebView.
        assertEquals("https://www.dailymotion.com/embed/video/x6gcsgl", shadowOf(player).getLastLoadedUrl());

        // as the player's fullscreen button event would
        activity.onFullScreenToggleRequested();
        // The first toggle turns the screen to landscape and gives the player the full height.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);

        activity.onFullScreenToggleRequested();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        // The second toggle brings the height back to 215dp in pixels, e.g. 215 at density 1.0 or
        // 430 at density 2.0.
        assertEquals((int) (215 * activity.getResources().getDisplayMetrics().density), player.getLayoutParams().height);
    }
}
