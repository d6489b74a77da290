/*
 * Follows the incoming-call video ringtone from its settings toggle to the call screen. The
 * confirm option is turned on in MainActivityRingTone, a video URL is stored in preferences, and
 * TelephonyManager ringing broadcasts are sent while the main looper is advanced by hand. The
 * tests check that ConfirmIncoming opens after a delay, only once per call, with the caller's
 * number and the stored video playing. End must end the call through TelecomManager, counted by a
 * shadow, and a later call must open the screen again. With confirm off or no number, nothing
 * opens.
 */
package com.ixvoro.video.videolder.VideoRingtone.android;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixvoro.video.videolder.AppTestSupport;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.VideoRingtone.android.preference.PreferenceData;
import com.ixvoro.video.videolder.android.MainActivityRingTone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomingCallTest.EndCallCounter.class)
public class IncomingCallTest {

    /** Robolectric's TelecomManager keeps no record of endCall; this one counts the calls. */
    @Implements(TelecomManager.class)
    public static class EndCallCounter extends ShadowTelecomManager {
        /**
         * Static so the shadow instance Robolectric creates and the test share one count; setUp
         * resets it because statics outlive each test.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            // Delegates to Robolectric's own endCall, so only the counting is added.
            return super.endCall();
        }
    }

    static final String VIDEO = "http://videoapp.example/files/ringtones/ring-01.mp4";
    Application app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
        // Preferences live in this application instance, which Robolectric creates anew for each
        // test.
        app = RuntimeEnvironment.getApplication();
        // Static flags keep their values across tests in one JVM, so the launched flag is cleared
        // by hand.
        Constant.bIncomingActivitylaunched = false; // a fresh process
        EndCallCounter.ended = 0;
    }

    @Test
    public void confirmOnThenRingingOpensConfirmIncomingOnce() throws Exception {
        MainActivityRingTone screen = Robolectric.buildActivity(MainActivityRingTone.class).setup().visible().get();
        assertEquals(R.drawable.uncheck, icon(screen));
        screen.findViewById(R.id.rlconfirmIncomingCalls).performClick();
        // idle(0) runs the tasks the click posted, so the icon and snackbar are updated before the
        // checks.
        idle(0);
        assertEquals(R.drawable.check, icon(screen));
        assertEquals("Video Ringtones  Enabled for Incoming Calls",
                ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
        // A second, separate instance shows the check too, so the choice is read back from
        // preferences and not only held in the first screen.
        assertEquals(R.drawable.check, icon(Robolectric.buildActivity(MainActivityRingTone.class).setup().get()));
        // the pick AdaptarVideo stores (RingtoneListTest)
        PreferenceData.getSharedPreferences(app).edit().putString(ConfirmIncoming.sVideoRingtone, VIDEO).commit();
        // The queue is emptied so that the next read shows only what the ringing starts.
        shadowOf(app).clearNextStartedActivities();

        ring("+15550100");
        // Nothing starts at once; the call screen is posted with a delay.
        assertNull(shadowOf(app).getNextStartedActivity());
        // After 1000 ms of looper time the delayed start has run.
        idle(1000);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfirmIncoming.class.getName(), opened.getComponent().getClassName());
        ActivityController<ConfirmIncoming> call = Robolectric.buildActivity(ConfirmIncoming.class, opened).setup();
        assertEquals("+15550100", ((TextView) call.get().findViewById(R.id.tvincomingCallerNumber)).getText().toString());
        VideoView video = (VideoView) call.get().findViewById(R.id.videoView);
        assertEquals(VIDEO, shadowOf(video).getVideoURIString());
        // The video is already in the started state once setup completes.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        ring("+15550100"); // still ringing while the screen is up
        idle(2000);
        // A second ring while the screen is up starts nothing, even after 2000 ms.
        assertNull(shadowOf(app).getNextStartedActivity());

        call.get().findViewById(R.id.btnEnd).performClick();
        assertTrue(call.get().isFinishing());
        // One End click gives exactly one TelecomManager.endCall.
        assertEquals(1, EndCallCounter.ended);
        // The screen runs its full teardown, after which the next ring is expected to open a new
        // one.
        call.pause().stop().destroy();
        ring("+15550101");
        idle(1000);
        assertEquals(ConfirmIncoming.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmOffOrNoNumberOpensNothing() throws Exception {
        // Confirm is not set here, so the default state must open nothing.
        ring("+15550100");
        idle(2000);
        assertNull(shadowOf(app).getNextStartedActivity());

        PreferenceData.setIncomingCallConfirm(app, true);
        // With confirm on, a ring with no number still opens nothing.
        ring(null);
        idle(2000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    void ring(String number) {
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        // With null the number extra is left out entirely, like a call with no caller id.
        if (number != null) ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(ringing);
        // Delivers the broadcast and runs the work it posts now; delayed work waits for a later
        // idle.
        idle(0);
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task due by then, so delays are
        // tested without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static int icon(MainActivityRingTone screen) {
        // Reports which drawable resource the icon was created from, so it can be compared with
        // R.drawable.check or uncheck.
        return shadowOf(((ImageView) screen.findViewById(R.id.ivconfirmIncomingCalls)).getDrawable()).getCreatedFromResId();
    }
}
