/*
 * Pairs an in-memory Bitmap image with a price string; the empty constructor leaves both null, so
 * the getters may return null.
 */
package com.ixvoro.video.videolder.MOdels;

import android.graphics.Bitmap;

public class Off_Models {

    Bitmap image;
    String price;


    public Off_Models(Bitmap image, String price) {
        this.image = image;
        this.price = price;
    }

    public Off_Models() {
    }

    public Bitmap getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
