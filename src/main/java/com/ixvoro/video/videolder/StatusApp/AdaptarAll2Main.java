/*
 * RecyclerView adapter that owns a growing list of Off_Models for the paged status screen.
 * ActivityCategoryMain drives it in a fixed order: addAll for a page, then addLoadingFooter, then
 * removeLoadingFooter before the next page's addAll. The footer is a placeholder Off_Models with
 * no image appended to modelList, while isLoadingAdded keeps getItemCount from counting it.
 * Binding and downloading work as in AdaptarAll2, and a tap casts context to ActivityCategoryMain.
 */
package com.ixvoro.video.videolder.StatusApp;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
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

public class AdaptarAll2Main extends RecyclerView.Adapter<AdaptarAll2Main.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * True while the placeholder sits at the end of modelList; getItemCount subtracts one for it.
     */
    private boolean isLoadingAdded = false;
    private boolean retryPageLoad = false;
    private String errorMsg;
    Context context;
    ArrayList<Off_Models> modelList;
    Bitmap bmp;

    public AdaptarAll2Main(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.modelList = new ArrayList<>();

    }

    @Override
    public AdaptarAll2Main.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.status_card_status, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

public long getItemId(int position) {
    return position;
}

    public int getItemViewType(int position) {
        return position;
    }


    public void add(Off_Models r) {
        modelList.add(r);
        // The entry was just appended, so its index is size minus one.
        notifyItemInserted(modelList.size() - 1);
    }

    public void addAll(ArrayList<Off_Models> moveResults) {
        for (Off_Models result : moveResults) {
            add(result);
        }
    }

    public void remove(Off_Models r) {
        int position = modelList.indexOf(r);
        // indexOf gives -1 for an entry not in the list, and then nothing changes. Off_Models does
        // not override equals, so the match is by object identity.
        if (position > -1) {
            modelList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        isLoadingAdded = false;
        // Removes from the front until the count reaches 0; with no footer counted, every entry
        // goes.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public Off_Models getItem(int position) {
        return modelList.get(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The no-argument constructor leaves image null, which marks this entry as the
        // placeholder.
        add(new Off_Models());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever entry is last, whether or not it is the footer; on an empty list
        // getItem(-1) throws IndexOutOfBoundsException.
        int position = modelList.size() - 1;
        Off_Models result = getItem(position);

        if (result != null) {
            modelList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        // Refreshes the last entry of modelList, which is the footer while one is added.
        notifyItemChanged(modelList.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Off_Models model = modelList.get(position);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);


        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
            holder.imageView.setImageBitmap(bitmap);
            }
        };

        // Only counted rows are bound, so the footer's null image is never loaded while
        // isLoadingAdded is true.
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
       // the loading footer, while added, is left out of the count
       return (modelList == null) ? 0 : modelList.size() - (isLoadingAdded ? 1 : 0);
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
     * Same download as in AdaptarAll2: creates the folder if needed and always saves to Status.jpg
     * there, over Wi-Fi or mobile data but not while roaming.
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
        Toast.makeText(context, "Downloading Start...", Toast.LENGTH_SHORT).show();


    }



}
