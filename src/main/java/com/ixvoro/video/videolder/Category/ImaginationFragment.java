package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Imagination wallpaper" images, served from the 11-15 categories endpoint.
 */
public class ImaginationFragment extends AbstractFragment {

    public ImaginationFragment() {
        category = "Imagination wallpaper";
        categories = "11-15-categories";
    }
}
