/*
 * Robolectric tests of the lock settings and the lock screen. Each test picks a mode in
 * SettingActivity (PIN, pattern, plain lock or fingerprint) and checks the preference files that
 * record it. screenOff then runs the LockscreenService the app started and sends a screen-off
 * broadcast to bring up LockScreenActivity. Where a test checks that choosing one mode clears the
 * others, another mode's entries are seeded first. A lock screen counts as unlocked when it is
 * finishing.
 */
package com.ixvoro.video.videolder.LockScreen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.andrognito.patternlockview.PatternLockView;
import com.ixvoro.video.videolder.Activities.Main2Activity;
import com.ixvoro.video.videolder.Activities.SettingActivity;
import com.ixvoro.video.videolder.AppTestSupport;
import com.ixvoro.video.videolder.LockActivity.PatternActivity;
import com.ixvoro.video.videolder.LockActivity.PinLockActivity;
import com.ixvoro.video.videolder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each mode keeps its state in its own private preference file, such as SharedP for the PIN,
     * SharedPat for the pattern and LockScreen for the ISLOCK flag.
     */
    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The next activity started, built and set up as the system would. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next(Class<T> type) {
        // Fails the test unless the last started activity is of the expected class.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Runs the lock service the app started, turns the screen off and gives the lock screen shown. */
    LockScreenActivity screenOff() {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockscreenService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not start services itself, so the service is created and its start
        // command run by hand.
        Robolectric.buildService(LockscreenService.class, service).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling the main looper delivers the broadcast. Its handling must start
        // LockScreenActivity, or next finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return next(LockScreenActivity.class);
    }

    /** Draws the dots (ids 0..8, row by row) on the view with one finger. */
    static void draw(PatternLockView view, int... dots) {
        // Makes one gesture of dots.length + 1 events. Event 0 is DOWN at the first dot, events 1
        // to n−1 MOVE through the following dots, and event n is UP. The index is clamped, so UP
        // lands on the last dot again. Event times step one millisecond from t.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            // Each dot's centre comes from its id: column dot % 3 and row dot / 3, each plus half
            // a cell. For example, dot 4 on a 300 by 300 view is at (150, 150).
            float x = (dot % 3 + 0.5f) * view.getWidth() / 3, y = (dot / 3 + 0.5f) * view.getHeight() / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
    }

    @Test
    public void pinSetThenScreenOffAsksForIt() {
        // A fingerprint-PIN entry is seeded, so the test can check that setting a new PIN clears
        // that mode's checked entry.
        prefs("SharedFinPin").edit().putString("checked", "SharedFinPin").putString("pin", "5555").commit();
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTestSupport.press(home, "Lock Settings");
        SettingActivity settings = next(SettingActivity.class);
        // Turning PIN on closes the settings screen and opens PinLockActivity.
        settings.findViewById(R.id.switch_pin).performClick();
        assertTrue(settings.isFinishing());

        PinLockActivity pin = next(PinLockActivity.class);
        // With the field empty, Set only shows a prompt. No PIN is stored and no lock service is
        // started.
        pin.findViewById(R.id.ButtonPIN).performClick();
        assertEquals("Please Enter PIN 4 Digit Code", ShadowToast.getTextOfLatestToast());
        assertNull(prefs("SharedP").getString("pin", null));
        assertNull(shadowOf(app).peekNextStartedService());

        ((EditText) pin.findViewById(R.id.editTextPIN)).setText("1234");
        // A four-digit code is stored in SharedP, turns the lock on and reopens settings with the
        // PIN switch on.
        pin.findViewById(R.id.ButtonPIN).performClick();
        assertEquals("1234", prefs("SharedP").getString("pin", null));
        assertNull(prefs("SharedFinPin").getString("checked", null)); // the one mode set
        assertTrue(prefs("LockScreen").getBoolean("ISLOCK", false));
        assertTrue(((ToggleButton) next(SettingActivity.class).findViewById(R.id.switch_pin)).isChecked());

        // The lock screen shows the PIN field. A wrong code keeps it open, and the stored code
        // finishes it.
        LockScreenActivity lock = screenOff();
        EditText entry = (EditText) lock.findViewById(R.id.etLockPin);
        assertTrue(entry.isShown());
        entry.setText("9999");
        lock.findViewById(R.id.btUnlock).performClick();
        assertFalse(lock.isFinishing());
        entry.setText("1234");
        lock.findViewById(R.id.btUnlock).performClick();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void patternDrawnIsStoredAndUnlocks() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.switch_pattern).performClick();
        PatternActivity setup = next(PatternActivity.class);
        // The other mode is seeded only after the pattern screen has opened, so it is the pattern
        // save that must clear it.
        prefs("SharedFinPin").edit().putString("checked", "SharedFinPin").putString("pin", "5555").commit();
        // With nothing drawn, the button shows a prompt and leaves the lock off and no pattern
        // saved.
        setup.findViewById(R.id.btPattern).performClick(); // nothing drawn yet: nothing set
        assertEquals("Please Draw a Pattern", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("LockScreen").getBoolean("ISLOCK", false));
        assertNull(prefs("SharedPat").getString("checked", null));
        // The top row, then the centre.
        draw((PatternLockView) setup.findViewById(R.id.pattern_lock), 0, 1, 2, 4);
        setup.findViewById(R.id.btPattern).performClick();

        // The pattern is saved as the dot ids joined into text, so dots 0, 1, 2, 4 become 0124.
        assertEquals("0124", prefs("SharedPat").getString("pat", null));
        assertNull(prefs("SharedFinPin").getString("checked", null));
        // The same text is also kept as a Java-serialized string in the io.paperdb file pat.pt.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(app.getFilesDir(), "io.paperdb/pat.pt")))) {
            assertEquals("0124", in.readObject());
        }
        assertTrue(((ToggleButton) next(SettingActivity.class).findViewById(R.id.switch_pattern)).isChecked());

        LockScreenActivity lock = screenOff();
        PatternLockView view = (PatternLockView) lock.findViewById(R.id.patternLock);
        // In pattern mode the PIN field stays hidden.
        assertFalse(lock.findViewById(R.id.etLockPin).isShown());
        // A prefix of the stored pattern, 0, 1, 2, does not unlock; the full 0, 1, 2, 4 does.
        draw(view, 0, 1, 2);
        assertFalse(lock.isFinishing());
        draw(view, 0, 1, 2, 4);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void pinSwitchedOffThenPlainLockOpensOnButton() {
        // The test starts from an enabled PIN lock, so the PIN toggle reads as on.
        prefs("SharedP").edit().putString("checked", "SharedP").putString("pin", "1234").commit();
        prefs("LockScreen").edit().putBoolean("ISLOCK", true).commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ToggleButton pinToggle = (ToggleButton) settings.findViewById(R.id.switch_pin);
        assertTrue(pinToggle.isChecked());

        // Turning PIN off removes both PIN entries, turns the lock off and stops the lock service.
        pinToggle.performClick();
        assertNull(prefs("SharedP").getString("pin", null));
        assertNull(prefs("SharedP").getString("checked", null));
        assertFalse(prefs("LockScreen").getBoolean("ISLOCK", true));
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // The plain lock writes CheckedSL and starts the service again, which screenOff needs.
        settings.findViewById(R.id.switch_locksetting).performClick();
        assertEquals("CheckedSL", prefs("SharedSL").getString("checked", null));
        LockScreenActivity lock = screenOff();
        // With neither PIN nor pattern set, the lock screen shows neither control, and Unlock
        // alone finishes it.
        assertFalse(lock.findViewById(R.id.etLockPin).isShown());
        assertFalse(lock.findViewById(R.id.patternLock).isShown());
        lock.findViewById(R.id.btUnlock).performClick();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void plainLockSwitchesTheFingerprintLockOff() {
        // The seeded fingerprint mode makes its toggle read as on.
        prefs("SharedFinger").edit().putString("checked", "SharedFinger").commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ToggleButton finger = (ToggleButton) settings.findViewById(R.id.switch_fingerPrint);
        assertTrue(finger.isChecked());
        // Choosing the plain lock turns the fingerprint toggle off and the lock on, so only one
        // mode stays selected.
        settings.findViewById(R.id.switch_locksetting).performClick();
        assertFalse(finger.isChecked());
        assertTrue(prefs("LockScreen").getBoolean("ISLOCK", false));
    }

    @Test
    public void fingerprintLockOnADeviceWithoutTheServiceSaysSo() {
        // The permission is granted but the fingerprint service is removed, so the app gets past
        // the permission and finds no service.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).removeSystemService(Context.FINGERPRINT_SERVICE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The click shows the not-supported toast and leaves the settings screen open.
        settings.findViewById(R.id.switch_fingerPrint).performClick();
        assertEquals("Finger Print lock is't Supporting", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
    }
}
