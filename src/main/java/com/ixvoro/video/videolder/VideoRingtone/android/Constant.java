/*
 * Preference key names and static flags shared by the ringtone receiver and the preference
 * helpers.
 */
package com.ixvoro.video.videolder.VideoRingtone.android;

public class Constant {

    public static String bsetIncomingCallConfirm = "incConrirm";
    public static String bsetOutgoingCallConfirm = "outConrirm";

    public static int num =1;

    public static boolean bIncomingActivitylaunched = false;

}
