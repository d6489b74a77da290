/*
 * Receives a broadcast and starts at most one wallpaper service, chosen by which of six preference
 * files holds its expected value under the key checked. It uses startWakefulService, so a wake
 * lock is held until that service calls completeWakefulIntent. The files are tested in a fixed
 * order, and the first match wins when several are set.
 */
package com.ixvoro.video.videolder.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.TextUtils;
import android.util.Log;

public class MyWakefulReceiver extends WakefulBroadcastReceiver {

    /**
     * Order of checks: SharedH starts Hour_service, SharedD Day_service, SharedW Week_service and
     * SharedM Month_service, then SharedSL and SharedP both start Day_service.
     */
    public void onReceive(Context context, Intent intent) {

        SharedPreferences pref = context.getSharedPreferences("SharedH", Context.MODE_PRIVATE);
        SharedPreferences prefS = context.getSharedPreferences("SharedSL", Context.MODE_PRIVATE);
        SharedPreferences prefP = context.getSharedPreferences("SharedP", Context.MODE_PRIVATE);
        SharedPreferences prefD = context.getSharedPreferences("SharedD", Context.MODE_PRIVATE);
        SharedPreferences prefW = context.getSharedPreferences("SharedW", Context.MODE_PRIVATE);
        SharedPreferences prefM = context.getSharedPreferences("SharedM", Context.MODE_PRIVATE);


        // getString returns the null default when no value was saved, and then this branch is
        // skipped.
        if(pref.getString("checked",null)!=null&&   TextUtils.equals(pref.getString("checked",null), "CheckedH")){

            Intent startServiceIntent = new Intent(context, Hour_service.class);
            startWakefulService(context,startServiceIntent );
        }
        else if(prefD.getString("checked",null)!=null&&   TextUtils.equals(prefD.getString("checked",null), "CheckedD")){

            Intent startServiceIntent = new Intent(context, Day_service.class);
            startWakefulService(context,startServiceIntent );
        }
        else if(prefW.getString("checked",null)!=null&&   TextUtils.equals(prefW.getString("checked",null), "CheckedW")){

            Intent startServiceIntent = new Intent(context, Week_service.class);
            startWakefulService(context,startServiceIntent );
        }
        else if(prefM.getString("checked",null)!=null&&   TextUtils.equals(prefM.getString("checked",null), "CheckedM")){

            // Month_service releases this wake lock in onStartCommand by passing the intent to
            // completeWakefulIntent.
            Intent startServiceIntent = new Intent(context, Month_service.class);
            startWakefulService(context,startServiceIntent );
        }


        else if(prefS.getString("checked",null)!=null&&   TextUtils.equals(prefS.getString("checked",null), "CheckedSL")){

            Intent startServiceIntent = new Intent(context, Day_service.class);
            startWakefulService(context,startServiceIntent );
        }
        else if(prefP.getString("checked",null)!=null&&   TextUtils.equals(prefP.getString("checked",null), "SharedP")){

            // Here the expected value is the text SharedP, while the other files expect Checked
            // followed by a suffix.
            Intent startServiceIntent = new Intent(context, Day_service.class);
            startWakefulService(context,startServiceIntent );
        }
        else {
            // With no flag set, no service starts; a new partial wake lock is created and
            // released, and any exception from release is caught and logged under the tag Release,
            // so onReceive still returns normally.
            PowerManager pm =
                    (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");

            try {
                wl.release();
            }catch (Exception e){
                Log.e("Release",e.getMessage());
            }


        }

    }
}
