// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment: the player's
// renderer is not rebuilt here; a plain support Fragment is all the app creates.
package com.google.android.youtube.player;

import android.support.v4.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment {

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }
}
