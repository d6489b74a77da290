package com.ixvoro.video.videolder.FullScreen;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView whose page videos VideoEnabledWebChromeClient can show fullscreen; usable from code
 * and from layout XML.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
