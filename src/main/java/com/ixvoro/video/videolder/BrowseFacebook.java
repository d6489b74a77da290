/*
 * Opens the shared browser on Facebook's mobile site, ignoring any opensite extra.
 */
package com.ixvoro.video.videolder;

/**
 * BrowseBeTube on Facebook.
 */
public class BrowseFacebook extends BrowseBeTube {
    @Override
    protected String getSite() {
        return "https://m.facebook.com";
    }
}
