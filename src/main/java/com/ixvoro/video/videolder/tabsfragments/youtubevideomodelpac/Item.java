/*
 * Gson maps one element of a videos list response onto this class: the video id plus the snippet,
 * content details and statistics objects. Any part the response leaves out stays null, and its
 * getter then returns null.
 */
package com.ixvoro.video.videolder.tabsfragments.youtubevideomodelpac;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one video of the list.
 */
public class Item {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("snippet")
    @Expose
    private Snippet snippet;
    @SerializedName("contentDetails")
    @Expose
    private ContentDetails contentDetails;
    @SerializedName("statistics")
    @Expose
    private Statistics statistics;

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public Statistics getStatistics() {
        return statistics;
    }

}
