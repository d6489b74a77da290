/*
 * Wraps the three call actions of ITelephony around one TelecomManager fetched at construction.
 * Each action catches the SecurityException thrown without the call permission, prints it and
 * carries on.
 */
package com.ixvoro.video.videolder.VideoRingtone.android;

import android.content.Context;
import android.telecom.TelecomManager;

/**
 * ITelephony over the system's TelecomManager; where the phone does not allow a call (no
 * permission), it is not done.
 */
public class TelecomTelephony implements ITelephony {

    TelecomManager telecomManager;

    public TelecomTelephony(Context context) {
        telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    }

    @Override
    public boolean endCall() {
        try {
            // Returns whether the system ended a call; false also covers the denied case below.
            return telecomManager.endCall();
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void answerRingingCall() {
        try {
            // Nothing is returned, so a caller cannot tell whether the call was answered.
            telecomManager.acceptRingingCall();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void silenceRinger() {
        try {
            telecomManager.silenceRinger();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
