/*
 * Holds one entry that Gson fills from the server's JSON, each field bound to the key named in its
 * SerializedName. The getters read the parsed values and the setters let callers replace them
 * afterwards. Every value, count and time_stamp included, is kept as the string that arrived, so
 * callers parse it when they need a number.
 */
package com.ixvoro.video.videolder.Gettopdownloadmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of "Video Downloader Posted Record": a downloaded video as the server
 * lists it. count is the number of downloads as text.
 */
public class VideoDownloaderPostedRecord {

    /**
     * The key strings must match the server's JSON exactly; renaming a Java field is harmless, but
     * a changed SerializedName value leaves that field null after parsing.
     */
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("downloading_url")
    @Expose
    private String downloadingUrl;
    @SerializedName("download_post_id")
    @Expose
    private String downloadPostId;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("time_stamp")
    @Expose
    private String timeStamp;

    /**
     * Null when the entry lacked the key or sent null; a text count such as "12" needs
     * Integer.parseInt to become 12.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDownloadingUrl() {
        return downloadingUrl;
    }

    public void setDownloadingUrl(String downloadingUrl) {
        this.downloadingUrl = downloadingUrl;
    }

    public String getDownloadPostId() {
        return downloadPostId;
    }

    public void setDownloadPostId(String downloadPostId) {
        this.downloadPostId = downloadPostId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

}
