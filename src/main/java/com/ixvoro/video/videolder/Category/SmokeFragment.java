package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Smoke wallpaper" images, served from the 21-25 categories endpoint.
 */
public class SmokeFragment extends AbstractFragment {

    public SmokeFragment() {
        category = "Smoke wallpaper";
        categories = "21-25-categories";
    }
}
