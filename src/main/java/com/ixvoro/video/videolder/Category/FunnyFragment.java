package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Funny wallpaper" images, served from the 11-15 categories endpoint.
 */
public class FunnyFragment extends AbstractFragment {

    public FunnyFragment() {
        category = "Funny wallpaper";
        categories = "11-15-categories";
    }
}
