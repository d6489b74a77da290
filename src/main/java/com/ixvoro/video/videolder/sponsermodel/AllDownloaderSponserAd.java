package com.ixvoro.video.videolder.sponsermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of "All Downloader Sponser Ads": the link, the ad image and the image
 * of its close button.
 */
public class AllDownloaderSponserAd {

    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("close_btn")
    @Expose
    private String closeBtn;

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public String getCloseBtn() {
        return closeBtn;
    }

}
