package com.ixvoro.video.videolder.VideoRingtone.android;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.VideoRingtone.android.preference.PreferenceData;

/**
 * Incoming-call screen: the caller's number and the picked video ringtone, with answer and end
 * buttons that act on the call and close the screen.
 */
public class ConfirmIncoming extends AppCompatActivity implements View.OnClickListener {

    /**
     * Preference key of the picked video ringtone's URL (set by AdaptarVideo).
     */
    public static String sVideoRingtone = "videoRingtone";

    public static TextView tvincomingCallerNumber;
    VideoView videoView;
    Button btnAnswer, btnEnd;
    ITelephony telephony;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shown over the lock screen, as a ringing phone usually is locked.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_confirm_incoming);
        telephony = new TelecomTelephony(this);

        tvincomingCallerNumber = (TextView) findViewById(R.id.tvincomingCallerNumber);
        tvincomingCallerNumber.setText(getIntent().getStringExtra("IncNum"));
        videoView = (VideoView) findViewById(R.id.videoView);
        btnAnswer = (Button) findViewById(R.id.btnAnswer);
        btnEnd = (Button) findViewById(R.id.btnEnd);
        btnAnswer.setOnClickListener(this);
        btnEnd.setOnClickListener(this);

        String videoRingtone = PreferenceData.getSharedPreferences(this).getString(sVideoRingtone, null);
        if (videoRingtone != null) {
            // The video's sound rings in place of the phone's ringer.
            telephony.silenceRinger();
            videoView.setVideoURI(Uri.parse(videoRingtone));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
            videoView.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAnswer:
                telephony.answerRingingCall();
                finish();
                break;
            case R.id.btnEnd:
                telephony.endCall();
                finish();
                break;
        }
    }

    /**
     * Lets OutgoingCallReceiver open the screen again for the next call.
     */
    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        tvincomingCallerNumber = null;
        Constant.bIncomingActivitylaunched = false;
        super.onDestroy();
    }
}
