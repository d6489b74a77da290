package com.ixvoro.video.videolder;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.ixvoro.video.videolder.adapters.RecyclerViewJSONAdapter;

import java.io.File;
import java.io.IOException;

/**
 * The status files WhatsApp keeps on storage; a tap saves a copy into the app's folder
 * UltraVideoDownloaderPro (MySavedFiles' folder).
 */
public class BrowseWhatsAppStatus extends MySavedFiles {

    @Override
    protected File getFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    @Override
    protected void onFileClick(File file, View view) {
        try {
            RecyclerViewJSONAdapter.copyFile(file, new File(super.getFolder(), file.getName()));
            Toast.makeText(this, "Status Saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
