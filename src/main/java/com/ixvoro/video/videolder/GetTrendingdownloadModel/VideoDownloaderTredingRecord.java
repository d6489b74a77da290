package com.ixvoro.video.videolder.GetTrendingdownloadModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one row of "Video Downloader Treding Record": one meta key and value of a post;
 * the rows of one post share its object_id.
 */
public class VideoDownloaderTredingRecord {

    @SerializedName("object_id")
    @Expose
    private String objectId;
    @SerializedName("post_title")
    @Expose
    private String postTitle;
    @SerializedName("meta_key")
    @Expose
    private String metaKey;
    @SerializedName("meta_value")
    @Expose
    private String metaValue;

    public String getObjectId() {
        return objectId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getMetaKey() {
        return metaKey;
    }

    public String getMetaValue() {
        return metaValue;
    }

}
