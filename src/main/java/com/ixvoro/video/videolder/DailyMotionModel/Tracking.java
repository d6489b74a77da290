/*
 * Gson data holder whose string fields each receive the value of one key in a tracking object; a
 * key missing from the JSON leaves its field null.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tracking {

    @SerializedName("comscore")
    @Expose
    private String comscore;
    @SerializedName("internal")
    @Expose
    private String internal;
    @SerializedName("loggerv3")
    @Expose
    private String loggerv3;
    @SerializedName("krux")
    @Expose
    private String krux;
    @SerializedName("progress@/10%")
    @Expose
    private String progress10;
    @SerializedName("gravity@50%|10m")
    @Expose
    private String gravity5010m;
    @SerializedName("play15@15s")
    @Expose
    private String play1515s;

    public String getComscore() {
        return comscore;
    }

    public void setComscore(String comscore) {
        this.comscore = comscore;
    }

    public String getInternal() {
        return internal;
    }

    public void setInternal(String internal) {
        this.internal = internal;
    }

    public String getLoggerv3() {
        return loggerv3;
    }

    public void setLoggerv3(String loggerv3) {
        this.loggerv3 = loggerv3;
    }

    public String getKrux() {
        return krux;
    }

    public void setKrux(String krux) {
        this.krux = krux;
    }

    /**
     * Read the unusual keys through these accessors; the JSON key names appear only in the
     * annotations above.
     */
    public String getProgress10() {
        return progress10;
    }

    public void setProgress10(String progress10) {
        this.progress10 = progress10;
    }

    public String getGravity5010m() {
        return gravity5010m;
    }

    public void setGravity5010m(String gravity5010m) {
        this.gravity5010m = gravity5010m;
    }

    public String getPlay1515s() {
        return play1515s;
    }

    public void setPlay1515s(String play1515s) {
        this.play1515s = play1515s;
    }

}
