/*
 * Binds each wallpaper URL to a gif_card. The card's Download button either starts a
 * DownloadManager download or asks the hosting activity for a rewarded video, depending on the
 * point balance held at construction. The context must be a MainActivityGif, as the click handler
 * casts to it, and the adapter tells that activity the chosen URL before queuing the download.
 */
package com.ixvoro.video.videolder.VideoWallpaper;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixvoro.video.videolder.R;

import java.util.ArrayList;

/**
 * The live wallpapers, each with its download: with points left it downloads; with none, the
 * rewarded video is offered instead.
 */
public class Adapter_Gif extends RecyclerView.Adapter<Adapter_Gif.ViewHolder> {
    Context context;
    ArrayList<String> arrayList;
    /**
     * The balance as handed in; MainActivityGif's later rewards do not reach it.
     */
    int points;
    private LayoutInflater mInflater;

    public Adapter_Gif(Context context, ArrayList<String> arrayList, int points) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.arrayList = arrayList;
        this.points = points;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gif_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Held as final so each button's listener keeps the URL of the row it was bound to; a
        // reused holder gets a new listener on rebind.
        final String url = arrayList.get(position);
        // Glide plays an animated GIF as it loads it.
        Glide.with(context).load(url).into(holder.imageView);
        holder.Download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that is not a MainActivityGif throws ClassCastException here on the
                // first tap.
                MainActivityGif activity = (MainActivityGif) context;
                // The adapter never changes points itself, so one positive balance lets every card
                // download.
                if (points > 0) {
                    activity.getfileurl(url);
                    downloadFile(url);
                } else {
                    activity.showRewardedVideo();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        Button Download;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.gifIMG);
            Download = (Button) itemView.findViewById(R.id.Download);
        }
    }

    /**
     * Into DCIM/Wallpapers (made by MainActivityGif), under the file's own name.
     */
    public void downloadFile(String uRl) {
        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri downloadUri = Uri.parse(uRl);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setTitle("Downloading Wallpaper")
                .setDescription("Your Wallpaper is Downloading...")
                .setDestinationInExternalPublicDir("/DCIM/Wallpapers", downloadUri.getLastPathSegment());

        // enqueue returns at once; the system service runs the download and shows a notification
        // with the title and description set above.
        mgr.enqueue(request);
        Toast.makeText(context, "Downloading Start...", Toast.LENGTH_SHORT).show();
    }
}
