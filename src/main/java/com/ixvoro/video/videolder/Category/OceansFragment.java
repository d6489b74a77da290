package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Oceans wallpaper" images, served from the 16-20 categories endpoint.
 */
public class OceansFragment extends AbstractFragment {

    public OceansFragment() {
        category = "Oceans wallpaper";
        categories = "16-20-categories";
    }
}
