/*
 * Gson data holder for one stream listed under the "380" quality; its url is read as Auto's.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

public class _380 extends Auto {
}
