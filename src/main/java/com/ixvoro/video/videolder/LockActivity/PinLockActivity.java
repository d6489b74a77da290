/*
 * Screen that saves a plain PIN as the active lock. The click handler checks that the field is not
 * empty, sets the ISLOCK flag, and stores the PIN and a "checked" marker in SharedP. It then
 * removes the markers and secrets in the SharedSL, SharedPat, SharedFinger and SharedFinPin files,
 * so only this mode stays marked. Finally it starts the lock screen service and moves to
 * SettingActivity.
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

public class PinLockActivity extends AppCompatActivity {
    Button btPin;
    EditText etPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock);
        // Gives SharedPreferencesUtil this context in onCreate, before the click handler calls its
        // setBoolean.
        SharedPreferencesUtil.init(this);
        etPin = findViewById(R.id.editTextPIN);
        btPin = findViewById(R.id.ButtonPIN);
        btPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Pin = etPin.getText().toString();
                // Only an empty field is refused; any non-empty text, such as "12", is saved as
                // typed.
                if (TextUtils.isEmpty(Pin)) {
                    Toast.makeText(PinLockActivity.this, "Please Enter PIN 4 Digit Code", Toast.LENGTH_SHORT).show();
                } else {

                    SharedPreferencesUtil.setBoolean("ISLOCK", true);

                    // apply() writes the PIN and marker in the background; the handler goes on
                    // without waiting.
                    SharedPreferences sharedPreferences = getSharedPreferences("SharedP", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("pin", Pin);
                    editor.putString("checked", "SharedP");
                    editor.apply();
                    Toast.makeText(PinLockActivity.this, "Pin Code set Successfully", Toast.LENGTH_SHORT).show();

                    // Each removal uses commit(), which writes synchronously; SharedPat loses its
                    // pattern and SharedFinPin its PIN, along with their markers.
                    SharedPreferences sharedPreferencess = getSharedPreferences("SharedSL", Context.MODE_PRIVATE);
                    sharedPreferencess.edit().remove("checked").commit();

                    SharedPreferences sharedPreferencesss = getSharedPreferences("SharedPat", Context.MODE_PRIVATE);
                    sharedPreferencesss.edit().remove("checked").commit();
                    sharedPreferencesss.edit().remove("pat").commit();

                    SharedPreferences sharedPreferencesfinger = getSharedPreferences("SharedFinger", Context.MODE_PRIVATE);
                    sharedPreferencesfinger.edit().remove("checked").commit();

                    SharedPreferences sharedPreferencesFinPin = getSharedPreferences("SharedFinPin", Context.MODE_PRIVATE);
                    sharedPreferencesFinPin.edit().remove("checked").commit();
                    sharedPreferencesFinPin.edit().remove("pin").commit();

                    Lockscreen.getInstance(getApplicationContext()).startLockscreenService();
                    // finish() drops this screen, then SettingActivity is launched from its
                    // still-valid context.
                    finish();
                    startActivity(new Intent(PinLockActivity.this, SettingActivity.class));

                }

            }
        });

    }
}
