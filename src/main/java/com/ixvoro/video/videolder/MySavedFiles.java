package com.ixvoro.video.videolder;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvoro.video.videolder.adapters.ListAdapter;
import com.ixvoro.video.videolder.adapters.RecyclerViewJSONAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The files downloaded into the public UltraVideoDownloaderPro folder, with name and size; a tap
 * opens the file with an app for its type. BrowseWhatsAppStatus is this list on another folder with
 * another tap.
 */
public class MySavedFiles extends AppCompatActivity {
    ListView listView;
    ArrayList<File> fileList = new ArrayList<>();

    protected File getFolder() {
        return Environment.getExternalStoragePublicDirectory("UltraVideoDownloaderPro");
    }

    protected void onFileClick(File file, View view) {
        new RecyclerViewJSONAdapter(this, null).openFile(file, view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_saved_files);
        listView = (ListView) findViewById(R.id.listview);
        // A missing folder lists nothing; hidden files (such as .nomedia) are left out.
        File[] files = getFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.getName().startsWith(".")) {
                    fileList.add(file);
                }
            }
        }
        listView.setAdapter(new ListAdapter(this, fileList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onFileClick(fileList.get(position), view);
            }
        });
    }
}
