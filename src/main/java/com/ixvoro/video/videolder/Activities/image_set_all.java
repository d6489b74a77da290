/*
 * Loads a bitmap from the "img" extra with Glide, keeps it in the bitmap field and shows it
 * stretched in the ImageView. The three buttons share one listener that does nothing but show a
 * toast until that field is set, then routes by which button was pressed. The lock-screen path
 * stores the image in SharedPreferences; the wallpaper path scales it to the screen size read in
 * onCreate and hands it to WallpaperManager.
 */
package com.ixvoro.video.videolder.Activities;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixvoro.video.videolder.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Shows one wallpaper from its URL ("img", titled by its "category") and sets it as home
 * wallpaper, lock-screen image, or both, the way image_set_activity does for a bundled drawable.
 */
public class image_set_all extends AppCompatActivity {
    /**
     * The shared listener compares the clicked view against these by reference, so each must hold
     * the exact view found in onCreate.
     */
    Button btWallpaper, btLockScreen, btBoth;
    ImageView img;
    // The loaded image; stays null until Glide has fetched it.
    Bitmap bitmap;
    /**
     * Screen size in pixels, read once in onCreate; setWallpaper scales the bitmap to exactly this
     * size.
     */
    int height, width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_set_activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("category"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        img = (ImageView) findViewById(R.id.displayImg);
        // FIT_XY stretches the image to the view's bounds and ignores its aspect ratio.
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        btWallpaper = (Button) findViewById(R.id.btAsWallpaperset);
        btLockScreen = (Button) findViewById(R.id.btAsLockScreenset);
        btBoth = (Button) findViewById(R.id.btForBothset);

        // The load is asynchronous: onCreate returns before the image arrives, and until
        // onResourceReady runs any button tap only shows the toast.
        Glide.with(this).load(getIntent().getStringExtra("img")).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bitmap = resource;
                img.setImageBitmap(resource);
            }
        });

        View.OnClickListener setImage = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap == null) {
                    Toast.makeText(image_set_all.this, "Please Select an Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Routing by exclusion: btWallpaper runs only setWallpaper, btLockScreen only
                // setLockScreen, and btBoth passes both tests, so it runs both, lock screen first.
                if (v != btWallpaper) {
                    setLockScreen();
                }
                if (v != btLockScreen) {
                    setWallpaper();
                }
                // Reached whenever a bitmap exists; setWallpaper catches its own IOException, so
                // this toast follows either way.
                Toast.makeText(image_set_all.this, "Successfully Set", Toast.LENGTH_SHORT).show();
            }
        };
        btWallpaper.setOnClickListener(setImage);
        btLockScreen.setOnClickListener(setImage);
        btBoth.setOnClickListener(setImage);
    }

    private void setWallpaper() {
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            // The bitmap is resampled to width by height: on a 1080x2340 screen any source becomes
            // 1080x2340, so the aspect ratio is not kept.
            myWallpaperManager.setBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the image as Base64 PNG under "Offline", the lock screen's background, and clears
     * the changing-background flags so the fixed image is kept.
     */
    private void setLockScreen() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the whole image is held in
        // memory as bytes and then as a Base64 string.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        String imageEncoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        SharedPreferences sharedPreferencesOff = getApplicationContext().getSharedPreferences("Offline", Context.MODE_PRIVATE);
        // apply() writes in the background, while the two removals below use commit(), which
        // writes before returning.
        sharedPreferencesOff.edit().putString("Offline", imageEncoded).apply();

        getApplicationContext().getSharedPreferences("Back", Context.MODE_PRIVATE).edit().remove("checked").commit();
        getApplicationContext().getSharedPreferences("SharedB", Context.MODE_PRIVATE).edit().remove("checked").commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled; the item still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
