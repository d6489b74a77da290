/*
 * Plain Gson data holder for an ad block: @SerializedName maps each snake_case JSON key to a
 * camelCase field, and the nested ima object is parsed into an Ima instance.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advertising {

    @SerializedName("ad_url")
    @Expose
    private String adUrl;
    @SerializedName("ad_error_url")
    @Expose
    private String adErrorUrl;
    @SerializedName("fb_placement_id")
    @Expose
    private String fbPlacementId;
    @SerializedName("ima")
    @Expose
    private Ima ima;

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdErrorUrl() {
        return adErrorUrl;
    }

    public void setAdErrorUrl(String adErrorUrl) {
        this.adErrorUrl = adErrorUrl;
    }

    public String getFbPlacementId() {
        return fbPlacementId;
    }

    public void setFbPlacementId(String fbPlacementId) {
        this.fbPlacementId = fbPlacementId;
    }

    public Ima getIma() {
        return ima;
    }

    public void setIma(Ima ima) {
        this.ima = ima;
    }

}
