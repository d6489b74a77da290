package com.ixvoro.video.videolder;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * The app targets SDK 28, where a device's DownloadManager still accepts any public folder such as
 * UltraVideoDownloaderPro; Robolectric's request shadow refuses non-standard folders by SDK level
 * alone. This shadow keeps the target-28 rule: the folder is made and used.
 */
@Implements(DownloadManager.Request.class)
public class LegacyDownloadRequest extends ShadowDownloadManager.ShadowRequest {
    @RealObject DownloadManager.Request request;

    @Implementation
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        File folder = Environment.getExternalStoragePublicDirectory(dirType);
        folder.mkdirs();
        setDestinationFromBase(folder, subPath);
        return request;
    }
}
