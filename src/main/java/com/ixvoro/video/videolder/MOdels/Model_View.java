package com.ixvoro.video.videolder.MOdels;

/**
 * An image reference with its view count and price strings.
 */
public class Model_View {

    String image;
    String count;
    String price;

    public String getImage() {
        return image;
    }

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }
}
