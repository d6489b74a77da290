/*
 * Screen where the user draws a pattern to become the active lock. The PatternLockView listener
 * keeps the last completed drawing as a string in final_pattern, and the button handler reads that
 * field, so the two share it across calls. On save, the handler sets the ISLOCK flag and writes
 * the pattern both to Paper storage and to the SharedPat preferences with a "checked" marker. It
 * then clears the markers and secrets in the SharedSL, SharedP, SharedFinger and SharedFinPin
 * files, starts the lock screen service and moves to SettingActivity.
 */
package com.ixvoro.video.videolder.LockActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.ixvoro.video.videolder.Activities.SettingActivity;
import com.ixvoro.video.videolder.LockScreen.Lockscreen;
import com.ixvoro.video.videolder.LockScreen.SharedPreferencesUtil;
import com.ixvoro.video.videolder.R;

import io.paperdb.Paper;

import java.util.List;

public class PatternActivity extends AppCompatActivity {

    Button button;
    PatternLockView patternLockView;
    String save_pattern_key = "Pattern Key";
    /**
     * String form of the last completed pattern, as produced by PatternLockUtils.patternToString;
     * onCleared leaves it unchanged, so clearing the view keeps the earlier value.
     */
    String final_pattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        button = findViewById(R.id.btPattern);
        patternLockView = findViewById(R.id.pattern_lock);
        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // Overwritten on each completed drawing; null until a pattern is completed.
                final_pattern = PatternLockUtils.patternToString(patternLockView, pattern);

            }

            @Override
            public void onCleared() {

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved before a pattern has been drawn.
                if (final_pattern == null) {
                    Toast.makeText(PatternActivity.this, "Please Draw a Pattern", Toast.LENGTH_SHORT).show();
                    return;
                }

                SharedPreferencesUtil.setBoolean("ISLOCK", true);

                // Paper must be initialised with a context before book() is used; the pattern is
                // stored under "pat", the same key used in SharedPat.
                Paper.init(getApplicationContext());
                Paper.book().write("pat", final_pattern);

                // apply() writes these two entries asynchronously; the marker value is the file's
                // own name.
                SharedPreferences sharedPreferences = getSharedPreferences("SharedPat", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("pat", final_pattern);
                editor.putString("checked", "SharedPat");
                editor.apply();
                Toast.makeText(PatternActivity.this, "Pattern Set Successfully", Toast.LENGTH_SHORT).show();

                // Removing the other modes' markers, and the PIN stored with two of them, leaves
                // SharedPat as the only marked mode; each commit() writes synchronously.
                SharedPreferences sharedPreferencess = getSharedPreferences("SharedSL", Context.MODE_PRIVATE);
                sharedPreferencess.edit().remove("checked").commit();

                SharedPreferences sharedPreferencessP = getSharedPreferences("SharedP", Context.MODE_PRIVATE);
                sharedPreferencessP.edit().remove("checked").commit();
                sharedPreferencessP.edit().remove("pin").commit();

                SharedPreferences sharedPreferencesfing = getSharedPreferences("SharedFinger", Context.MODE_PRIVATE);
                sharedPreferencesfing.edit().remove("checked").commit();

                SharedPreferences sharedPreferencesFinPin = getSharedPreferences("SharedFinPin", Context.MODE_PRIVATE);
                sharedPreferencesFinPin.edit().remove("checked").commit();
                sharedPreferencesFinPin.edit().remove("pin").commit();


                Lockscreen.getInstance(getApplicationContext()).startLockscreenService();
                // finish() takes this screen off the back stack before SettingActivity is opened
                // from its context.
                finish();
                startActivity(new Intent(PatternActivity.this, SettingActivity.class));

            }
        });

    }


}
