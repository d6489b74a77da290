/*
 * Gson fills title and thumbs from the JSON keys named in the annotations; a missing key leaves
 * its field null.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the player config "video" block.
 */
public class Video {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbs")
    @Expose
    private Thumbs thumbs;

    public String getTitle() {
        return title;
    }

    public Thumbs getThumbs() {
        return thumbs;
    }

}
