/*
 * Gson maps a JSON object onto this holder, building it with the no-args constructor and filling
 * the list from the key below; callers read it through the getter.
 */
package com.ixvoro.video.videolder.GetTrendingdownloadModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainTrendingModel {
    /**
     * Must match the JSON key exactly, spaces included; if the key is absent, the list stays null.
     */
    @SerializedName("Video Downloader Treding Record")
    @Expose
    private ArrayList<VideoDownloaderTredingRecord> videoDownloaderTredingRecord = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public MainTrendingModel() {
    }

    public ArrayList<VideoDownloaderTredingRecord> getVideoDownloaderTredingRecord() {
        return videoDownloaderTredingRecord;
    }

    public void setVideoDownloaderTredingRecord(ArrayList<VideoDownloaderTredingRecord> videoDownloaderTredingRecord) {
        this.videoDownloaderTredingRecord = videoDownloaderTredingRecord;
    }

}
