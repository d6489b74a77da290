/*
 * Handles phone-state broadcasts. When a call rings with a known number and the incoming-confirm
 * preference is on, it stores the number and opens ConfirmIncoming with it one second later. The
 * delayed runnable and onReceive share mContext and incomingNum, and the static
 * Constant.bIncomingActivitylaunched stops any later launch once it is set. Off-hook and idle
 * states are only logged.
 */
package com.ixvoro.video.videolder.VideoRingtone.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixvoro.video.videolder.VideoRingtone.android.preference.PreferenceData;

public class OutgoingCallReceiver extends BroadcastReceiver {


    private Context mContext;
    private Intent mIntent;

    /**
     * The Handler binds to the looper of the thread that creates this receiver and runs the
     * delayed launch there.
     */
    Handler mHandler = new Handler();
    String incomingNum;

    public Runnable startIncomingActivityWithDelay = new Runnable() {
        @Override
        public void run() {
            // Once the launched flag is true, this runnable does nothing, even for a new number.
            if (!Constant.bIncomingActivitylaunched && incomingNum != null) {
                Constant.bIncomingActivitylaunched = true;
                Intent iIncoming = new Intent(mContext, ConfirmIncoming.class);
                // A new task, which a receiver context needs to start an activity, cleared of
                // earlier confirm screens.
                iIncoming.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                iIncoming.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                iIncoming.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                iIncoming.putExtra("IncNum", incomingNum);
                mContext.startActivity(iIncoming);

                // If a ConfirmIncoming number view already exists, its text is updated directly,
                // in addition to the number passed in the extra.
                if (ConfirmIncoming.tvincomingCallerNumber != null) {
                    ConfirmIncoming.tvincomingCallerNumber.setText("" + incomingNum);
                }
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        mIntent = intent;
        try {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

            // A missing state extra makes this line throw a NullPointerException, which the catch
            // below prints.
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                Log.e("" + this.getClass(), "EXTRA_STATE_RINGING");

                if (incomingNumber != null) {
                    if (PreferenceData.getIncomingCallConfirm(mContext)) {
                        incomingNum = incomingNumber;
                        // Each ringing broadcast posts its own run after 1000 ms, but the launched
                        // flag lets only the first run open the screen.
                        mHandler.postDelayed(startIncomingActivityWithDelay, 1000);
                    }

                }
            }
            if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                Log.e("" + this.getClass(), "EXTRA_STATE_OFFHOOK");
            }
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                Log.e("" + this.getClass(), "EXTRA_STATE_IDLE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
