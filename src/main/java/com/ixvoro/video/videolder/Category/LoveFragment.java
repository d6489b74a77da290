package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Love wallpaper" images, served from the 16-20 categories endpoint.
 */
public class LoveFragment extends AbstractFragment {

    public LoveFragment() {
        category = "Love wallpaper";
        categories = "16-20-categories";
    }
}
