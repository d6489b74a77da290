package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Animated wallpaper" images, served from the 1-5 categories endpoint.
 */
public class AnimatedFragment extends AbstractFragment {

    public AnimatedFragment() {
        category = "Animated wallpaper";
        categories = "1-5-categories";
    }
}
