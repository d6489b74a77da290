package com.ixvoro.video.videolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Typed values in the app's default SharedPreferences. A list is stored as one string, its items
 * joined by a separator that ordinary text does not contain.
 */
public class TinyDB {

    private static final String LIST_SEPARATOR = "‚‗‚";

    private SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * An unknown key gives an empty list.
     */
    public ArrayList<String> getListString(String key) {
        String joined = preferences.getString(key, "");
        if (joined.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(TextUtils.split(joined, LIST_SEPARATOR)));
    }

    public void putListString(String key, ArrayList<String> stringList) {
        preferences.edit().putString(key, TextUtils.join(LIST_SEPARATOR, stringList)).apply();
    }

    /**
     * An unknown key gives false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
