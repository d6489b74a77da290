/*
 * Robolectric tests of the wallpaper screens, run against the local server that setUp brings up.
 * They cover three things: the category grid that loads pages from the API, the image screens that
 * set a wallpaper or lock screen, and a category screen rebuilt after recreation. The static
 * helpers lead from one screen to the next. next builds whichever activity the app last started,
 * category presses a home button and waits for that grid to fill, and tap clicks a grid cell and
 * waits for the full image. Expected contents are read from the same server through served, so
 * only a few counts are fixed in the test.
 */
package com.ixvoro.video.videolder.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.ImageView;

import com.ixvoro.video.videolder.AppTestSupport;
import com.ixvoro.video.videolder.DeviceWallpaperManager;
import com.ixvoro.video.videolder.MainActivity;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.Category.AbstractFragment;
import com.ixvoro.video.videolder.Category.ActivityCategoryMain;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Base of the wallpaper API the app calls. served reads the same paths, so the test's
     * expectations match what the app receives.
     */
    static final String API = "http://api.example/App/wp-content/wallpaper-apis/Best-HD-Wallpapers-&-Screen-Locks/";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
        // DeviceWallpaperManager keeps the last bitmap in a static field. Clearing it here stops
        // one test's wallpaper from satisfying another test's checks, whatever order they run in.
        DeviceWallpaperManager.set = null;
    }

    static JSONArray served(String path, String key) throws Exception {
        // The \A delimiter matches only at the start of input, so next returns the whole response
        // as one token. It is parsed as an object and the array under the given key is returned.
        return new JSONObject(new Scanner(new URL(API + path).openStream()).useDelimiter("\\A").next()).getJSONArray(key);
    }

    static <T extends Activity> T next(Class<T> type) {
        // Takes the last activity the app asked to start and checks its class. The activity is
        // then built from that same intent, so extras such as img reach the new screen. If nothing
        // was started, the intent is null and the test errors here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Opens a category from the wallpaper home; its grid once it holds the given count. */
    static RecyclerView category(Main2Activity home, String name, final int count) throws Exception {
        AppTestSupport.press(home, name);
        // The wait needs both the full expected count and at least one laid-out child, because the
        // adapter can hold items before any row is drawn.
        final RecyclerView grid = (RecyclerView) next(ActivityCategoryMain.class).findViewById(R.id.RecyclerAbstract);
        assertTrue(AppTestSupport.until(() -> grid.getAdapter().getItemCount() == count && grid.getChildCount() > 0));
        return grid;
    }

    /** Taps the grid's image at the position; the image_set_all it opens, once its image is loaded. */
    static image_set_all tap(RecyclerView grid, int position) throws Exception {
        // Scrolling lays out a row for a position off screen. The short settle lets layout run, so
        // findViewHolderForAdapterPosition finds a holder.
        grid.scrollToPosition(position);
        AppTestSupport.settle(100);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        final image_set_all shown = next(image_set_all.class);
        // The full image loads over the network on another thread, so the test polls for the
        // drawable.
        assertTrue(AppTestSupport.until(() -> ((ImageView) shown.findViewById(R.id.displayImg)).getDrawable() != null));
        return shown;
    }

    @Test
    public void categoryGridOpensImageThatBecomesTheWallpaper() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_wallpaper_download).performClick();
        Main2Activity home = next(Main2Activity.class);

        // page 1 fills more than the screen; nearing its end brings page 2 ("items=2") after it
        JSONArray page1 = served("16-20-categories/", "Abstract wallpaper");
        JSONArray page2 = served("16-20-categories/index.php?items=2", "Abstract wallpaper");
        // Page 1 holds nine items. The child-count check below shows that they do not all fit on
        // screen, so page 2 comes from scrolling near the end.
        assertEquals(9, page1.length());
        // The grid must reach the sum of both pages: for example, 9 items plus a page 2 of 6 means
        // waiting for exactly 15.
        RecyclerView grid = category(home, "Abstract", page1.length() + page2.length());
        assertTrue(grid.getChildCount() < page1.length());
        // The first cell passes its item's guid to image_set_all as the img extra.
        assertEquals(page1.getJSONObject(0).getString("guid"), tap(grid, 0).getIntent().getStringExtra("img"));

        // A second category opened from the same home must show its own data, checked through the
        // pattern of its image address.
        RecyclerView city = category(home, "City", served("1-5-categories/", "City wallpaper").length());
        assertTrue(tap(city, 0).getIntent().getStringExtra("img").contains("/city-"));

        // Back on the first grid, the last index (page 1 length + page 2 length − 1) must hold
        // page 2's last item, which shows that the pages are appended in order.
        image_set_all shown = tap(grid, page1.length() + page2.length() - 1);
        assertEquals(page2.getJSONObject(page2.length() - 1).getString("guid"), shown.getIntent().getStringExtra("img"));
        assertEquals("Abstract wallpaper", shown.getSupportActionBar().getTitle());
        // Set as wallpaper must show the success toast and hand a bitmap to setBitmap, where the
        // shadow keeps it.
        shown.findViewById(R.id.btAsWallpaperset).performClick();
        assertEquals("Successfully Set", ShadowToast.getTextOfLatestToast());
        assertNotNull(DeviceWallpaperManager.set);
    }

    @Test
    public void categoryScreenRecreatedKeepsOneGrid() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<ActivityCategoryMain> screen = Robolectric.buildActivity(ActivityCategoryMain.class,
                new Intent(app, ActivityCategoryMain.class).putExtra("fragName", "Abstract")).setup();
        // recreate runs the destroy and re-create path of a configuration change. Exactly one
        // AbstractFragment must remain, so restoring the screen must not add a second grid
        // fragment.
        screen.recreate(); // as on rotation
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AbstractFragment).count());
    }

    @Test
    public void bundledWallpaperShowsAndIsSetForBoth() throws Exception {
        // The HD Wallpaper button opens image_set_activity, which shows a bundled image rather
        // than one from the grid.
        AppTestSupport.press(Robolectric.buildActivity(Main2Activity.class).setup().get(), "HD Wallpaper");
        image_set_activity shown = next(image_set_activity.class);
        shown.findViewById(R.id.btAsLockScreenset).performClick(); // before the image has loaded: nothing happens
        shown.findViewById(R.id.btForBothset).performClick();
        // Neither click made before the image loaded may set a wallpaper.
        assertNull(DeviceWallpaperManager.set);
        assertTrue(AppTestSupport.until(() -> ((ImageView) shown.findViewById(R.id.displayImg)).getDrawable() != null));

        // Once the image is loaded, For Both sets the home wallpaper and also stores the image as
        // non-empty text in the Offline preferences.
        shown.findViewById(R.id.btForBothset).performClick();
        assertEquals("Successfully Set", ShadowToast.getTextOfLatestToast());
        assertNotNull(DeviceWallpaperManager.set);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("Offline", Context.MODE_PRIVATE).getString("Offline", "").length() > 0);
    }

    @Test
    public void lockScreenStoresTheImageAndDropsTheChangingBackground() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The changing-background flag is set first, so the test can check that the lock-screen
        // path removes it.
        app.getSharedPreferences("SharedB", Context.MODE_PRIVATE).edit().putBoolean("checked", true).commit();
        String image = served("16-20-categories/", "Abstract wallpaper").getJSONObject(0).getString("guid");
        // image_set_all is built directly with the extras a grid tap would pass.
        image_set_all shown = Robolectric.buildActivity(image_set_all.class,
                new Intent(app, image_set_all.class).putExtra("img", image).putExtra("category", "Abstract wallpaper")).setup().get();
        assertTrue(AppTestSupport.until(() -> ((ImageView) shown.findViewById(R.id.displayImg)).getDrawable() != null));

        shown.findViewById(R.id.btAsLockScreenset).performClick();
        assertEquals("Successfully Set", ShadowToast.getTextOfLatestToast());
        // The stored text is Base64. Once decoded, bytes 1 to 3 must be the letters of the PNG
        // signature, which shows the image was kept as PNG.
        byte[] png = Base64.decode(app.getSharedPreferences("Offline", Context.MODE_PRIVATE).getString("Offline", ""), Base64.DEFAULT);
        assertTrue(png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
        // The lock-screen action removes the SharedB flag and leaves the home wallpaper unset.
        assertFalse(app.getSharedPreferences("SharedB", Context.MODE_PRIVATE).contains("checked"));
        assertNull(DeviceWallpaperManager.set);
    }
}
