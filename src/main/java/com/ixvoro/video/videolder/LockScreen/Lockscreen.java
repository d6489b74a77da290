package com.ixvoro.video.videolder.LockScreen;

import android.content.Context;
import android.content.Intent;

/**
 * Starts and stops LockscreenService, which shows the lock screen whenever the screen turns off.
 */
public class Lockscreen {
    private Context mContext;

    private Lockscreen(Context context) {
        mContext = context;
    }

    /**
     * Holds nothing but the context, so each call gives a fresh one.
     */
    public static Lockscreen getInstance(Context context) {
        return new Lockscreen(context);
    }

    public void startLockscreenService() {
        mContext.startService(new Intent(mContext, LockscreenService.class));
    }

    public void stopLockscreenService() {
        mContext.stopService(new Intent(mContext, LockscreenService.class));
    }
}
