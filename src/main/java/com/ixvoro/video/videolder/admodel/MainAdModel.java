/*
 * Plain data holder that Gson fills from a JSON object whose "Latest Ads" array becomes a list of
 * LatestAd entries, or stays null if absent.
 */
package com.ixvoro.video.videolder.admodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainAdModel {

    @SerializedName("Latest Ads")
    @Expose
    private ArrayList<LatestAd> latestAds = null;

    public ArrayList<LatestAd> getLatestAds() {
        return latestAds;
    }

    public void setLatestAds(ArrayList<LatestAd> latestAds) {
        this.latestAds = latestAds;
    }

}
