package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Girls wallpaper" images, served from the 11-15 categories endpoint.
 */
public class GirlsFragment extends AbstractFragment {

    public GirlsFragment() {
        category = "Girls wallpaper";
        categories = "11-15-categories";
    }
}
