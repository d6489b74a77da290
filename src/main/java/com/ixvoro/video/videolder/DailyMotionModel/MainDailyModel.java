/*
 * Gson data holder for a Dailymotion video's player metadata: its title, poster image and the
 * stream URLs per quality.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDailyModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("poster_url")
    @Expose
    private String posterUrl;
    @SerializedName("qualities")
    @Expose
    private Qualities qualities;

    public String getTitle() {
        return title;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public Qualities getQualities() {
        return qualities;
    }

}
