/*
 * Opens the shared browser on Twitter's home page, ignoring any opensite extra.
 */
package com.ixvoro.video.videolder;

/**
 * BrowseBeTube on Twitter.
 */
public class BrowseTwitter extends BrowseBeTube {
    @Override
    protected String getSite() {
        return "https://twitter.com";
    }
}
