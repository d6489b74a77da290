/*
 * Gson maps a JSON object onto this holder through the no-args constructor, filling the list of
 * posted records from the key below for callers to read through the getter.
 */
package com.ixvoro.video.videolder.Gettopdownloadmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainTopDownloadModel {

    /**
     * Matched exactly, spaces included; a missing key leaves the getter returning null.
     */
    @SerializedName("Video Downloader Posted Record")
    @Expose
    private ArrayList<VideoDownloaderPostedRecord> videoDownloaderPostedRecord = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public MainTopDownloadModel() {
    }

    public ArrayList<VideoDownloaderPostedRecord> getVideoDownloaderPostedRecord() {
        return videoDownloaderPostedRecord;
    }

    public void setVideoDownloaderPostedRecord(ArrayList<VideoDownloaderPostedRecord> videoDownloaderPostedRecord) {
        this.videoDownloaderPostedRecord = videoDownloaderPostedRecord;
    }

}
