/*
 * Gson model of a thumbnail preview: a URL plus size and frame counts. width, height, frame_width
 * and columns are read as double, while frame_height and frames are long.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThumbPreview {

    @SerializedName("url")
    @Expose
    private String url;
    /**
     * frame_width accepts a fraction, but frame_height below is long, so a fractional frame_height
     * fails the parse.
     */
    @SerializedName("frame_width")
    @Expose
    private double frameWidth;
    @SerializedName("height")
    @Expose
    private double height;
    @SerializedName("width")
    @Expose
    private double width;
    @SerializedName("frame_height")
    @Expose
    private long frameHeight;
    @SerializedName("frames")
    @Expose
    private long frames;
    /**
     * Read as double, so a caller that needs a whole column count must convert it.
     */
    @SerializedName("columns")
    @Expose
    private double columns;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(double frameWidth) {
        this.frameWidth = frameWidth;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public long getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(long frameHeight) {
        this.frameHeight = frameHeight;
    }

    public long getFrames() {
        return frames;
    }

    public void setFrames(long frames) {
        this.frames = frames;
    }

    public double getColumns() {
        return columns;
    }

    public void setColumns(double columns) {
        this.columns = columns;
    }

}
