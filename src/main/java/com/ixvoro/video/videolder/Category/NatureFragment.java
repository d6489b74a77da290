package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Nature wallpaper" images, served from the 16-20 categories endpoint.
 */
public class NatureFragment extends AbstractFragment {

    public NatureFragment() {
        category = "Nature wallpaper";
        categories = "16-20-categories";
    }
}
