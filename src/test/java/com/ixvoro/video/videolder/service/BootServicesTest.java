/*
 * Tests the boot receiver and the four wallpaper rotation services. A boot broadcast starts a
 * service chosen by the "checked" string in the SharedH, SharedD, SharedP, SharedW or SharedM
 * preferences. Each service keeps a private handler, customHandler, that reposts
 * updateTimerThread; the check sets the next bitmap of modeList into the static
 * DeviceWallpaperManager.set, which these tests read as the last wallpaper set. Private fields are
 * reached by reflection through field, and periodEnds forces a check.
 */
package com.ixvoro.video.videolder.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.ixvoro.video.videolder.Activities.SettingActivity;
import com.ixvoro.video.videolder.AppTestSupport;
import com.ixvoro.video.videolder.DeviceWallpaperManager;
import com.ixvoro.video.videolder.MOdels.Off_Models;
import com.ixvoro.video.videolder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootServicesTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
        app = RuntimeEnvironment.getApplication();
    }

    void flag(String file, String value) {
        // Each flag lives in its own preferences file under the key "checked"; commit writes it
        // before the broadcast is sent.
        app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString("checked", value).commit();
    }

    /** Sends the boot broadcast; gives the service it started, or null. */
    Intent boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper runs the boot receiver before the test asks which service it
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService takes the intent off Robolectric's queue, so each boot call sees
        // only its own start; it gives null when no service was started.
        return shadowOf(app).getNextStartedService();
    }

    static String name(Intent intent) {
        // A null intent gives a null name, so "no service started" can be asserted with
        // assertNull.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void bootWithDayFlagStartsDayServiceThatLeavesWallpaperWithoutList() throws Exception {
        flag("SharedD", "CheckedD");
        Intent started = boot();
        assertEquals(Day_service.class.getName(), name(started));

        // No saved list: the bundled image is queued and no check (the only thing that sets the
        // wallpaper) is posted. onCreate is called directly: the controller's create() idles the
        // main looper, which a posted check (reposting itself at once) would never let end.
        Day_service service = Robolectric.buildService(Day_service.class, started).get();
        service.onCreate();
        Handler handler = (Handler) field(service, "customHandler");
        // With no saved list, the check is not queued on the handler.
        assertFalse(handler.hasCallbacks((Runnable) field(service, "updateTimerThread")));
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Ends the service's current period (its check compares whole days or minutes elapsed, 0 here) and runs the check once. */
    static void periodEnds(Service service) throws ReflectiveOperationException {
        // Hour_service counts its period in a field named "minutes"; Day, Week and Month services
        // use a field named "day".
        Field next = service.getClass().getDeclaredField(service instanceof Hour_service ? "minutes" : "day");
        next.setAccessible(true);
        next.setInt(service, 0);
        ((Runnable) field(service, "updateTimerThread")).run();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void periodEndingBeforeAnyImageLoadedChangesNothingAndDestroyStopsTheCheck() throws Exception {
        for (Class<? extends Service> type : List.of(Hour_service.class, Day_service.class, Week_service.class, Month_service.class)) {
            // The shared static is cleared for each service type, so a bitmap left by an earlier
            // type cannot make the assertion pass.
            DeviceWallpaperManager.set = null;
            Service service = Robolectric.buildService(type).get();
            service.onCreate();
            ((List<Object>) field(service, "modeList")).clear(); // no image loaded yet
            periodEnds(service);
            assertNull(DeviceWallpaperManager.set);
            service.onDestroy();
            // After onDestroy, no updateTimerThread callback remains on the handler.
            assertFalse(((Handler) field(service, "customHandler")).hasCallbacks((Runnable) field(service, "updateTimerThread")));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void hourlyRotationShowsEveryImage() throws Exception {
        Hour_service hour = Robolectric.buildService(Hour_service.class).get();
        hour.onCreate();
        List<Off_Models> images = (List<Off_Models>) field(hour, "modeList");
        images.clear();
        // Three one-colour 4×4 bitmaps are used, so pixel (0,0) tells which image was set.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int color : colors) {
            Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            image.eraseColor(color);
            images.add(new Off_Models(image, "free"));
        }
        // Each forced period end shows the next image in list order: red, then green, then blue.
        for (int color : colors) {
            periodEnds(hour);
            assertEquals(color, DeviceWallpaperManager.set.getPixel(0, 0));
        }
        hour.onDestroy();
    }

    @Test
    public void firstSetFlagWinsAndNoFlagStartsNone() {
        // With no flag set, the boot broadcast starts no service.
        assertNull(name(boot()));
        flag("SharedP", "SharedP");
        // The SharedP flag, whose value is "SharedP", starts Day_service.
        assertEquals(Day_service.class.getName(), name(boot()));
        flag("SharedD", "CheckedD");
        flag("SharedH", "CheckedH");
        // With the SharedP, SharedD and SharedH flags all set, Hour_service is started, so the
        // hour flag is checked ahead of the day flags.
        assertEquals(Hour_service.class.getName(), name(boot()));
    }

    @Test
    public void changingBackgroundStopsServicesAndClearsFlags() {
        String[][] flags = {{"SharedH", "CheckedH"}, {"SharedD", "CheckedD"}, {"SharedW", "CheckedW"}, {"SharedM", "CheckedM"}};
        for (String[] f : flags) flag(f[0], f[1]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Turning the Change Background switch is the only action taken here.
        settings.findViewById(R.id.switch_ChangeBack).performClick();

        for (Class<?> service : new Class<?>[]{Hour_service.class, Day_service.class, Week_service.class, Month_service.class}) {
            // The services are stopped in this order: Hour, Day, Week, then Month.
            assertEquals(service.getName(), name(shadowOf(app).getNextStoppedService()));
        }
        for (String[] f : flags) {
            assertNull(app.getSharedPreferences(f[0], Context.MODE_PRIVATE).getString("checked", null));
        }
        // Once the flags are cleared, a later boot starts nothing.
        assertNull(name(boot()));
    }

}
