/*
 * Gson model for an object with two nested objects, "akfire_interconnect_quic" and
 * "fastly_skyfire", each mapped to its own model type; absent keys leave null.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cdns_ {

    @SerializedName("akfire_interconnect_quic")
    @Expose
    private AkfireInterconnectQuic_ akfireInterconnectQuic;
    @SerializedName("fastly_skyfire")
    @Expose
    private FastlySkyfire_ fastlySkyfire;

    public AkfireInterconnectQuic_ getAkfireInterconnectQuic() {
        return akfireInterconnectQuic;
    }

    public void setAkfireInterconnectQuic(AkfireInterconnectQuic_ akfireInterconnectQuic) {
        this.akfireInterconnectQuic = akfireInterconnectQuic;
    }

    public FastlySkyfire_ getFastlySkyfire() {
        return fastlySkyfire;
    }

    public void setFastlySkyfire(FastlySkyfire_ fastlySkyfire) {
        this.fastlySkyfire = fastlySkyfire;
    }

}
