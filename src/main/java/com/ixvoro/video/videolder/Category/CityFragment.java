package com.ixvoro.video.videolder.Category;

/**
 * Grid of "City wallpaper" images, served from the 1-5 categories endpoint.
 */
public class CityFragment extends AbstractFragment {

    public CityFragment() {
        category = "City wallpaper";
        categories = "1-5-categories";
    }
}
