/*
 * Gson model holding the nested "manifest_retry" object; a missing key leaves the field null.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbTests {

    @SerializedName("manifest_retry")
    @Expose
    private ManifestRetry manifestRetry;

    public ManifestRetry getManifestRetry() {
        return manifestRetry;
    }

    public void setManifestRetry(ManifestRetry manifestRetry) {
        this.manifestRetry = manifestRetry;
    }

}
