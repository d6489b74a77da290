/*
 * Gson fills the title, the category id and the thumbnails object of one video from its snippet
 * JSON. Fields missing from the JSON stay null; the thumbnails object leads on to the image
 * address.
 */
package com.ixvoro.video.videolder.tabsfragments.youtubevideomodelpac;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a video's basic details.
 */
public class Snippet {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;

    public String getTitle() {
        return title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

}
