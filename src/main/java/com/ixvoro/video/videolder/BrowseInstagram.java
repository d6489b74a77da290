/*
 * Opens the shared browser on Instagram's home page, ignoring any opensite extra.
 */
package com.ixvoro.video.videolder;

/**
 * BrowseBeTube on Instagram.
 */
public class BrowseInstagram extends BrowseBeTube {
    @Override
    protected String getSite() {
        return "https://www.instagram.com";
    }
}
