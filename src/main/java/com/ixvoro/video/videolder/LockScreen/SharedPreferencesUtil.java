package com.ixvoro.video.videolder.LockScreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock screen's own flags (such as "ISLOCK") in one preference file; init must run before the
 * getters and setters.
 */
public class SharedPreferencesUtil {
    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("LockScreen", Context.MODE_PRIVATE);
    }

    public static void setBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }
}
