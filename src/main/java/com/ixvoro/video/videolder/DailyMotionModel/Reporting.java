/*
 * Gson data holder grouping a Tracking object, a ComScore object and an enable flag parsed from a
 * reporting block.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reporting {

    @SerializedName("tracking")
    @Expose
    private Tracking tracking;
    @SerializedName("comScore")
    @Expose
    private ComScore comScore;
    /**
     * This is a primitive boolean, so a missing enable key reads as false rather than null.
     */
    @SerializedName("enable")
    @Expose
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public ComScore getComScore() {
        return comScore;
    }

    public void setComScore(ComScore comScore) {
        this.comScore = comScore;
    }

}
