package com.ixvoro.video.videolder.tabsfragments.youtubevideomodelpac;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a video's content details; duration is an ISO 8601 period such as "PT4M13S".
 */
public class ContentDetails {

    @SerializedName("duration")
    @Expose
    private String duration;

    public String getDuration() {
        return duration;
    }

}
