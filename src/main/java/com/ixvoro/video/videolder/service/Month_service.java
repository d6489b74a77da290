/*
 * Runs a started service that turns a saved list of image entries into bitmaps and sets the next
 * one as the device wallpaper whenever the whole days elapsed since onCreate equal the target
 * count in day. onCreate fills the static modeList, either from Glide loads or from the bundled bg
 * drawable when nothing is saved, and starts the handler loop only in the first case. The runnable
 * reads and advances modeList, the index i and day. onStartCommand returns START_STICKY,
 * onTaskRemoved sets an alarm to start the service again, and onDestroy stops the loop and empties
 * modeList.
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
 * Rotates the wallpaper through downloaded images, one step every 30 days of real time since
 * onCreate, and asks to be restarted when its task is removed.
 */
public class Month_service extends Service {
    /**
     * Inflated in onCreate without a parent; the runnable looks up backImage in this view and
     * gives it each chosen bitmap.
     */
    LayoutInflater inflater;
    View view;
    ImageView imageView;
    /**
     * Display size in pixels, read in onCreate; the non-wrapping branch scales each bitmap to it
     * before setting the wallpaper.
     */
    int width, height;
    /**
     * Static, so every instance in the process shares them; modeListOn holds the entries decoded
     * from JSON and modeList the loaded bitmaps the runnable picks from.
     */
    private static ArrayList<Model> modeListOn = new ArrayList<>();
    private static ArrayList<Off_Models> modeList = new ArrayList<>();
    /**
     * Index in modeList of the next image to show.
     */
    int i = 0, mins;

    /**
     * day is the whole-day count at which the next change happens; it starts at 30 and rises by 30
     * after each change.
     */
    int minutes = 1, day = 30;
    long updatedTime = 0L;
    /**
     * Time base read from elapsedRealtime, which keeps counting through deep sleep and ignores
     * wall-clock changes.
     */
    private long startTime = 0L;
    //runs without a timer by reposting this handler at the end of the runnable
    private Handler customHandler = new Handler();
    private Runnable updateTimerThread = new Runnable() {
        public void run() {

            updatedTime = SystemClock.elapsedRealtime() - startTime;

            // Elapsed milliseconds become whole days. For example, 2,592,000,000 ms is 2,592,000 s,
            // which is 30 days. That matches the first value of day.
            int secs = (int) (updatedTime / 1000);
            // toDays truncates, so 2,591,999 s gives 29 and nothing changes until the count is
            // exactly 30.
            secs = (int) TimeUnit.SECONDS.toDays(secs);
            // The empty check covers the time before any Glide load has delivered a bitmap.
            if (day == secs && !modeList.isEmpty()) {

                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(getApplicationContext());

                // When every image has been shown, i wraps to 0 and the first image is used again,
                // then passed.
                if (i == modeList.size()) {
                    i = 0;
                    day += 30;
                    // With three images, days 30, 60 and 90 show indexes 0, 1 and 2; at day 120 i
                    // equals 3, so index 0 is shown, i becomes 1 and day becomes 150, where index
                    // 1 follows.
                    Off_Models models = modeList.get(i++);
                    imageView = (ImageView) view.findViewById(R.id.backImage);
                    imageView.setImageBitmap(models.getImage());
                    try {
                        // This branch passes the bitmap at its loaded size, while the other branch
                        // scales it to width by height first.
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
                    // The target and index advance after the wallpaper call, even when that call
                    // threw.
                    day += 30;
                    i++;


                }
            }
            // A delay of 0 queues the runnable again as soon as the main thread's queue reaches
            // it, so the check repeats continuously until onDestroy removes it.
            customHandler.postDelayed(this, 0);
        }

    };


    @Override

    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override

    public void onCreate() {

        // A missing key gives null json, and Gson returns null for null input, which the check
        // below treats like an empty list.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("ArrayOn", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("sArrayOn", null);
        Type type = new TypeToken<ArrayList<Model>>() {
        }.getType();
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
                // Each load is asynchronous and asks for the full-size bitmap, so bitmaps join
                // modeList as their loads finish, and the loop below starts before any may have
                // arrived.
                Glide.with(getApplicationContext()).load(models.getImage()).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {


                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

                        Off_Models model = new Off_Models(resource, "free");

                        modeList.add(model);


                    }
                });

            }


            // The day count starts here, when the loads have only been requested.
            startTime = SystemClock.elapsedRealtime();
            customHandler.postDelayed(updateTimerThread, 0);


        } else {

            // With nothing saved, the bundled bg drawable becomes the only entry, and this branch
            // posts no loop.
            Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.bg);
            Off_Models model = new Off_Models(bitmap, "free");
            modeList.add(model);


        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartServiceTask = new Intent(getApplicationContext(), Month_service.class);
        PendingIntent restartPendingIntent = PendingIntent.getService(getApplicationContext(), 0, restartServiceTask, 0);
        restartServiceTask.setPackage(getPackageName());
        AlarmManager myAlarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device, so a sleeping device runs the restart when it
        // next wakes.
        myAlarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartPendingIntent);
    }

    @Override

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Releases the wake lock of the receiver that started this service; a restart has no intent.
        if (intent != null) MyWakefulReceiver.completeWakefulIntent(intent);
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and restarts the day count from zero.
        return START_STICKY;
    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        // Stops the repost loop so the runnable does not keep running on the main thread after the
        // service ends.
        customHandler.removeCallbacks(updateTimerThread);
        // Needed because modeList is static: a later onCreate would otherwise append new bitmaps
        // after the old ones.
        modeList.clear();

    }


}
