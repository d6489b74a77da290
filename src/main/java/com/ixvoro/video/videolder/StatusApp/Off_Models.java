/*
 * Holds one image URL; the empty constructor leaves it null for the loading placeholder.
 */
package com.ixvoro.video.videolder.StatusApp;

public class Off_Models {
    String image;
    public Off_Models(String image) {
        this.image = image;

    }

    public Off_Models() {

    }

    public String getImage() {
        return image;
    }
}
