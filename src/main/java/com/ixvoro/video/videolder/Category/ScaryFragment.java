package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Scary wallpaper" images, served from the 21-25 categories endpoint.
 */
public class ScaryFragment extends AbstractFragment {

    public ScaryFragment() {
        category = "Scary wallpaper";
        categories = "21-25-categories";
    }
}
