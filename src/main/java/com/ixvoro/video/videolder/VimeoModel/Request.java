package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the player config "request" block.
 */
public class Request {

    @SerializedName("files")
    @Expose
    private Files files;

    public Files getFiles() {
        return files;
    }

}
