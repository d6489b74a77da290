/*
 * Gson data holder for one stream listed under the "1080" quality; its url is read as Auto's.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

public class _1080 extends Auto {
}
