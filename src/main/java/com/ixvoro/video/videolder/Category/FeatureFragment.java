package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Feature wallpaper" images, served from the 6-10 categories endpoint.
 */
public class FeatureFragment extends AbstractFragment {

    public FeatureFragment() {
        category = "Feature wallpaper";
        categories = "6-10-categories";
    }
}
