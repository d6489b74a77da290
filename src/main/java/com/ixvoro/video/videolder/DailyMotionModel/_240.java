/*
 * Gson data holder for one stream listed under the "240" quality; its url is read as Auto's.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

public class _240 extends Auto {
}
