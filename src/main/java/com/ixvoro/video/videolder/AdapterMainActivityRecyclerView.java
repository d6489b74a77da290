/*
 * Keeps recordList as the one list behind all positions, with the loading footer stored in it as
 * an empty record at the end. isLoadingAdded marks whether that last slot is the footer, and
 * getItemViewType, removeLoadingFooter and onBindViewHolder all depend on it. Callers must remove
 * the footer before adding the next page; otherwise new records land after it, and the last real
 * record is taken for the footer.
 */
package com.ixvoro.video.videolder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvoro.video.videolder.Gettopdownloadmodel.VideoDownloaderPostedRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The main top and trending lists: a row per record (thumbnail, title, download count) whose
 * download, share and open actions go to MainActivity. While more pages may come, the list ends
 * with a loading footer, an empty record shown as a spinner.
 */
public class AdapterMainActivityRecyclerView extends RecyclerView.Adapter<AdapterMainActivityRecyclerView.RecyclerViewHolder> {
    /**
     * View types: the footer row is LOADING, every other row is ITEM.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    MainActivity activity;
    ArrayList<VideoDownloaderPostedRecord> recordList;
    /**
     * True only while the last element of recordList is the empty footer record.
     */
    private boolean isLoadingAdded = false;

    public AdapterMainActivityRecyclerView(MainActivity activity) {
        this.activity = activity;
        this.recordList = new ArrayList<>();
    }

    public void add(VideoDownloaderPostedRecord record) {
        recordList.add(record);
        // Notifies only the new position, so existing rows are not rebound.
        notifyItemInserted(recordList.size() - 1);
    }

    /**
     * Copies the records in, so the caller may clear its list afterwards.
     */
    public void addAll(List<VideoDownloaderPostedRecord> records) {
        for (VideoDownloaderPostedRecord record : records) {
            add(record);
        }
    }

    /**
     * The flag is a boolean, not a count, so call this at most once per page; a second call would
     * add an empty record that removeLoadingFooter never takes off.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new VideoDownloaderPostedRecord());
    }

    public void removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false;
            // The footer is taken to be the last element, which holds only if nothing was added
            // since addLoadingFooter.
            int position = recordList.size() - 1;
            recordList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 10 real records plus the footer give size 11, so position 10 is LOADING and
        // positions 0 to 9 are ITEM.
        return (isLoadingAdded && position == recordList.size() - 1) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            // A bare ProgressBar, so every findViewById in the holder returns null.
            return new RecyclerViewHolder(new ProgressBar(parent.getContext()));
        }
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_main_activity_recycler_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        // Footer rows stop here, before any of the holder's null views is touched.
        if (getItemViewType(position) == LOADING) {
            return;
        }
        final VideoDownloaderPostedRecord record = recordList.get(position);
        holder.txtTitle.setText(record.getTitle());
        // A null count shows an empty text rather than "null Downloads".
        holder.txtCount.setText(record.getCount() == null ? "" : record.getCount() + " Downloads");
        // Thumbnails may come wrapped in doubled single quotes, which the sliders strip as well.
        if (record.getThumbnail() != null) {
            Glide.with(activity).load(record.getThumbnail().replaceAll("''", "")).into(holder.imgThumb);
        }

        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.increaseMYClick();
                // getAdapterPosition is read at click time, not at bind time, so it matches the
                // row's current place after rows above it are inserted or removed.
                activity.getMyPositionAdapter(holder.getAdapterPosition());
                activity.getmydownlink(record.getVideoUrl(), holder.getAdapterPosition(), holder);
            }
        });
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getshareTitleandLink(record.getTitle(), record.getVideoUrl());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.increaseMYClick();
                // Opening a video counts as a click, like downloading, while sharing does not.
                activity.openMyVideo(record.getVideoUrl(), record.getThumbnail(), record.getTitle());
            }
        });
    }

    /**
     * The footer's holder wraps a bare spinner, so its views are null.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView txtTitle, txtCount;
        Button btnDownload, btnShare;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumb);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtCount = (TextView) itemView.findViewById(R.id.txtCount);
            btnDownload = (Button) itemView.findViewById(R.id.btnDownload);
            btnShare = (Button) itemView.findViewById(R.id.btnShare);
        }
    }
}
