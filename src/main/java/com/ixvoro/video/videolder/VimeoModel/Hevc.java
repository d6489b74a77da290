/*
 * Gson model with two lists, "hdr" and "sdr", whose entries stay plain Object, so each becomes
 * whatever Gson picks, such as a Double or a map; missing keys leave null.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Hevc {

    @SerializedName("hdr")
    @Expose
    private ArrayList<Object> hdr = null;
    @SerializedName("sdr")
    @Expose
    private ArrayList<Object> sdr = null;

    public ArrayList<Object> getHdr() {
        return hdr;
    }

    public void setHdr(ArrayList<Object> hdr) {
        this.hdr = hdr;
    }

    public ArrayList<Object> getSdr() {
        return sdr;
    }

    public void setSdr(ArrayList<Object> sdr) {
        this.sdr = sdr;
    }

}
