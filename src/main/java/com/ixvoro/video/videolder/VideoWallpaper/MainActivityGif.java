/*
 * Shows a list of wallpaper links fetched as JSON from a fixed endpoint, and keeps a points
 * balance that ads add to. onCreate attaches a banner, prepares an interstitial and a rewarded ad,
 * and creates a folder under external storage. It then loads or seeds the balance, shows a
 * progress dialog and calls getImages. getImages parses the response into a list of "guid" strings
 * and hands it, with the current balance, to Adapter_Gif. The balance is stored as the int "point"
 * in the "POINTS" preferences and mirrored in POIN and the points TextView; rewardedMyPoints
 * raises it by 10 each time it runs.
 */
package com.ixvoro.video.videolder.VideoWallpaper;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixvoro.video.videolder.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityGif extends AppCompatActivity implements RewardedVideoAdListener {
    RecyclerView recyclerView;
    /**
     * The "guid" strings of the last parsed response; null until a response parses, and replaced
     * by a new list on each parse.
     */
    ArrayList<String> arrayList;
    ProgressDialog progressDialog;
    /**
     * JSON key whose array getImages reads; it also picks the endpoint in onCreate.
     */
    String type;
    String url;

    /**
     * Separate file whose string "point" marks that the starting balance was granted; while it is
     * absent, onCreate treats the launch as the first.
     */
    SharedPreferences sharedPreferencesCheck;
    SharedPreferences sharedPreferences;
    /**
     * In-memory copy of the stored balance, refreshed whenever this class writes a new value.
     */
    int POIN;
    TextView points;
    SharedPreferences.Editor editor, editorCheck;
    private RewardedVideoAd mAd;
    private InterstitialAd mInterstitialAd;
    private AdView adview;
    LinearLayout adLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_gif);

        adview = new AdView(this);
        adview.setAdSize(AdSize.SMART_BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adLayout.addView(adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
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
                // The container is made visible only after a banner loads; on a failed load it
                // keeps whatever visibility the layout gave it.
                adLayout.setVisibility(View.VISIBLE);
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interadMobId));
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown once, so closing it starts loading the next one for
                // showMyIntersial.
                requestNewInterstitial();
                super.onAdClosed();

            }
        });

        // mkdirs also creates any missing parent folders; an existing folder is left alone.
        File direct = new File(Environment.getExternalStorageDirectory() + "/DCIM/Wallpapers");
        if (!direct.exists()) {
            direct.mkdirs();
        }

        // Started early so that a rewarded ad may be ready by the time showRewardedVideo runs.
        loadRewardedVideoAd();
        points = (TextView) findViewById(R.id.points);

        sharedPreferencesCheck = getSharedPreferences("POINTSCheck", MODE_PRIVATE);
        editorCheck = sharedPreferencesCheck.edit();
        sharedPreferences = getSharedPreferences("POINTS", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Example: on first launch the check value is null, so "Checked" and a balance of 100 are
        // written; later launches read the stored int and fall back to 0 if it is missing.
        if (sharedPreferencesCheck.getString("point", null) != null) {
            POIN = sharedPreferences.getInt("point", 0);
            points.setText(String.valueOf(POIN));
        } else {
            // First launch: mark as checked and grant the starting points
            editorCheck.putString("point", "Checked");
            editorCheck.apply();
            // apply queues an asynchronous write, and commit then writes the same change
            // synchronously.
            editorCheck.commit();
            editor.putInt("point", 100);
            editor.apply();
            editor.commit();
            POIN = 100;
            points.setText(String.valueOf(POIN));
        }


        // type is fixed here and matches none of the four names below, so the else branch runs and
        // the 1-5 categories URL is used.
        type = "Live Nature wallpaper";
        if (TextUtils.equals(type, "Live Babes wallpaper") || TextUtils.equals(type, "Live Abstract wallpaper") ||
                TextUtils.equals(type, "Live Fruites wallpaper") || TextUtils.equals(type, "Live Color wallpaper")) {
            url = "http://api.example/App/wp-content/wallpaper-apis/Best-HD-Wallpapers-&-Screen-Locks/live-wallpapers/6-10-categories/";
        } else {
            url = "http://api.example/App/wp-content/wallpaper-apis/Best-HD-Wallpapers-&-Screen-Locks/live-wallpapers/1-5-categories/";
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        // The dialog stays up until getImages dismisses it on success, on a parse error or on a
        // network error.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        recyclerView = (RecyclerView) findViewById(R.id.RecyclerGif);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getImages();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends one GET to url on a new request queue; Volley runs both listeners on the main thread,
     * so they can touch views directly.
     */
    private void getImages() {
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Throws JSONException when the key in type is missing or is not an array,
                    // which ends in the same toast as a network failure. Example: {"Live Nature
                    // wallpaper":[{"guid":"a"},{"guid":"b"}]} gives the list ["a","b"].
                    JSONArray jsonArray = jsonObject.getJSONArray(type);
                    arrayList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject user = jsonArray.getJSONObject(i);
                        // A single entry without "guid" throws, so no adapter is set and any
                        // adapter shown before stays.
                        arrayList.add(user.getString("guid"));
                    }
                    // POIN is an int, so the adapter gets its value at this moment; later rewards
                    // change POIN but not the adapter's copy.
                    Adapter_Gif adapter = new Adapter_Gif(MainActivityGif.this, arrayList,POIN);
                    recyclerView.setAdapter(adapter);
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    Toast.makeText(MainActivityGif.this, "Network Error...", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivityGif.this, "Network Error...", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        RequestQueue re = Volley.newRequestQueue(this);
        // Stops this queue once its request finishes, on either outcome, so a fresh queue's
        // threads do not outlive the call.
        re.addRequestFinishedListener(request -> re.stop());
        // A 60 s timeout with 0 retries means one attempt only, so the backoff multiplier has no
        // effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        re.add(stringRequest);
    }



    /**
     * Adds 10 to the balance, then reads the value back and shows it.
     */
    public void rewardedMyPoints(){
        // Adds to the stored value, not to POIN. apply updates the in-memory preferences at once,
        // so the read below sees the new value: 100 becomes 110.
        editor.putInt("point", sharedPreferences.getInt("point", 0) + 10);
        editor.apply();
        editor.commit();
        POIN = sharedPreferences.getInt("point", 0);
        points.setText(String.valueOf(POIN));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown ad is used up, so the next one is loaded.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Grants 10 through rewardedMyPoints; the amount and type in rewardItem play no part.
        rewardedMyPoints();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Loads one rewarded ad with this activity as listener; closing it loads the next.
     */
    private void loadRewardedVideoAd() {
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.ad_unit_id),
                new AdRequest.Builder().build());
    }

    /**
     * When offline it does nothing and shows no message. With an ad loaded it shows it, and the
     * points arrive later through onRewarded. Without one it tries the interstitial, adds 10
     * points at once and shows a toast, so a balance of 100 becomes 110 even if no ad appears.
     */
    public void showRewardedVideo() {
        if (isOnline()) {
            if (mAd.isLoaded()) {
                mAd.show();
            } else {
                showMyIntersial();
                rewardedMyPoints();
                Toast.makeText(this, "Video is not Loaded", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network getActiveNetworkInfo returns null and this returns false.
     */
    public boolean isOnline() {
        ConnectivityManager
                cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * When no interstitial is ready, nothing is shown now; a new load starts so that a later call
     * can show one.
     */
    public void showMyIntersial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }

    private DownloadManager dm;
    long mDownloadReference;
    /**
     * Last URL passed to getfileurl; empty until then.
     */
    String currentVideoUrl = "";

    public void getfileurl(String fullURL) {
        currentVideoUrl = fullURL;
    }

}
