/*
 * Hosts a Dailymotion PlayerWebView that loads one fixed video id. The activity switches between a
 * landscape full-screen layout and a portrait layout 215 dp tall. mFullscreen is the shared state:
 * each call to onFullScreenToggleRequested flips it, and the layout, orientation and the player's
 * fullscreen button all follow the flipped value. Pause and resume are forwarded to the player.
 */
package com.ixvoro.video.videolder.testingactivity;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.ixvoro.video.videolder.R;
import com.dailymotion.android.player.sdk.PlayerWebView;

public class DailyMotionTestingActivity extends AppCompatActivity {

    private PlayerWebView mVideoView;
    /**
     * Starts false, so the first toggle goes to full screen.
     */
    private boolean mFullscreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailymotion_plyaer);

        mVideoView = (PlayerWebView) findViewById(R.id.dm_player_web_view);
        mVideoView.load("x6gcsgl");

        // Enable debuggable contents if the application is debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            mVideoView.setIsWebContentsDebuggingEnabled(true);
        }
    }

    public void onFullScreenToggleRequested() {
        // The flip happens first so the branch below reads the new state.
        setFullScreenInternal(!mFullscreen);

        LinearLayout.LayoutParams mParams = null;
        int heightPx;

        if (mFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            final float scale = getResources().getDisplayMetrics().density;
            // Converts dp to pixels by density, truncating toward zero: density 2.0 gives 430 px,
            // density 1.5 gives 322 px from 322.5.
            heightPx = (int) (215 /*height*/ * scale); // dps to pixels

            mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx);
        }

        mVideoView.setLayoutParams(mParams);
    }

    private void setFullScreenInternal(boolean isFullscreen) {
        mFullscreen = isFullscreen;
        // Update the player's fullscreen button state.
        mVideoView.setFullscreenButton(mFullscreen);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= 11) {
            // Pause and resume use the same version check, so the player gets a resume only on
            // devices where it also gets a pause.
            mVideoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 11) {
            mVideoView.onResume();
        }
    }
}
