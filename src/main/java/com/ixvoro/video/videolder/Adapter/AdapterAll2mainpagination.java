package com.ixvoro.video.videolder.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvoro.video.videolder.Activities.image_set_all;
import com.ixvoro.video.videolder.MOdels.Model;
import com.ixvoro.video.videolder.R;

import java.util.ArrayList;

/**
 * Paging grid of wallpapers for the category fragments: each page is appended with addAll, and
 * tapping an image opens image_set_all with its URL and category.
 */
public class AdapterAll2mainpagination extends RecyclerView.Adapter<AdapterAll2mainpagination.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    ArrayList<Model> modelList;

    public AdapterAll2mainpagination(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.modelList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.card_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    public void add(Model r) {
        modelList.add(r);
        notifyItemInserted(modelList.size() - 1);
    }

    public void addAll(ArrayList<Model> moveResults) {
        for (Model result : moveResults) {
            add(result);
        }
    }

    /**
     * Does nothing: as in AdaptarAll2Main the footer is never shown as a cell, so the next page
     * simply continues the grid.
     */
    public void addLoadingFooter() {
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Model model = modelList.get(position);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(model.getImage()).asBitmap().into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent starter = new Intent(context, image_set_all.class);
                starter.putExtra("img", model.getImage());
                // The category is carried in the model's price field.
                starter.putExtra("category", model.getPrice());
                context.startActivity(starter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageWallpaper);
        }
    }
}
