/*
 * Gson data holder for the ima block; enable stays false when absent and timeout parses into a
 * Timeout.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ima {

    @SerializedName("enable")
    @Expose
    private boolean enable;
    @SerializedName("timeout")
    @Expose
    private Timeout timeout;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives and callers must check its
     * runtime type.
     */
    @SerializedName("url")
    @Expose
    private Object url;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Timeout getTimeout() {
        return timeout;
    }

    public void setTimeout(Timeout timeout) {
        this.timeout = timeout;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

}
