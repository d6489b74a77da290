package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the root of a Vimeo player config: the video's details and the request block
 * that lists its files.
 */
public class MainVimeoModel {

    @SerializedName("video")
    @Expose
    private Video video;
    @SerializedName("request")
    @Expose
    private Request request;

    public Video getVideo() {
        return video;
    }

    public Request getRequest() {
        return request;
    }

}
