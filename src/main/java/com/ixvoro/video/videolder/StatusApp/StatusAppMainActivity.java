/*
 * Home screen of the status section, with a grid of category tiles, a banner ad and an
 * interstitial ad, and it asks for storage write access on start. onCreate builds the banner into
 * adLayout and shows that layout once an ad loads. It also creates the interstitial and keeps one
 * loading through requestNewInterstitial. Each tile then opens ActivityCategoryMain with a
 * "category" extra. showMyIntersial shows the interstitial when one is ready and otherwise starts
 * another load, while isOnline reports whether a network is connected or connecting.
 */
package com.ixvoro.video.videolder.StatusApp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvoro.video.videolder.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StatusAppMainActivity extends AppCompatActivity {

    /**
     * Shared by onCreate, requestNewInterstitial and showMyIntersial; it is created in onCreate,
     * which must run before either of the other two.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adview;

    /**
     * Category tiles from the layout; each one's click listener launches the same activity and
     * differs only in the category string it passes.
     */
    RelativeLayout Alone, Dream, Friendship, Life, Love, Romantic, Sadness, Smoke,Smile,Quotes;

    LinearLayout adLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statusapp_main);

        // The banner is built in code rather than declared in the layout, so its size and unit id
        // are set here before it is added into adLayout.
        adview = new AdView(this);
        adview.setAdSize(AdSize.SMART_BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));

        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adLayout.addView(adview);

        adview.loadAd(new AdRequest.Builder().build());

        // Every override except onAdLoaded only calls the superclass.
        adview.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            // Only a loaded banner makes adLayout visible; after a failed load the layout keeps
            // whatever visibility it already had.
            public void onAdLoaded() {
                super.onAdLoaded();
                adLayout.setVisibility(View.VISIBLE);
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        // The interstitial uses its own unit id string, separate from the banner's.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interadMobId));
        // The first interstitial load starts here, so an ad may already be ready when
        // showMyIntersial is first called.
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            // A shown interstitial cannot be shown again, so closing it requests a fresh load
            // right away to keep one ready.
            public void onAdClosed() {
                requestNewInterstitial();
                super.onAdClosed();
            }
        });


        // The request is made on every launch until the permission is granted; its result is not
        // awaited, so the tiles below are wired up either way.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        }

        Alone = (RelativeLayout) findViewById(R.id.rlAlone);
        Dream = (RelativeLayout) findViewById(R.id.rlDream);
        Friendship = (RelativeLayout) findViewById(R.id.rlFriendship);
        Life = (RelativeLayout) findViewById(R.id.rlLife);
        Love = (RelativeLayout) findViewById(R.id.rlLove);
        Romantic = (RelativeLayout) findViewById(R.id.rlRomantic);
        Sadness = (RelativeLayout) findViewById(R.id.rlSadness);
        Smoke = (RelativeLayout) findViewById(R.id.rlSmoke);
        Smile = (RelativeLayout) findViewById(R.id.rlSmile);
        Quotes = (RelativeLayout) findViewById(R.id.rlQuotes);


        Alone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                i.putExtra("category", "Alone");
                startActivity(i);
            }
        });

        Dream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                i.putExtra("category", "Dream");
                startActivity(i);
            }
        });

        Friendship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                i.putExtra("category", "Friendship");
                startActivity(i);
            }
        });

        Life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                i.putExtra("category", "Life");
                startActivity(i);
            }
        });

        Love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                i.putExtra("category", "Love");
                startActivity(i);
            }
        });

        Romantic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                // The value sent for this tile is "Romentic", and that exact string is what
                // ActivityCategoryMain receives.
                i.putExtra("category", "Romentic");
                startActivity(i);
            }
        });

        Sadness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                i.putExtra("category", "Sadness");
                startActivity(i);
            }
        });

        Smoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                i.putExtra("category", "Smoke");
                startActivity(i);
            }
        });

        Smile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                // This tile sends "Smile+Happy" as its category rather than its own name.
                i.putExtra("category", "Smile+Happy");
                startActivity(i);
            }
        });

        Quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StatusAppMainActivity.this, ActivityCategoryMain.class);
                i.putExtra("category", "Quotes");
                startActivity(i);
            }
        });

    }

    /**
     * Request code 0 links the request made in requestStoragePermission to the result delivered in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 0;

    private void requestStoragePermission() {
        // Both branches make the same request with MY_PERMISSIONS_REQUEST_STORAGE, whether or not
        // a rationale would be shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_STORAGE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Only results carrying the storage request code and exactly one entry, for the single
        // permission asked, are read.
        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length == 1) {
                int grantResult = grantResults[0];
            }
        }
    }


    public boolean isOnline() {
        // Returns false when there is no active network (getActiveNetworkInfo gives null), and
        // true while one is connected or still connecting.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void requestNewInterstitial() {
        // Each call builds a new empty request and starts another load on the shared interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void showMyIntersial() {
        // When no ad is ready, nothing is shown and a new load starts, so a later call may
        // succeed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }
}
