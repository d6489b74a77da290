/*
 * RecyclerView adapter over an Off_Models list handed in by the caller. Each row loads the model's
 * image URL into its card with Glide, and the row's download icon queues that same URL with the
 * system DownloadManager. The constructor keeps the caller's list reference, so later changes to
 * that list show up only after a notify call. The click handler casts context to
 * ActivityCategoryMain, so the adapter must be built with that activity.
 */
package com.ixvoro.video.videolder.StatusApp;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixvoro.video.videolder.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.ArrayList;

public class AdaptarAll2 extends RecyclerView.Adapter<AdaptarAll2.ViewHolder> {
    private LayoutInflater mInflater;

    Context context;
    ArrayList<Off_Models> modelList;
    Bitmap bmp;

    public AdaptarAll2(Context context, ArrayList<Off_Models> modelList) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.modelList = modelList;

    }

    @Override
    public AdaptarAll2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.status_card_status, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

/**
 * Ids are just positions, so they change whenever entries shift.
 */
public long getItemId(int position) {
    return position;
}

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder made for a
     * different position; onCreateViewHolder ignores the type and inflates the same card each
     * time.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Off_Models model = modelList.get(position);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);


        // The bitmap is set into the holder's view when Glide delivers it, after binding has
        // returned.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
            holder.imageView.setImageBitmap(bitmap);
            }
        };

        Glide.with(context).load(model.getImage()).asBitmap().into(target);

        holder.Download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityCategoryMain) context).showMyIntersial();
                downloadFile(model.getImage());

            }
        });

    }






    @Override
    public int getItemCount() {
        return modelList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,Download;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.statusIMG);
            Download = (ImageView) itemView.findViewById(R.id.Download);

        }


    }

    /**
     * Makes sure the DCIM status folder exists, then queues the URL for download over Wi-Fi or
     * mobile data but not while roaming. Every download targets the same file name, Status.jpg, in
     * that folder.
     */
    public void downloadFile(String uRl)
    {
        File direct = new File(Environment.getExternalStorageDirectory() + "/DCIM/All Video Downloader/Status");
        if (!direct.exists()) {
            direct.mkdirs();
        }

        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri downloadUri = Uri.parse(uRl);
        DownloadManager.Request request = new DownloadManager.Request(
                downloadUri);

        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("Downloading Wallpaper")
                .setDescription("Your Wallpaper is Downloading...")
                .setDestinationInExternalPublicDir("/DCIM/All Video Downloader/Status", "Status" + ".jpg");

        mgr.enqueue(request);
        // The toast follows the enqueue, not the finished download.
        Toast.makeText(context, "Downloading Start...", Toast.LENGTH_SHORT).show();


    }



}
