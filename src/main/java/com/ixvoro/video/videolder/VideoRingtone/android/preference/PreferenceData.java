/*
 * Reads and writes the incoming and outgoing call-confirm flags in the app's default shared
 * preferences, under the key names held in Constant. Both flags read as false until they are set.
 */
package com.ixvoro.video.videolder.VideoRingtone.android.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixvoro.video.videolder.VideoRingtone.android.Constant;

public class PreferenceData {

    public static SharedPreferences getSharedPreferences(Context ctx){

        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * A null flag fails when it is unboxed for putBoolean.
     */
    public static void setIncomingCallConfirm(Context ctx,Boolean flag){
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putBoolean(Constant.bsetIncomingCallConfirm,flag);
        // commit writes synchronously, so a get that follows sees the new value.
        editor.commit();
    }
    public static Boolean getIncomingCallConfirm(Context ctx){
        return getSharedPreferences(ctx).getBoolean(Constant.bsetIncomingCallConfirm,false);
    }

    public static Boolean getOutgoingCallConfirm(Context ctx){
        return getSharedPreferences(ctx).getBoolean(Constant.bsetOutgoingCallConfirm,false);
    }
    public static void setOutgoingCallConfirm(Context ctx,Boolean flag){
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putBoolean(Constant.bsetOutgoingCallConfirm,flag);
        editor.commit();
    }


}
