/*
 * Gson data holder for two numeric timeouts; as primitive longs, either one reads as 0 when its
 * key is missing.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timeout {

    @SerializedName("vast")
    @Expose
    private long vast;
    @SerializedName("video")
    @Expose
    private long video;

    public long getVast() {
        return vast;
    }

    public void setVast(long vast) {
        this.vast = vast;
    }

    public long getVideo() {
        return video;
    }

    public void setVideo(long video) {
        this.video = video;
    }

}
