package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Colorful wallpaper" images, served from the 6-10 categories endpoint.
 */
public class ColorfulFragment extends AbstractFragment {

    public ColorfulFragment() {
        category = "Colorful wallpaper";
        categories = "6-10-categories";
    }
}
