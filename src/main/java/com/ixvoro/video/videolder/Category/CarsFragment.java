package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Cars wallpaper" images, served from the 6-10 categories endpoint.
 */
public class CarsFragment extends AbstractFragment {

    public CarsFragment() {
        category = "Cars wallpaper";
        categories = "6-10-categories";
    }
}
