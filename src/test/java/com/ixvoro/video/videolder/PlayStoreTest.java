/*
 * Opens PlayStore from Main2Activity's Games button and compares its two lists with the games
 * answer fetched straight from the server. Each list must show one item for each entry in Games
 * Details. Clicking the last laid-out child of each list must start a view intent for that game's
 * post_content.
 */
package com.ixvoro.video.videolder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixvoro.video.videolder.Activities.Main2Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreTest {

    @Test
    public void gamesShowTheStoredGamesAndOpenTheirLinks() throws Exception {
        AppTestSupport.serverUp();
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTestSupport.press(home, "Games");
        PlayStore store = Robolectric.buildActivity(PlayStore.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        final RecyclerView top = (RecyclerView) store.findViewById(R.id.RecyclerTop);
        final RecyclerView grid = (RecyclerView) store.findViewById(R.id.RecyclerPlay);
        // Both lists fill only after the games request returns, so each must have children before
        // the counts are compared.
        assertTrue(AppTestSupport.until(() -> top.getChildCount() > 0 && grid.getChildCount() > 0));

        // The whole body is read as one token through the \\A delimiter and parsed as the expected
        // games.
        JSONArray games = new JSONObject(new Scanner(new URL("http://api.example/App/wp-content/apis/Best-HD-Wallpapers-&-Screen-Locks/games/")
                .openStream()).useDelimiter("\\A").next()).getJSONArray("Games Details");
        assertEquals(games.length(), top.getAdapter().getItemCount());
        assertEquals(games.length(), grid.getAdapter().getItemCount());
        for (RecyclerView list : new RecyclerView[]{top, grid}) {
            // Only laid-out children can be clicked; the child index is taken as the game index,
            // which holds while the list is unscrolled.
            int last = list.getChildCount() - 1;
            list.getChildAt(last).performClick();
            Intent view = shadowOf(store).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(games.getJSONObject(last).getString("post_content"), view.getDataString());
        }
    }
}
