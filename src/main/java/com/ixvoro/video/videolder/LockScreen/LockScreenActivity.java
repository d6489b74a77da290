package com.ixvoro.video.videolder.LockScreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.ixvoro.video.videolder.R;

import java.util.List;

/**
 * The lock screen, over the "Offline" image or the bundled bg. It asks for what the active lock
 * stored: the PIN (SharedP), the fingerprint lock's PIN (SharedFinPin) or the pattern (SharedPat),
 * and closes only on a match; the plain lock closes on its button.
 */
public class LockScreenActivity extends AppCompatActivity {
    ImageView backImage;
    EditText etLockPin;
    PatternLockView patternLock;
    Button btUnlock;
    // What the active lock stored; both stay null for the plain lock.
    String pin, pattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.view_locokscreen);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        backImage = (ImageView) findViewById(R.id.backImage);
        etLockPin = (EditText) findViewById(R.id.etLockPin);
        patternLock = (PatternLockView) findViewById(R.id.patternLock);
        btUnlock = (Button) findViewById(R.id.btUnlock);

        // The image the wallpaper screens stored as Base64 PNG.
        String offline = getSharedPreferences("Offline", Context.MODE_PRIVATE).getString("Offline", null);
        if (offline != null) {
            byte[] b = Base64.decode(offline, Base64.DEFAULT);
            backImage.setImageBitmap(BitmapFactory.decodeByteArray(b, 0, b.length));
        } else {
            backImage.setImageResource(R.drawable.bg);
        }

        // Each lock marks itself active under "checked" and the others clear theirs; the
        // fingerprint lock is marked in SharedFinger and keeps its PIN in SharedFinPin.
        SharedPreferences sharedPreferencesP = getSharedPreferences("SharedP", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferencesFinger = getSharedPreferences("SharedFinger", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferencesPat = getSharedPreferences("SharedPat", Context.MODE_PRIVATE);
        if (sharedPreferencesP.getString("checked", null) != null) {
            pin = sharedPreferencesP.getString("pin", null);
        } else if (sharedPreferencesFinger.getString("checked", null) != null) {
            pin = getSharedPreferences("SharedFinPin", Context.MODE_PRIVATE).getString("pin", null);
        } else if (sharedPreferencesPat.getString("checked", null) != null) {
            pattern = sharedPreferencesPat.getString("pat", null);
        }
        etLockPin.setVisibility(pin != null ? View.VISIBLE : View.GONE);
        patternLock.setVisibility(pattern != null ? View.VISIBLE : View.GONE);
        btUnlock.setVisibility(pattern != null ? View.GONE : View.VISIBLE);

        btUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pin == null || TextUtils.equals(etLockPin.getText().toString(), pin)) {
                    finish();
                }
            }
        });
        patternLock.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> drawn) {
                if (TextUtils.equals(PatternLockUtils.patternToString(patternLock, drawn), pattern)) {
                    finish();
                }
            }

            @Override
            public void onCleared() {

            }
        });
    }

    /**
     * Back does not leave the lock screen; only a match does.
     */
    @Override
    public void onBackPressed() {
    }
}
