package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Birds wallpaper" images, served from the 1-5 categories endpoint.
 */
public class BirdsFragment extends AbstractFragment {

    public BirdsFragment() {
        category = "Birds wallpaper";
        categories = "1-5-categories";
    }
}
