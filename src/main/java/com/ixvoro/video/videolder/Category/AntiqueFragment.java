package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Antique wallpaper" images, served from the 1-5 categories endpoint.
 */
public class AntiqueFragment extends AbstractFragment {

    public AntiqueFragment() {
        category = "Antique wallpaper";
        categories = "1-5-categories";
    }
}
