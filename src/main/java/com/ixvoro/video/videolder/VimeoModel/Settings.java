/*
 * Gson model of player settings, read almost entirely as long values plus one nested Badge object.
 * A missing numeric key reads as 0, so callers cannot tell "absent" from an explicit 0. Because
 * the fields are long, a JSON true/false or a fractional number under any of these keys makes Gson
 * reject the whole response rather than skip the field. Getters and setters are plain accessors
 * with no checks.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    /**
     * Read as a long here, while Embed reads its "color" key as a String, so the same key name
     * carries different types in the two objects.
     */
    @SerializedName("color")
    @Expose
    private long color;
    @SerializedName("branding")
    @Expose
    private long branding;
    @SerializedName("share")
    @Expose
    private long share;
    @SerializedName("logo")
    @Expose
    private long logo;
    @SerializedName("portrait")
    @Expose
    private long portrait;
    @SerializedName("speed")
    @Expose
    private long speed;
    @SerializedName("fullscreen")
    @Expose
    private long fullscreen;
    @SerializedName("byline")
    @Expose
    private long byline;
    @SerializedName("title")
    @Expose
    private long title;
    @SerializedName("collections")
    @Expose
    private long collections;
    @SerializedName("info_on_pause")
    @Expose
    private long infoOnPause;
    /**
     * The only nested object in this class, parsed by the Badge model; null when the key is
     * absent.
     */
    @SerializedName("badge")
    @Expose
    private Badge badge;
    @SerializedName("scaling")
    @Expose
    private long scaling;
    @SerializedName("spatial_label")
    @Expose
    private long spatialLabel;
    @SerializedName("volume")
    @Expose
    private long volume;
    @SerializedName("instant_sidedock")
    @Expose
    private long instantSidedock;
    @SerializedName("like")
    @Expose
    private long like;
    @SerializedName("playbar")
    @Expose
    private long playbar;
    @SerializedName("spatial_compass")
    @Expose
    private long spatialCompass;
    @SerializedName("watch_later")
    @Expose
    private long watchLater;
    /**
     * A number here, not the object modelled by the Embed class; a JSON object under this key
     * would fail the parse.
     */
    @SerializedName("embed")
    @Expose
    private long embed;

    /**
     * Returns the raw number; nothing in this class decides what a nonzero value means.
     */
    public long getColor() {
        return color;
    }

    public void setColor(long color) {
        this.color = color;
    }

    public long getBranding() {
        return branding;
    }

    public void setBranding(long branding) {
        this.branding = branding;
    }

    public long getShare() {
        return share;
    }

    public void setShare(long share) {
        this.share = share;
    }

    public long getLogo() {
        return logo;
    }

    public void setLogo(long logo) {
        this.logo = logo;
    }

    public long getPortrait() {
        return portrait;
    }

    public void setPortrait(long portrait) {
        this.portrait = portrait;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(long fullscreen) {
        this.fullscreen = fullscreen;
    }

    public long getByline() {
        return byline;
    }

    public void setByline(long byline) {
        this.byline = byline;
    }

    public long getTitle() {
        return title;
    }

    public void setTitle(long title) {
        this.title = title;
    }

    public long getCollections() {
        return collections;
    }

    public void setCollections(long collections) {
        this.collections = collections;
    }

    public long getInfoOnPause() {
        return infoOnPause;
    }

    public void setInfoOnPause(long infoOnPause) {
        this.infoOnPause = infoOnPause;
    }

    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    public long getScaling() {
        return scaling;
    }

    public void setScaling(long scaling) {
        this.scaling = scaling;
    }

    public long getSpatialLabel() {
        return spatialLabel;
    }

    public void setSpatialLabel(long spatialLabel) {
        this.spatialLabel = spatialLabel;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public long getInstantSidedock() {
        return instantSidedock;
    }

    public void setInstantSidedock(long instantSidedock) {
        this.instantSidedock = instantSidedock;
    }

    public long getLike() {
        return like;
    }

    public void setLike(long like) {
        this.like = like;
    }

    public long getPlaybar() {
        return playbar;
    }

    public void setPlaybar(long playbar) {
        this.playbar = playbar;
    }

    public long getSpatialCompass() {
        return spatialCompass;
    }

    public void setSpatialCompass(long spatialCompass) {
        this.spatialCompass = spatialCompass;
    }

    public long getWatchLater() {
        return watchLater;
    }

    public void setWatchLater(long watchLater) {
        this.watchLater = watchLater;
    }

    public long getEmbed() {
        return embed;
    }

    public void setEmbed(long embed) {
        this.embed = embed;
    }

}
