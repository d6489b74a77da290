/*
 * Gson model of five JSON fields: two numbers read into long, one string, and position and
 * custom_logo kept as plain Object, so Gson fills those with whatever JSON type arrives.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Email {

    /**
     * A missing numeric key leaves 0, since a primitive cannot be null, so 0 and absent look the
     * same to callers.
     */
    @SerializedName("timecode")
    @Expose
    private long timecode;
    @SerializedName("position")
    @Expose
    private Object position;
    @SerializedName("custom_logo")
    @Expose
    private Object customLogo;
    @SerializedName("allow_skip")
    @Expose
    private long allowSkip;
    @SerializedName("text")
    @Expose
    private String text;

    public long getTimecode() {
        return timecode;
    }

    public void setTimecode(long timecode) {
        this.timecode = timecode;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public Object getCustomLogo() {
        return customLogo;
    }

    public void setCustomLogo(Object customLogo) {
        this.customLogo = customLogo;
    }

    public long getAllowSkip() {
        return allowSkip;
    }

    public void setAllowSkip(long allowSkip) {
        this.allowSkip = allowSkip;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
