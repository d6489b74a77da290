/*
 * Pairs an image string with a price string for the getters; the empty constructor leaves both
 * null.
 */
package com.ixvoro.video.videolder.MOdels;

public class Model {

    String image;
    String price;


    public Model(String image, String price) {
        this.image = image;
        this.price = price;
    }

    public Model() {
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
