/*
 * Gson model of eight flags. All except preload_video are read as long, so the JSON must supply
 * whole numbers for them; a JSON true/false there fails the parse, and a missing key reads as 0.
 * Getters return these raw numbers without interpreting them.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flags {

    /**
     * Parsed separately from the "dnt" field in Embed; the two objects are read independently.
     */
    @SerializedName("dnt")
    @Expose
    private long dnt;
    /**
     * The one string field here; a missing key gives null.
     */
    @SerializedName("preload_video")
    @Expose
    private String preloadVideo;
    @SerializedName("plays")
    @Expose
    private long plays;
    @SerializedName("webp")
    @Expose
    private long webp;
    @SerializedName("flash_hls")
    @Expose
    private long flashHls;
    @SerializedName("log_to_es")
    @Expose
    private long logToEs;
    @SerializedName("partials")
    @Expose
    private long partials;
    @SerializedName("autohide_controls")
    @Expose
    private long autohideControls;

    public long getDnt() {
        return dnt;
    }

    public void setDnt(long dnt) {
        this.dnt = dnt;
    }

    public String getPreloadVideo() {
        return preloadVideo;
    }

    public void setPreloadVideo(String preloadVideo) {
        this.preloadVideo = preloadVideo;
    }

    public long getPlays() {
        return plays;
    }

    public void setPlays(long plays) {
        this.plays = plays;
    }

    public long getWebp() {
        return webp;
    }

    public void setWebp(long webp) {
        this.webp = webp;
    }

    public long getFlashHls() {
        return flashHls;
    }

    public void setFlashHls(long flashHls) {
        this.flashHls = flashHls;
    }

    public long getLogToEs() {
        return logToEs;
    }

    public void setLogToEs(long logToEs) {
        this.logToEs = logToEs;
    }

    public long getPartials() {
        return partials;
    }

    public void setPartials(long partials) {
        this.partials = partials;
    }

    public long getAutohideControls() {
        return autohideControls;
    }

    public void setAutohideControls(long autohideControls) {
        this.autohideControls = autohideControls;
    }

}
