/*
 * Gson data holder for one stream listed under the "720" quality; its url is read as Auto's.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

public class _720 extends Auto {
}
