/*
 * Holds string constants used as preference key names elsewhere in the app.
 */
package com.ixvoro.video.videolder.Constants;

public class Config {

    public static final String Pref_ringtone_pager = "pref_ringtone_s";
    public static final String Pref_Country = "pref_country";
    public static final String Pref_Splash_pager = "pref_splash_pager";

}
