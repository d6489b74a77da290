/*
 * Declares an empty class, so Gson sets nothing when deserializing into it.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

public class ComScore {
}
