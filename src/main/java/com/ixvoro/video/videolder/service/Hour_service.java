/*
 * Rotates the device wallpaper through saved images on a minute schedule. onCreate decodes a Gson
 * list of Model entries from shared preferences, loads each image with Glide into the static
 * modeList and starts updateTimerThread on the main-thread Handler. With no saved entries it
 * queues only the bundled bg drawable and posts no timer. The runnable compares whole minutes
 * since startTime with the minutes threshold, sets the image at index i and moves both forward.
 * onTaskRemoved schedules a restart through AlarmManager, and onDestroy stops the runnable and
 * empties the shared list.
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

public class Hour_service extends Service {
    ImageView imageView;
    LayoutInflater inflater;
    View view;
    /**
     * Static, so it outlives one instance. onCreate overwrites it with the decoded preferences,
     * which are null when nothing was stored.
     */
    private static  ArrayList<Model> modeListOn = new ArrayList<>();
    /**
     * Bitmaps in the order their loads complete. It is static, so onDestroy empties it before
     * another instance can append to it.
     */
    private static ArrayList<Off_Models> modeList = new ArrayList<>();
    /**
     * width and height are the display size in pixels, used only when the rotation wraps. i
     * indexes the next image in modeList.
     */
    int width, height, i = 0;

    public Hour_service() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_locokscreen, null);
        SharedPreferences sharedPreferencess = getApplicationContext().getSharedPreferences("ArrayOn", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // A missing key yields null here, and Gson returns null for it, which the branch below
        // handles like an empty list.
        String json = sharedPreferencess.getString("sArrayOn", null);
        // The anonymous TypeToken subclass carries the generic element type, so Gson builds Model
        // objects.
        Type type = new TypeToken<ArrayList<Model>>() {
        }.getType();
        modeListOn = gson.fromJson(json, type);
        inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_locokscreen, null);

        // This branch queues only the bundled bg image and never posts the timer, so no change is
        // scheduled.
        if (modeListOn == null || modeListOn.size() == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.bg);

            Off_Models model = new Off_Models(bitmap,"free");
            modeList.add(model);
        }else {

            for (int j = 0;j<modeListOn.size();j++){
                Model modelOn = modeListOn.get(j);

                // Each load is asynchronous at original size, and only a successful one appends.
                // modeList can therefore be shorter than modeListOn, or in a different order.
                Glide.with(getApplicationContext())
                        .load(modelOn.getImage())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

                                Off_Models model = new Off_Models(resource,"free");
                                modeList.add(model);

                            }
                        });
            }

            // The timer starts before any load may have finished; the runnable skips work while
            // modeList is empty.
            startTime = SystemClock.elapsedRealtime();
            customHandler.postDelayed(updateTimerThread, 0);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Releases the wake lock of the receiver that started this service; a restart has no intent.
        if (intent != null) MyWakefulReceiver.completeWakefulIntent(intent);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task schedules a start of this service one second later.
        // ELAPSED_REALTIME does not wake the device, so the start happens once it is awake.
        Intent restartServiceTask = new Intent(getApplicationContext(),this.getClass());
        PendingIntent restartPendingIntent =PendingIntent.getService(getApplicationContext(), 0, restartServiceTask, 0);
        restartServiceTask.setPackage(getPackageName());
        AlarmManager myAlarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        myAlarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartPendingIntent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback ends the self-reposting loop on the main looper.
        customHandler.removeCallbacks(updateTimerThread);
        modeList.clear();
    }
    /**
     * minutes is the elapsed-minute count at which the next change happens. Starting at 60, the
     * first wallpaper is set an hour after onCreate.
     */
    int minutes = 60;
    long updatedTime = 0L;
    private long startTime = 0L;
    /**
     * Built during construction on the main thread, so it posts there alongside Glide's callbacks;
     * list adds and reads never overlap.
     */
    private Handler customHandler = new Handler();
    int mins;

    // Changes the wallpaper once the elapsed minutes reach the next threshold.
    private Runnable updateTimerThread = new Runnable() {
        public void run() {

            updatedTime = SystemClock.elapsedRealtime() - startTime;
            // Whole seconds since the timer started; an int holds about 68 years of them.
            int secs = (int) (updatedTime / 1000);
            // Whole minutes of real time, sleep included, since the timer started.
            mins = (secs / 60);
            // The equality gives one change per threshold, and nothing happens while modeList is
            // empty, such as before the first load completes.
            if (mins == minutes && !modeList.isEmpty()) {
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                // Every image shows for 5 minutes; after the last the first is shown again and
                // waits 60. Example with 3 images: changes at 60, 65, 70, 75, then 135.
                if (i < modeList.size()) {
                    Off_Models model = modeList.get(i);
                    imageView = view.findViewById(R.id.backImage);
                    imageView.setImageBitmap(model.getImage());

                    try {
                        myWallpaperManager.setBitmap(model.getImage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The list can still grow while loads finish, so images that arrive before the
                    // wrap join the current round.
                    minutes += 5;
                    i++;
                } else {
                    // Example with a single image A: A is set at 60 and i becomes 1. At 65 the
                    // index wraps, a scaled A is set and the threshold moves to 125, and this then
                    // repeats every 60 minutes.
                    i = 0;
                    minutes += 60;
                    // get(i++) reads index 0 and leaves i at 1, so the next change shows the
                    // second image.
                    Off_Models model = modeList.get(i++);
                    imageView = view.findViewById(R.id.backImage);
                    imageView.setImageBitmap(model.getImage());

                    try {
                        // createScaledBitmap stretches to the display's pixel size without keeping
                        // the aspect ratio.
                        myWallpaperManager.setBitmap(Bitmap.createScaledBitmap(model.getImage(), width, height, true));
                    } catch (IOException e) {
                        // An IOException is only printed; the threshold has already moved on, so
                        // the next attempt waits for it.
                        e.printStackTrace();
                    }

                }

            }
            // Re-queues itself with no delay, so the check repeats on every pass of the main
            // looper until onDestroy removes it.
            customHandler.postDelayed(this, 0);

        }
    };
}
