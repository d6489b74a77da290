package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Boys wallpaper" images, served from the 6-10 categories endpoint.
 */
public class BoysFragment extends AbstractFragment {

    public BoysFragment() {
        category = "Boys wallpaper";
        categories = "6-10-categories";
    }
}
