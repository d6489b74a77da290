/*
 * Screen that saves a PIN for the finger-and-PIN lock mode and marks that mode as the active one.
 * On a non-empty entry, the click handler sets the ISLOCK flag and stores the PIN and a "checked"
 * marker in SharedFinPin. It also puts a marker in SharedFinger, then removes the markers and
 * stored secrets in the SharedSL, SharedP and SharedPat files, so no other mode stays marked. It
 * ends by starting the lock screen service and moving to SettingActivity.
 */
package com.ixvoro.video.videolder.LockActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvoro.video.videolder.Activities.SettingActivity;
import com.ixvoro.video.videolder.LockScreen.Lockscreen;
import com.ixvoro.video.videolder.LockScreen.SharedPreferencesUtil;
import com.ixvoro.video.videolder.R;

public class FingerPinLock extends AppCompatActivity {
    Button btPin;
    EditText etPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_pin_lock);
        etPin = findViewById(R.id.editTextFingerPIN);
        btPin = findViewById(R.id.ButtonFingerPIN);
        btPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Pin = etPin.getText().toString();
                // Only an empty entry is rejected; length and digits are not checked here, so "12"
                // is stored as typed.
                if (TextUtils.isEmpty(Pin)) {
                    Toast.makeText(FingerPinLock.this, "Please Enter PIN 4 Digit Code", Toast.LENGTH_SHORT).show();
                } else {

                    SharedPreferencesUtil.setBoolean("ISLOCK", true);

                    // apply() queues the write to disk in the background, so the handler continues
                    // at once; the marker value equals the file's own name.
                    SharedPreferences sharedPreferences = getSharedPreferences("SharedFinPin", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("pin", Pin);
                    editor.putString("checked", "SharedFinPin");
                    editor.apply();

                    SharedPreferences sharedPreferencesr = getSharedPreferences("SharedFinger", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorr = sharedPreferencesr.edit();
                    editorr.putString("checked", "SharedFinger");
                    editorr.apply();

                    Toast.makeText(FingerPinLock.this, "Pattern Set Successfully", Toast.LENGTH_SHORT).show();

                    // Clearing the other modes' markers keeps this mode the only one marked;
                    // commit() writes each removal synchronously before continuing.
                    SharedPreferences sharedPreferencess = getSharedPreferences("SharedSL", Context.MODE_PRIVATE);
                    sharedPreferencess.edit().remove("checked").commit();

                    SharedPreferences sharedPreferencessP = getSharedPreferences("SharedP", Context.MODE_PRIVATE);
                    sharedPreferencessP.edit().remove("checked").commit();
                    sharedPreferencessP.edit().remove("pin").commit();

                    SharedPreferences sharedPreferencesPat = getSharedPreferences("SharedPat", Context.MODE_PRIVATE);
                    sharedPreferencesPat.edit().remove("checked").commit();
                    sharedPreferencesPat.edit().remove("pat").commit();

                    Lockscreen.getInstance(getApplicationContext()).startLockscreenService();
                    Lockscreen.getInstance(getApplicationContext()).startLockscreenService();
                    // finish() drops this screen from the back stack; the Intent is still launched
                    // from this activity's context.
                    finish();
                    startActivity(new Intent(FingerPinLock.this, SettingActivity.class));
                }
            }
        });

    }
}
