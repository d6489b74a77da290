/*
 * Settings screen with five toggles: pin, pattern and fingerprint lock, a general lock-screen
 * switch, and a background switch. Each toggle's state lives as a "checked" string in its own
 * private preferences file. shared() copies those files onto the toggles, and onCreate then
 * attaches listeners that send each change to one handler. Turning a lock type on closes this
 * screen and opens that type's setup activity. Turning it off deletes its stored values, sets
 * ISLOCK false and stops the lock-screen service. lockService(true) clears the three lock types,
 * and backGround(true) deletes the offline image that image_set_activity stores.
 */
package com.ixvoro.video.videolder.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ixvoro.video.videolder.LockActivity.FingerPinLock;
import com.ixvoro.video.videolder.LockActivity.PatternActivity;
import com.ixvoro.video.videolder.LockActivity.PinLockActivity;
import com.ixvoro.video.videolder.LockScreen.Lockscreen;
import com.ixvoro.video.videolder.LockScreen.SharedPreferencesUtil;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.service.Day_service;
import com.ixvoro.video.videolder.service.Hour_service;
import com.ixvoro.video.videolder.service.Month_service;
import com.ixvoro.video.videolder.service.Week_service;

public class SettingActivity extends AppCompatActivity {

    /**
     * Application context, passed to the preferences helper, the Lockscreen singleton and toasts,
     * so these calls get a context that outlives this activity.
     */
    private Context mContext = null;
    private ToggleButton mSwitchd;
    private ToggleButton mSwitchdBack;
    /**
     * Toggles for the three lock types; lockService unchecks all of them when the general
     * lock-screen switch turns on.
     */
    private ToggleButton mPinLock, mPattern, mFingerPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Best HD Wallpaper");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mContext = getApplicationContext();
        // Called before any listener exists, so the helper is initialised before any handler can
        // call setBoolean.
        SharedPreferencesUtil.init(mContext);
        mPinLock = (ToggleButton) findViewById(R.id.switch_pin);
        mPattern = (ToggleButton) findViewById(R.id.switch_pattern);
        mFingerPrint = (ToggleButton) findViewById(R.id.switch_fingerPrint);
        mSwitchd = (ToggleButton) findViewById(R.id.switch_locksetting);
        mSwitchdBack = (ToggleButton) findViewById(R.id.switch_ChangeBack);
        // shared() runs before the listeners are attached, so restoring the saved state runs no
        // handler. With the order reversed, a restored change would fire its listener: checking
        // the pin toggle would call pinLock(true), closing this screen and opening the pin setup.
        shared();
        mPattern.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                patternLock(isChecked);
            }
        });
        mFingerPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fingerPrintLock(isChecked);
            }
        });
        mPinLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pinLock(isChecked);
            }
        });
        mSwitchd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                lockService(isChecked);
            }
        });
        mSwitchdBack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                backGround(isChecked);
            }
        });

    }


    /**
     * Restores the five toggles from their preference files. Fingerprint, lock-screen and
     * background count as on only when "checked" holds the exact marker ("SharedFinger",
     * "CheckedSL", "CheckedB"). Pin and pattern count as on for any non-null "checked" value. A
     * missing file or key reads as null and leaves the toggle off.
     */
    private void shared() {
        SharedPreferences sharedPreferencesFinger = getSharedPreferences("SharedFinger", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferencesPat = getSharedPreferences("SharedPat", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferencesSL = getSharedPreferences("SharedSL", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferencesP = getSharedPreferences("SharedP", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferencesB = getSharedPreferences("SharedB", Context.MODE_PRIVATE);
        if (sharedPreferencesFinger.getString("checked", null) != null && TextUtils.equals(sharedPreferencesFinger.getString("checked", null), "SharedFinger")) {
            mFingerPrint.setChecked(true);
        } else {
            mFingerPrint.setChecked(false);
        }
        if (sharedPreferencesSL.getString("checked", null) != null && TextUtils.equals(sharedPreferencesSL.getString("checked", null), "CheckedSL")) {
            mSwitchd.setChecked(true);
        } else {
            mSwitchd.setChecked(false);
        }
        if (sharedPreferencesP.getString("checked", null) != null) {
            mPinLock.setChecked(true);
        } else {
            mPinLock.setChecked(false);
        }
        if (sharedPreferencesPat.getString("checked", null) != null) {
            mPattern.setChecked(true);
        } else {
            mPattern.setChecked(false);
        }

        if (sharedPreferencesB.getString("checked", null) != null && TextUtils.equals(sharedPreferencesB.getString("checked", null), "CheckedB")) {
            mSwitchdBack.setChecked(true);
        } else {
            mSwitchdBack.setChecked(false);
        }


    }

    /**
     * Enabling writes nothing here: this screen closes and the pin setup activity opens, and
     * shared() shows the toggle on later only if "SharedP" then holds a "checked" value. Disabling
     * removes "checked" and "pin" from "SharedP", clears ISLOCK and stops the lock-screen service.
     */
    private void pinLock(boolean isChecked) {
        if (isChecked) {
            finish();
            startActivity(new Intent(this, PinLockActivity.class));
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("SharedP", Context.MODE_PRIVATE);

            sharedPreferences.edit().remove("checked").commit();
            sharedPreferences.edit().remove("pin").commit();
            SharedPreferencesUtil.setBoolean("ISLOCK", false);
            Lockscreen.getInstance(mContext).stopLockscreenService();
        }

    }

    /**
     * When enabling on API levels below 23, nothing happens. From API 23 on, the device needs a
     * fingerprint sensor and at least one enrolled finger. With none enrolled, the system security
     * settings open so one can be added; with one enrolled, the fingerprint setup activity
     * replaces this screen.
     */
    private void fingerPrintLock(boolean isChecked) {

        if (isChecked) {
            // FingerprintManager and its system service exist only from API 23.
            if (Build.VERSION.SDK_INT >= 23) {
                FingerprintManager fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                    // Without the fingerprint permission the lock cannot be set up
                    return;
                }
                // A device without a fingerprint service gives no manager.
                if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                    Toast.makeText(mContext, "Finger Print lock is't Supporting", Toast.LENGTH_SHORT).show();
                } else {
                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        Toast.makeText(mContext, "Not enrolled", Toast.LENGTH_SHORT).show();
                        startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 0);
                    } else {
                        finish();
                        startActivity(new Intent(this, FingerPinLock.class));


                    }
                }
            }

        } else {
            // Disabling clears two files: the marker in "SharedFinger" that shared() reads, and
            // the "checked" and "pin" values in "SharedFinPin".
            SharedPreferences sharedPreferencesF = getSharedPreferences("SharedFinPin", Context.MODE_PRIVATE);

            SharedPreferences sharedPreferences = getSharedPreferences("SharedFinger", Context.MODE_PRIVATE);

            sharedPreferences.edit().remove("checked").commit();
            sharedPreferencesF.edit().remove("checked").commit();
            sharedPreferencesF.edit().remove("pin").commit();
            SharedPreferencesUtil.setBoolean("ISLOCK", false);
            Lockscreen.getInstance(mContext).stopLockscreenService();
        }

    }


    /**
     * Same shape as pinLock, but for the pattern setup activity and the "checked" and "pat" keys
     * of "SharedPat".
     */
    private void patternLock(boolean isChecked) {
        if (isChecked) {

            finish();
            startActivity(new Intent(this, PatternActivity.class));
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("SharedPat", Context.MODE_PRIVATE);

            sharedPreferences.edit().remove("checked").commit();
            sharedPreferences.edit().remove("pat").commit();
            SharedPreferencesUtil.setBoolean("ISLOCK", false);
            Lockscreen.getInstance(mContext).stopLockscreenService();
        }

    }


    /**
     * Turning the lock-screen switch on stores the "CheckedSL" marker, then deletes the
     * fingerprint marker and the stored pin and pattern. Those three lock types end up off both on
     * disk and on screen.
     */
    private void lockService(boolean isChecked) {
        if (isChecked) {
            SharedPreferences sharedPreferencess = getSharedPreferences("SharedSL", Context.MODE_PRIVATE);
            // apply writes to disk in the background while the removals below use commit, which
            // writes at once; both change the in-memory values immediately, so later reads see
            // them either way.
            SharedPreferences.Editor editor = sharedPreferencess.edit();
            editor.putString("checked", "CheckedSL");
            editor.apply();

            SharedPreferences sharedPreferencesF = getSharedPreferences("SharedFinger", Context.MODE_PRIVATE);


            sharedPreferencesF.edit().remove("checked").commit();

            SharedPreferences sharedPreferences = getSharedPreferences("SharedP", Context.MODE_PRIVATE);


            sharedPreferences.edit().remove("checked").commit();
            sharedPreferences.edit().remove("pin").commit();

            SharedPreferences sharedPreferencespat = getSharedPreferences("SharedPat", Context.MODE_PRIVATE);


            sharedPreferencespat.edit().remove("checked").commit();
            sharedPreferencespat.edit().remove("pat").commit();
            // Unchecking these fires their listeners, which run pinLock(false), fingerPrintLock(false)
            // and patternLock(false). Those set ISLOCK false and stop the service. So ISLOCK must be
            // set true and the service started after these calls, or they would be undone.
            mPinLock.setChecked(false);
            mFingerPrint.setChecked(false);
            mPattern.setChecked(false);

            SharedPreferencesUtil.setBoolean("ISLOCK", true);
            Lockscreen.getInstance(mContext).startLockscreenService();
        } else {
            // Turning the switch off removes only its marker and stops the service; the lock-type
            // preferences and ISLOCK are left as they are.
            SharedPreferences sharedPreferences = getSharedPreferences("SharedSL", Context.MODE_PRIVATE);
            sharedPreferences.edit().remove("checked").commit();

            Lockscreen.getInstance(mContext).stopLockscreenService();
        }

    }

    /**
     * The background switch and a stored offline image exclude each other. Turning the switch on
     * deletes the "Offline" image saved by image_set_activity, stops Hour_service, Day_service,
     * Week_service and Month_service, and clears the "checked" markers in SharedH, SharedD,
     * SharedW and SharedM. Turning it off removes its own marker and the "Offline" image as well.
     */
    private void backGround(boolean isChecked) {
        if (isChecked) {
            SharedPreferences sharedPreferences = getSharedPreferences("SharedB", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("checked", "CheckedB");
            editor.apply();

            SharedPreferences sharedPreferencesOff = getApplicationContext().getSharedPreferences("Offline", Context.MODE_PRIVATE);
            sharedPreferencesOff.edit().remove("Offline").commit();
            stopService(new Intent(this, Hour_service.class));
            stopService(new Intent(this, Day_service.class));
            stopService(new Intent(this, Week_service.class));
            stopService(new Intent(this, Month_service.class));

            SharedPreferences sharedPreferencesH = getSharedPreferences("SharedH", Context.MODE_PRIVATE);
            SharedPreferences sharedPreferencesD = getSharedPreferences("SharedD", Context.MODE_PRIVATE);
            SharedPreferences sharedPreferencesW = getSharedPreferences("SharedW", Context.MODE_PRIVATE);
            SharedPreferences sharedPreferencesM = getSharedPreferences("SharedM", Context.MODE_PRIVATE);

            sharedPreferencesH.edit().remove("checked").commit();
            sharedPreferencesD.edit().remove("checked").commit();
            sharedPreferencesW.edit().remove("checked").commit();
            sharedPreferencesM.edit().remove("checked").commit();

        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("SharedB", Context.MODE_PRIVATE);
            sharedPreferences.edit().remove("checked").commit();
            SharedPreferences sharedPreferencesOff = getApplicationContext().getSharedPreferences("Offline", Context.MODE_PRIVATE);
            sharedPreferencesOff.edit().remove("Offline").commit();
        }

    }

    /**
     * The up arrow (android.R.id.home) finishes this screen; every item, including that one, still
     * reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
