package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Quotes wallpaper" images, served from the 16-20 categories endpoint.
 */
public class QuotesFragment extends AbstractFragment {

    public QuotesFragment() {
        category = "Quotes wallpaper";
        categories = "16-20-categories";
    }
}
