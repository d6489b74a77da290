/*
 * Shows one drawable resource, whose id arrives as the "img" string extra, and lets the user use
 * it as the home wallpaper, as the offline lock-screen image, or both. The wallpaper path decodes
 * the resource again and scales it to the screen size measured in onCreate. The lock-screen path
 * takes the bitmap Glide loaded into the view and stores it as Base64 PNG under "Offline". It also
 * clears the background markers that SettingActivity reads. A banner ad is added to adLayout and
 * revealed once loaded, and an interstitial is kept loading for showMyIntersial.
 */
package com.ixvoro.video.videolder.Activities;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvoro.video.videolder.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class image_set_activity extends AppCompatActivity {
    Button btWallpaper, btLockScreen, btBoth;
    ImageView img;
    Bitmap bitmap;
    /**
     * Screen size in pixels, read from the default display in onCreate. Wallpapers are scaled to
     * exactly this size, so the image's aspect ratio is not kept.
     */
    int height, width;
    View view;
    ImageView lockImage;
    LinearLayout adLayout;
    private AdView adview;
    /**
     * Interstitial ad, loaded in onCreate and again after each close, so that showMyIntersial
     * finds a loaded ad when one has arrived.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_set_activity);
        adview = new AdView(this);
        adview.setAdSize(AdSize.SMART_BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adLayout.addView(adview);
        adview.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd has started. onAdLoaded makes adLayout visible,
        // and the other overrides only defer to AdListener.
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLayout.setVisibility(View.VISIBLE);
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interadMobId));
        requestNewInterstitial();
        // Closing the interstitial starts loading the next one, so each show is followed by a
        // fresh request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

                super.onAdClosed();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Best HD Wallpaper");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        view = getLayoutInflater().inflate(R.layout.view_locokscreen, null);
        lockImage = (ImageView) view.findViewById(R.id.backImage);


        Intent in = getIntent();
        Bundle b = in.getExtras();
        // The extra must be present and hold a decimal resource id. getExtras returns null when
        // there are no extras, and Integer.valueOf throws NumberFormatException for text such as
        // "abc".
        String imagee = b.getString("img");
        final Integer imag= Integer.valueOf(imagee);

        img = (ImageView) findViewById(R.id.displayImg);
        // FIT_XY stretches the preview to the view's bounds, much as the wallpaper is stretched to
        // the screen.
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        btWallpaper = (Button) findViewById(R.id.btAsWallpaperset);
        btLockScreen = (Button) findViewById(R.id.btAsLockScreenset);
        btBoth = (Button) findViewById(R.id.btForBothset);

        // Glide loads the resource id as a bitmap into img; btLockScreen and btBoth later read
        // that bitmap back from the view.
        Glide.with(this).load(imag).asBitmap().into(img);
        btWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imag == null) {
                    Toast.makeText(image_set_activity.this, "Please Select an Image", Toast.LENGTH_SHORT).show();
                } else {
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    try {
                        // The cast needs getDrawable to return a BitmapDrawable, so the id has to
                        // name a bitmap image resource.
                        Drawable dr = getResources().getDrawable(imag);
                        Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
                        // createScaledBitmap with filtering maps the image to width by height. A
                        // 720x1280 drawable on a 1080x1920 screen is enlarged 1.5 times each way,
                        // while a square one is stretched taller than wide.
                        myWallpaperManager.setBitmap(Bitmap.createScaledBitmap
                                (bitmap, width, height, true));
                        // The success toast is shown only once setBitmap has returned.
                        Toast.makeText(getApplicationContext(), "Successfully Set", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // An IOException from setBitmap is only printed, and the user sees no
                        // toast.
                        e.printStackTrace();
                    }
                }
            }
        });

        btLockScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bitmap Glide put into the view. This only works after loading has
                // finished and produced a BitmapDrawable; until then a tap does nothing.
                if (img.getDrawable() == null) {
                    return;
                }
                Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();

                if (imag == null) {
                    Toast.makeText(image_set_activity.this, "Please Select an Image", Toast.LENGTH_SHORT).show();
                } else {
                    lockImage.setImageResource(imag);
                    Toast.makeText(image_set_activity.this, "Successfully Set", Toast.LENGTH_SHORT).show();
                    SharedPreferences sharedPreferencesB = getApplicationContext().getSharedPreferences("Back", Context.MODE_PRIVATE);
                    SharedPreferences sharedPreferencesOff = getApplicationContext().getSharedPreferences("Offline", Context.MODE_PRIVATE);
                    SharedPreferences sharedPreferencesBa = getApplicationContext().getSharedPreferences("SharedB", Context.MODE_PRIVATE);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 100 has no effect. Base64.DEFAULT
                    // turns the bytes into text with line breaks, so they can be stored as a
                    // string preference.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] b = baos.toByteArray();
                    String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
                    SharedPreferences.Editor edit = sharedPreferencesOff.edit();
                    edit.putString("Offline", imageEncoded);
                    edit.apply();

                    // Removing "checked" from "SharedB" turns SettingActivity's background toggle
                    // off the next time it reads its state, just as backGround(true) deletes this
                    // "Offline" image; "Back" is cleared the same way.
                    sharedPreferencesB.edit().remove("checked").commit();
                    sharedPreferencesBa.edit().remove("checked").commit();

                }
            }
        });
        // Runs both actions in a fixed order. It first stores the view's bitmap under "Offline"
        // and clears the markers, then sets the wallpaper from a fresh decode of the resource. A
        // failing setBitmap still leaves the lock-screen image saved, and the toast appears only
        // after setBitmap returns.
        btBoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (img.getDrawable() == null) {
                    return;
                }
                Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
                if (imag == null) {
                    Toast.makeText(image_set_activity.this, "Please Select an Image", Toast.LENGTH_SHORT).show();
                } else {
                    lockImage.setImageResource(imag);
                    SharedPreferences sharedPreferencesB = getApplicationContext().getSharedPreferences("Back", Context.MODE_PRIVATE);
                    SharedPreferences sharedPreferencesOff = getApplicationContext().getSharedPreferences("Offline", Context.MODE_PRIVATE);
                    SharedPreferences sharedPreferencesBa = getApplicationContext().getSharedPreferences("SharedB", Context.MODE_PRIVATE);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] b = baos.toByteArray();
                    String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
                    SharedPreferences.Editor edit = sharedPreferencesOff.edit();
                    edit.putString("Offline", imageEncoded);
                    edit.apply();

                    sharedPreferencesB.edit().remove("checked").commit();
                    sharedPreferencesBa.edit().remove("checked").commit();

                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    try {

                        Drawable dr = getResources().getDrawable(imag);
                        Bitmap bitmap2 = ((BitmapDrawable) dr).getBitmap();

                        myWallpaperManager.setBitmap(Bitmap.createScaledBitmap
                                (bitmap2, width, height, true));
                        Toast.makeText(image_set_activity.this, "Successfully Set", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The up arrow finishes this screen; every item still reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call builds a new default request and starts a load into the same interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only if it has finished loading; otherwise it asks for another load
     * and shows nothing this time.
     */
    public void showMyIntersial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            requestNewInterstitial();

        }
    }
}
