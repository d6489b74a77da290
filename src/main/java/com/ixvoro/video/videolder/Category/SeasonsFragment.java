package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Seasons wallpaper" images, served from the 21-25 categories endpoint.
 */
public class SeasonsFragment extends AbstractFragment {

    public SeasonsFragment() {
        category = "Seasons wallpaper";
        categories = "21-25-categories";
    }
}
