package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for the files of the video; "progressive" lists one plain file per quality and stays
 * null when the key is absent.
 */
public class Files {

    @SerializedName("progressive")
    @Expose
    private ArrayList<Progressive> progressive = null;

    public ArrayList<Progressive> getProgressive() {
        return progressive;
    }

}
