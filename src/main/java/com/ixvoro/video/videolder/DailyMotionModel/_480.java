/*
 * Gson data holder for one stream listed under the "480" quality; its url is read as Auto's.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

public class _480 extends Auto {
}
