/*
 * Gson data holder for one stream listed under the "240" quality; url is the stream's address.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class _240 {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
