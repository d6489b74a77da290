package com.ixvoro.video.videolder.Category;

/**
 * Grid of "Friendship wallpaper" images, served from the 11-15 categories endpoint.
 */
public class FriendshipFragment extends AbstractFragment {

    public FriendshipFragment() {
        category = "Friendship wallpaper";
        categories = "11-15-categories";
    }
}
