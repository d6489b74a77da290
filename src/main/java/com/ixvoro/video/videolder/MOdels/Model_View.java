package com.ixvoro.video.videolder.MOdels;

/**
 * An image reference with its view count and price strings, all kept as given.
 */
public class Model_View {

    String image;
    String count;
    String price;


    public Model_View(String image, String count, String price) {
        this.image = image;
        this.count = count;
        this.price = price;
    }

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
