package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one progressive file: its URL and its quality label, such as "720p".
 */
public class Progressive {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("quality")
    @Expose
    private String quality;

    public String getUrl() {
        return url;
    }

    public String getQuality() {
        return quality;
    }

}
