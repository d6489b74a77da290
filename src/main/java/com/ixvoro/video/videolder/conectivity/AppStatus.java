/*
 * Answers connectivity queries through one shared instance. Each getInstance call replaces that
 * instance's context with the application context.
 */
package com.ixvoro.video.videolder.conectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online now.
 */
public class AppStatus {

    private static AppStatus instance = new AppStatus();
    private Context context;

    public static AppStatus getInstance(Context ctx) {
        // The application context keeps no activity alive through the static instance.
        instance.context = ctx.getApplicationContext();
        return instance;
    }

    /**
     * True when the active network is connected.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network the manager gives null, which counts as offline.
        return netInfo != null && netInfo.isConnected();
    }
}
