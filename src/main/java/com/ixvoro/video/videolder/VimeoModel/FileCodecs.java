/*
 * Gson model pairing an Hevc object under "hevc" with a list of numbers under "avc"; avc stays
 * null, not empty, when the key is absent.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FileCodecs {

    @SerializedName("hevc")
    @Expose
    private Hevc hevc;
    @SerializedName("avc")
    @Expose
    private ArrayList<Long> avc = null;

    public Hevc getHevc() {
        return hevc;
    }

    public void setHevc(Hevc hevc) {
        this.hevc = hevc;
    }

    public ArrayList<Long> getAvc() {
        return avc;
    }

    public void setAvc(ArrayList<Long> avc) {
        this.avc = avc;
    }

}
