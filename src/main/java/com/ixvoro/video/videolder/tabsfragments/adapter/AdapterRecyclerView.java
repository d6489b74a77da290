/*
 * Binds a list of ModelFilmYouTube entries to RecyclerView rows. Each row is inflated from
 * film_youtube_row, and ViewHolder finds its four views once. onBindViewHolder then fills those
 * views from the entry at that position. The adapter keeps the list it was given, not a copy, so
 * entries the caller adds appear once the caller notifies the adapter. Tapping a row starts an
 * ACTION_VIEW intent for the entry's video id on YouTube's watch page.
 */
package com.ixvoro.video.videolder.tabsfragments.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.tabsfragments.model.ModelFilmYouTube;

import java.util.ArrayList;

/**
 * Rows of YouTube videos (thumbnail, title, duration, views); tapping a row opens the video.
 */
public class AdapterRecyclerView extends RecyclerView.Adapter<AdapterRecyclerView.ViewHolder> {
    /**
     * Held by reference. getItemCount and onBindViewHolder read it live, so a change in its size
     * must be followed by a notify call before the next layout.
     */
    ArrayList<ModelFilmYouTube> modelList;
    Context context;
    private LayoutInflater mInflater;

    /**
     * The inflater is taken once from this context, and onClick later starts activities from the
     * same context.
     */
    public AdapterRecyclerView(ArrayList<ModelFilmYouTube> modelList, Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.modelList = modelList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params be built for it.
        View view = mInflater.inflate(R.layout.film_youtube_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the click listener below captures this row's entry. Each bind sets a new
        // listener, replacing the one from the holder's previous position.
        final ModelFilmYouTube model = modelList.get(position);
        Glide.with(context).load(model.getThumnail()).into(holder.thumnail);
        holder.title.setText(model.getTitle());
        holder.duration.setText(model.getDuration());
        // The count is shown exactly as it was sent, with no number formatting: for example "1532"
        // becomes "1532 views".
        holder.view.setText(model.getView() + " views");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video id is appended to the watch address, so id abc gives watch?v=abc. The
                // system picks whichever app or browser handles that address.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + model.getVid_id())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Caches the four views of one inflated row, so binding only sets values. The field named view
     * is the views-count text, not a View of the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumnail;
        TextView title, duration, view;

        ViewHolder(View itemView) {
            super(itemView);
            thumnail = (ImageView) itemView.findViewById(R.id.thumnail);
            title = (TextView) itemView.findViewById(R.id.title);
            duration = (TextView) itemView.findViewById(R.id.duration);
            view = (TextView) itemView.findViewById(R.id.views);
        }
    }
}
