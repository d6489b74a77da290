package com.ixvoro.video.videolder;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's WallpaperManager for the tests and the start command (in robolectric.properties):
 * Robolectric 4.18.1's own shadow names an SDK 36 class and cannot load on SDK 35. This one keeps
 * the bitmap handed to setBitmap as the home wallpaper.
 */
@Implements(WallpaperManager.class)
public class DeviceWallpaperManager {
    public static Bitmap set;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        set = fullImage;
        return 1;
    }
}
