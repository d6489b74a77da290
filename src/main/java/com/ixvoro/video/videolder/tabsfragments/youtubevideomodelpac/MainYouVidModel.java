package com.ixvoro.video.videolder.tabsfragments.youtubevideomodelpac;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for a YouTube Data API videos list: the videos of this page and the token of the
 * next page (null on the last page).
 */
public class MainYouVidModel {

    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    @SerializedName("items")
    @Expose
    private ArrayList<Item> items = null;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

}
