package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the video's thumbnails; "base" is the thumbnail URL without a size.
 */
public class Thumbs {

    @SerializedName("base")
    @Expose
    private String base;

    public String getBase() {
        return base;
    }

}
