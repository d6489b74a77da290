// Stand-in for the Dailymotion player SDK's PlayerWebView: a WebView that plays a video by
// loading its Dailymotion embed page.
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PlayerWebView extends WebView {

    private static final String EMBED_URL = "https://www.dailymotion.com/embed/video/";

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the embed page of the video with this id; the page runs the player in JavaScript. */
    public void load(String videoId) {
        getSettings().setJavaScriptEnabled(true);
        loadUrl(EMBED_URL + videoId);
    }

    /**
     * The embed page draws its own fullscreen button and switches it itself, so there is no
     * button state here to update.
     */
    public void setFullscreenButton(boolean fullscreen) {
    }

    public void setIsWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }
}
