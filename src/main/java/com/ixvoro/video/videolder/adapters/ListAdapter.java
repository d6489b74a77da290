/*
 * Shows a list of files in a ListView, one row per File, with a video thumbnail, the file name and
 * a size in Kb or Mb. The list is held by reference, so changes to it appear once the owner calls
 * notifyDataSetChanged. getFolderSize is static and also works on directories by summing their
 * contents.
 */
package com.ixvoro.video.videolder.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.video.videolder.R;

import java.io.File;
import java.util.List;

public class ListAdapter extends BaseAdapter {
    Context context;
    List<File> list;

    public ListAdapter(Context context,  List<File> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter offers no stable ids to tell rows apart.
        return 0;
    }

    /**
     * Inflates a new row on every call instead of reusing convertView, and builds the thumbnail
     * from the file on the calling thread each time.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.single_row, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivFileImage);
        TextView textfile = (TextView) view.findViewById(R.id.tvFileName);
        TextView fileSize = (TextView) view.findViewById(R.id.tvFileSize);
        // createVideoThumbnail returns null when the path cannot be decoded as a video, for
        // example a directory, which leaves the image view empty.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(list.get(position).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
        imageView.setImageBitmap(bitmap);
        textfile.setText(list.get(position).getName());
        // Gives whole kilobytes by integer division, then switches to Mb from 1024 Kb up.
        // 5,242,880 bytes gives 5120 Kb and shows "5 Mb", while 1,900,000 bytes gives 1855 Kb and
        // shows "1 Mb" because the remainder is dropped.
        long Filesize = getFolderSize(list.get(position)) / 1024;
        String size = "";
        if (Filesize >= 1024) size = (Filesize / 1024) + " Mb";
        else size = Filesize + " Kb";
        fileSize.setText(size);

        return view;
    }

    /**
     * Adds up file lengths depth first: a plain file returns its own length, and a directory
     * returns the sum over its children. A folder holding files of 300 and 700 bytes yields 1000,
     * and a path that does not exist returns 0 from length().
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        if (dir.isDirectory()) {
            // listFiles() returns null when a directory cannot be read; it then counts as empty.
            File[] files = dir.listFiles();
            if (files != null) for (File file : files) {
                size += getFolderSize(file);
            }
        } else {
            size = dir.length();
        }
        return size;
    }
}
