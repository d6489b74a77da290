/*
 * Binds each APK_Model in the given list to a card_apk cell: the icon is loaded with Glide from
 * getIcon, and a tap opens getLink with an ACTION_VIEW intent. The list is stored by reference, so
 * changes the caller makes show after a notify call. AdaptarHorizontal reuses it unchanged.
 */
package com.ixvoro.video.videolder.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvoro.video.videolder.MOdels.APK_Model;
import com.ixvoro.video.videolder.R;

import java.util.ArrayList;

/**
 * The icons of PlayStore's apps, games or themes; tapping one opens the entry's link.
 */
public class AdaptarAllApk extends RecyclerView.Adapter<AdaptarAllApk.ViewHolder> {
    Context context;
    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it directly, so it must not
     * be null.
     */
    ArrayList<APK_Model> modelList;
    private LayoutInflater mInflater;

    public AdaptarAllApk(Context context, ArrayList<APK_Model> modelList) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.card_apk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can capture this row's model; a recycled holder gets a new
        // listener on every bind.
        final APK_Model model = modelList.get(position);
        Glide.with(context).load(model.getIcon()).into(holder.icon);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles the link, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.ivApkIcon);
        }
    }
}
