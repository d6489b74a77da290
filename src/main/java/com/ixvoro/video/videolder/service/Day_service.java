/*
 * Rotates the device wallpaper through saved images, one change per elapsed day. onCreate decodes
 * a Gson list of Model entries from shared preferences, loads each image with Glide into the
 * static modeList and starts updateTimerThread on the main-thread Handler. With no saved entries
 * it queues only the bundled bg drawable and starts no timer. The runnable compares whole days
 * since startTime with the day counter, sets the image at index i as wallpaper and advances both.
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
import java.util.concurrent.TimeUnit;

public class Day_service extends Service {
    ImageView imageView ;
    LayoutInflater inflater;
    View view;
    /**
     * Static, so it outlives any one instance. onCreate replaces it with the decoded preferences,
     * which are null when nothing was saved.
     */
    private static  ArrayList<Model> modeListOn = new ArrayList<>();
    /**
     * Bitmaps ready to show, in the order their loads finish. It is static, so onDestroy clears it
     * to keep a restarted service from appending to the previous run's images.
     */
    private static ArrayList<Off_Models> modeList = new ArrayList<>();
    /**
     * width and height hold the default display size in pixels, used only to scale the image
     * chosen when the rotation wraps. i is the index in modeList of the next image to set.
     */
    int width, height, i = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public Day_service() {

    }
    @Override
    public void onCreate() {
        SharedPreferences sharedPreferencess = getApplicationContext().getSharedPreferences("ArrayOn",Context.MODE_PRIVATE);
        Gson gson = new Gson();

        // getString returns null when the key is absent. Gson then returns null for a null string,
        // and the check below treats that like an empty list.
        String json = sharedPreferencess.getString("sArrayOn",null);


        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Model
        // objects rather than its generic maps.
        Type type = new TypeToken<ArrayList<Model>>(){}.getType();
        modeListOn = gson.fromJson(json,type);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the view is not attached to any window.
        view = inflater.inflate(R.layout.view_locokscreen, null);
        // Without saved entries only the bundled bg image is queued, and the timer is never
        // posted, so no wallpaper change is scheduled.
        if (modeListOn == null || modeListOn.size() == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.bg);

            Off_Models model = new Off_Models(bitmap,"free");
            modeList.add(model);
        }else {

            for (int j = 0;j<modeListOn.size();j++){
                Model modelOn = modeListOn.get(j);

                // Each load runs asynchronously at the image's original size. An entry is appended
                // only when its bitmap arrives, so a failed load adds nothing, and the list can
                // end up shorter than modeListOn or in a different order.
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

            // The timer starts at once, before any load may have finished; the runnable's
            // empty-list check covers that gap.
            startTime = SystemClock.elapsedRealtime();
            customHandler.postDelayed(updateTimerThread, 0);
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is removed, an alarm one second later starts this service again
        // through a PendingIntent. ELAPSED_REALTIME is a non-waking alarm, so it fires once the
        // device is awake.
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
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Releases the wake lock of the receiver that started this service; a restart has no intent.
        if (intent != null) MyWakefulReceiver.completeWakefulIntent(intent);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback ends the self-reposting loop, which would otherwise keep running
        // on the main looper.
        customHandler.removeCallbacks(updateTimerThread);
        modeList.clear();
    }

    /**
     * day is the whole-day count at which the next change happens. Because it starts at 1, the
     * first wallpaper is set a full day after onCreate.
     */
    int minutes = 1, day = 1;
    long updatedTime = 0L;
    private long startTime = 0L;
    /**
     * Created while the service is constructed on the main thread, so it posts there, the same
     * thread that runs Glide's callbacks; adds to modeList and reads of it therefore never
     * overlap.
     */
    private Handler customHandler = new Handler();
    int mins;

    // Changes the wallpaper once the elapsed whole days reach the next day counter.
    private Runnable updateTimerThread = new Runnable() {
        public void run() {

            // Elapsed real time includes deep sleep, so days here are calendar days.
            updatedTime = SystemClock.elapsedRealtime() - startTime;
            // Whole seconds since the timer started; an int holds about 68 years of them.
            int secs = (int) (updatedTime / 1000);

            // Example: 100000 seconds is 1 day, 3 h and 46 min, which gives days = 1.
            int days = (int) TimeUnit.SECONDS.toDays( secs );
            // Nothing is set while no image has loaded.
            if (day == days && !modeList.isEmpty()){
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());

                // After the last image, the index wraps to the first, which is scaled to the
                // screen size and passed, so the next day shows the second; other images are set
                // unscaled.
                if (i == modeList.size()) {
                    i=0;
                    day++;
                    // get(i++) reads index 0 and leaves i at 1.
                    Off_Models model= modeList.get(i++);
                    imageView = view.findViewById(R.id.backImage);
                    imageView.setImageBitmap(model.getImage());

                    try {
                        // createScaledBitmap stretches the image to the display's pixel size
                        // without keeping its aspect ratio.
                        myWallpaperManager.setBitmap(Bitmap.createScaledBitmap(model.getImage(), width, height, true));
                    } catch (IOException e) {
                        // An IOException is only printed. day has already advanced, so the next
                        // attempt waits for the next day.
                        e.printStackTrace();
                    }

                }else {
                    Off_Models model= modeList.get(i);
                    imageView = view.findViewById(R.id.backImage);
                    imageView.setImageBitmap(model.getImage());

                    try {
                        myWallpaperManager.setBitmap(model.getImage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Example with images A and B: day 1 sets A, day 2 sets B, day 3 wraps to a
                    // scaled A with i at 1, and day 4 sets B.
                    day++;
                    i++;
                }
            }
            // Re-queues itself with no delay, so the check runs again on every pass of the main
            // looper until onDestroy removes it.
            customHandler.postDelayed(this, 0);

        }
    };
}
