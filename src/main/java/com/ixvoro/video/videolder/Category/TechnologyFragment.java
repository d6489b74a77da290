package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Technology wallpaper" images, served from the 21-25 categories endpoint.
 */
public class TechnologyFragment extends AbstractFragment {

    public TechnologyFragment() {
        category = "Technology wallpaper";
        categories = "21-25-categories";
    }
}
