/*
 * Fills a grid of cards, one per Model_View in the given list, and opens the image_set_all screen
 * when a card is tapped. Each bind loads the item's image through Glide as a bitmap into the
 * card's image view and sets the count text. It also attaches a click handler that passes the
 * image value and getPrice on as intent extras.
 */
package com.ixvoro.video.videolder.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.video.videolder.Activities.image_set_all;
import com.ixvoro.video.videolder.MOdels.Model_View;
import com.ixvoro.video.videolder.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;

public class Most_View extends RecyclerView.Adapter<Most_View.ViewHolder> {
    Context context;
    ArrayList<Model_View> modelList;
    Bitmap bmp;

    private LayoutInflater mInflater;

    /**
     * The inflater is built once here from the context and reused for every card in
     * onCreateViewHolder.
     */
    public Most_View(Context context, ArrayList<Model_View> modelList) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.modelList = modelList;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.mInflater.inflate(R.layout.card_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Item ids are the adapter positions themselves.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public int getItemViewType(int position) {
        return position;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        final Model_View model = this.modelList.get(position);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The target writes the bitmap into this holder's image view when Glide finishes loading,
        // which happens after this bind has returned.
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                holder.imageView.setImageBitmap(bitmap);
            }
        };
        Glide.with(this.context).load(model.getImage()).asBitmap().into(target);
        holder.count.setText(model.getCount());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The image value is sent as text under "img", and getPrice is sent under
                // "category".
                String img = String.valueOf(model.getImage());

                Intent starter2 = new Intent(Most_View.this.context, image_set_all.class);
                starter2.putExtra("img", img);
                starter2.putExtra("category", model.getPrice());
                Most_View.this.context.startActivity(starter2);
            }
        });
    }

    public int getItemCount() {
        return this.modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView count;

        /**
         * Looks up the image and count views once per holder, so each bind reuses them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageWallpaper);
            this.count = (TextView) itemView.findViewById(R.id.count);
        }
    }
}
