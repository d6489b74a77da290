package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Fashion wallpaper" images, served from the 6-10 categories endpoint.
 */
public class FashionFragment extends AbstractFragment {

    public FashionFragment() {
        category = "Fashion wallpaper";
        categories = "6-10-categories";
    }
}
