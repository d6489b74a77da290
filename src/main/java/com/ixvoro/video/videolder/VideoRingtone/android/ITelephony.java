/*
 * Call-control methods for ending a call, answering a ringing call and silencing the ringer.
 */
package com.ixvoro.video.videolder.VideoRingtone.android;

public interface ITelephony {
    boolean endCall();
    void answerRingingCall();
    void silenceRinger();
}
