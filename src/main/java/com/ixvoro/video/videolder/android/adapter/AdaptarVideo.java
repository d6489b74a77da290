/*
 * Each card holds a VideoView bound to the row's URL and a check icon that reflects the preference
 * ConfirmIncoming reads. Tapping the icon writes that URL to the preference and rebinds every row,
 * so the old pick loses its check and the new one gains it. Only one URL is stored, so at most one
 * card shows checked.
 */
package com.ixvoro.video.videolder.android.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.VideoRingtone.android.ConfirmIncoming;
import com.ixvoro.video.videolder.VideoRingtone.android.preference.PreferenceData;

import java.util.ArrayList;

/**
 * Grid of the video ringtones: each card shows its video (a tap plays or pauses it) and a check
 * that picks it as the video ConfirmIncoming plays for incoming calls.
 */
public class AdaptarVideo extends RecyclerView.Adapter<AdaptarVideo.ViewHolder> {
    Context context;
    ArrayList<String> list;
    private LayoutInflater mInflater;

    public AdaptarVideo(Context context, ArrayList<String> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.video_ringtone_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String url = list.get(position);

        // Each bind sets the URI again, so a recycled holder loads the video of its new row.
        holder.videoView.setVideoURI(Uri.parse(url));
        holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Shows the first frame until the video is tapped.
                holder.videoView.seekTo(1);
            }
        });
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap toggles: a playing video pauses, and a paused or idle one starts from
                // where it stands.
                if (holder.videoView.isPlaying()) {
                    holder.videoView.pause();
                } else {
                    holder.videoView.start();
                }
            }
        });

        // Read on every bind, so the check follows the stored pick after recycling; before any
        // pick this is null and no card matches.
        String picked = PreferenceData.getSharedPreferences(context).getString(ConfirmIncoming.sVideoRingtone, null);
        if (url.equals(picked)) {
            holder.ivSetRingtone.setImageResource(R.drawable.check);
        } else {
            holder.ivSetRingtone.setImageResource(R.drawable.uncheck);
        }
        holder.ivSetRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceData.getSharedPreferences(context).edit()
                        .putString(ConfirmIncoming.sVideoRingtone, url).commit();
                // Rebinding all rows is what clears the old check, since the card picked before is
                // not tracked. It also reloads each visible card's video, which returns it to its
                // first frame.
                notifyDataSetChanged();
                Toast.makeText(context, "Video Ringtone Set", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        VideoView videoView;
        ImageView ivSetRingtone;

        ViewHolder(View itemView) {
            super(itemView);
            videoView = (VideoView) itemView.findViewById(R.id.videoView);
            ivSetRingtone = (ImageView) itemView.findViewById(R.id.ivSetRingtone);
        }
    }
}
