/*
 * Gson model that holds the list of sponsor ad entries read from one JSON key.
 */
package com.ixvoro.video.videolder.sponsermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainSponserModel {

    /**
     * The JSON key contains spaces, so the serialized name maps it explicitly; the list stays null
     * when the key is absent.
     */
    @SerializedName("All Downloader Sponser Ads")
    @Expose
    private ArrayList<AllDownloaderSponserAd> allDownloaderSponserAds = null;

    public ArrayList<AllDownloaderSponserAd> getAllDownloaderSponserAds() {
        return allDownloaderSponserAds;
    }

    public void setAllDownloaderSponserAds(ArrayList<AllDownloaderSponserAd> allDownloaderSponserAds) {
        this.allDownloaderSponserAds = allDownloaderSponserAds;
    }

}
