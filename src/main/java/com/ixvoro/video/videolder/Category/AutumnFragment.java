package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Autumn wallpaper" images, served from the 1-5 categories endpoint.
 */
public class AutumnFragment extends AbstractFragment {

    public AutumnFragment() {
        category = "Autumn wallpaper";
        categories = "1-5-categories";
    }
}
