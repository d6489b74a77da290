/*
 * Runs the wallpaper rotation of Month_service with the target day count starting at 7 and rising
 * by 7. onCreate decodes the saved Model list and loads each image through Glide into the static
 * modeList, or adds the bundled bg drawable when nothing is saved. Only when entries were saved
 * does it start a handler loop that compares whole elapsed days with day. onStartCommand releases
 * the starting receiver's wake lock and returns START_STICKY, onTaskRemoved arms an alarm to start
 * the service again, and onDestroy stops the loop and clears modeList.
 */
package com.ixvoro.video.videolder.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixvoro.video.videolder.MOdels.Model;
import com.ixvoro.video.videolder.MOdels.Off_Models;
import com.ixvoro.video.videolder.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Same as Month_service, but the period is 7 days, so the wallpaper advances every 7 days of
 * real time since onCreate.
 */
public class Week_service extends Service {
    /**
     * Inflated in onCreate without a parent; each change puts the chosen bitmap into its backImage
     * view.
     */
    LayoutInflater inflater;
    View view;
    ImageView imageView;
    /**
     * Screen size read in onCreate, used to scale bitmaps in the non-wrapping branch.
     */
    int width, height;
    /**
     * Static lists shared by every instance in the process: saved entries decoded from JSON, and
     * the bitmaps loaded from them.
     */
    private static ArrayList<Model> modeListOn = new ArrayList<>();
    private static ArrayList<Off_Models> modeList = new ArrayList<>();
    /**
     * i is the index in modeList of the next image to show.
     */
    int i = 0, mins;
    /**
     * day is the elapsed whole-day count that triggers the next change, starting at 7.
     */
    int minutes = 1, day = 7;
    long updatedTime = 0L;
    /**
     * Set from elapsedRealtime when the loop starts, so deep sleep counts toward the days and
     * clock changes do not.
     */
    private long startTime = 0L;
    //runs without a timer by reposting this handler at the end of the runnable
    private Handler customHandler = new Handler();
    private Runnable updateTimerThread = new Runnable() {
        public void run() {

            updatedTime = SystemClock.elapsedRealtime() - startTime;

            // For example, 604,800,000 ms gives 604,800 s, which toDays turns into 7, the first
            // value of day; 604,799 s still gives 6, because toDays truncates.
            int secs = (int) (updatedTime / 1000);
            secs = (int) TimeUnit.SECONDS.toDays(secs);
            // Requires an exact match of day to the elapsed day count. Once the time passes day
            // without matching, nothing changes again.
            if (day == secs && !modeList.isEmpty()) {

                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(getApplicationContext());

                // Wraps to the first image after the last one, then passes it.
                if (i == modeList.size()) {
                    i = 0;
                    day += 7;
                    // With three images, days 7, 14 and 21 show indexes 0, 1 and 2; at day 28 i
                    // equals 3, so index 0 is shown, i becomes 1 and day becomes 35.
                    Off_Models models = modeList.get(i++);
                    imageView = (ImageView) view.findViewById(R.id.backImage);
                    imageView.setImageBitmap(models.getImage());
                    try {
                        // The bitmap is set at its loaded size here, while the other branch scales
                        // it to the display first.
                        myWallpaperManager.setBitmap(models.getImage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                } else {
                    Off_Models models = modeList.get(i);
                    imageView = (ImageView) view.findViewById(R.id.backImage);
                    imageView.setImageBitmap(models.getImage());
                    try {
                        myWallpaperManager.setBitmap(Bitmap.createScaledBitmap(models.getImage(), width, height, true));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Advances after the wallpaper call, whether or not it threw.
                    day += 7;
                    i++;
                }
            }
            // Reposting with no delay keeps the check running on the main thread until onDestroy
            // removes the callback.
            customHandler.postDelayed(this, 0);
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service only runs when started.
        return null;
    }

    @Override

    public void onCreate() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("ArrayOn", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("sArrayOn", null);
        Type type = new TypeToken<ArrayList<Model>>() {
        }.getType();
        // Gson returns null when json is null because nothing was saved, which the check below
        // handles.
        modeListOn = gson.fromJson(json, type);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_locokscreen, null);
        if (modeListOn != null && modeListOn.size() != 0) {


            for (int i = 0; i < modeListOn.size(); i++) {
                Model models = modeListOn.get(i);
                // Loads run asynchronously at full size, and each bitmap is appended to modeList
                // only when its load finishes, so the list can still be empty, or in a different
                // order from the saved list, when the loop starts.
                Glide.with(getApplicationContext()).load(models.getImage()).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {


                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

                        Off_Models model = new Off_Models(resource, "free");

                        modeList.add(model);


                    }
                });

            }

            // The day count starts when the loads are requested, not when they finish.
            startTime = SystemClock.elapsedRealtime();
            customHandler.postDelayed(updateTimerThread, 0);


        } else {

            // With nothing saved, the bundled bg drawable is the only entry, and no loop is
            // started.
            Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.bg);
            Off_Models model = new Off_Models(bitmap, "free");
            modeList.add(model);


        }

    }

    @Override

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Releases the wake lock of the receiver that started this service; a restart has no intent.
        if (intent != null) MyWakefulReceiver.completeWakefulIntent(intent);



        // START_STICKY has the system recreate the service after it is killed, running onCreate
        // again and resetting the day count.
        return START_STICKY;
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartServiceTask = new Intent(getApplicationContext(), Week_service.class);
        PendingIntent restartPendingIntent = PendingIntent.getService(getApplicationContext(), 0, restartServiceTask, 0);
        restartServiceTask.setPackage(getPackageName());
        AlarmManager myAlarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake a sleeping device, so the restart waits until the device
        // next wakes.
        myAlarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartPendingIntent);
    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        // Without removing the callback, the reposting runnable would keep running after the
        // service is destroyed.
        customHandler.removeCallbacks(updateTimerThread);
        // modeList is static, so clearing it keeps a later onCreate from appending to old bitmaps.
        modeList.clear();

    }


}
