package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Flowers wallpaper" images, served from the 11-15 categories endpoint.
 */
public class FlowersFragment extends AbstractFragment {

    public FlowersFragment() {
        category = "Flowers wallpaper";
        categories = "11-15-categories";
    }
}
