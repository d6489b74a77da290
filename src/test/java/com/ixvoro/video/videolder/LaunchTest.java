/*
 * Checks what happens on launch. Pressing skip on the splash pager starts MainActivity and
 * finishes the splash. The main screen then shows its toolbar and search bar, and both of its
 * lists have adapters. A splash built later in the same test starts MainActivity without any
 * press.
 */
package com.ixvoro.video.videolder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSkipOpensMainScreen() throws Exception {
        // The main screen's lists may ask the server for data, so the server is brought up first.
        AppTestSupport.serverUp();
        SplashPagerActivity splash = Robolectric.buildActivity(SplashPagerActivity.class).setup().get();
        splash.findViewById(R.id.skip).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish, so that it is not left behind MainActivity.
        assertTrue(splash.isFinishing());

        // MainActivity is built from the splash's own intent and made visible, so that the isShown
        // checks run against a laid-out, attached window.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.mainToolbar);
        assertTrue(toolbar.isShown());
        assertTrue(((SearchView) main.findViewById(R.id.search_and_address_bar)).isShown());
        assertNotNull(((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter());
        assertNotNull(((RecyclerView) main.findViewById(R.id.recycler_view_trend)).getAdapter());

        // later launches go straight to MainActivity
        SplashPagerActivity again = Robolectric.buildActivity(SplashPagerActivity.class).setup().get();
        // No skip press here: the second splash must start MainActivity by itself.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
