/*
 * Opens the shared browser on DailyMotion's home page, ignoring any opensite extra.
 */
package com.ixvoro.video.videolder;

/**
 * BrowseBeTube on DailyMotion.
 */
public class BrowseDailyMotion extends BrowseBeTube {
    @Override
    protected String getSite() {
        return "https://www.dailymotion.com";
    }
}
