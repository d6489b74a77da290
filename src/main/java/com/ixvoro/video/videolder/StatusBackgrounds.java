/*
 * Shows a list of images fetched as JSON from a remote API, picked by a category name passed in
 * the launching intent, and reports download results through toasts. onCreate wires the
 * RecyclerView, the swipe-to-refresh gesture and the refresh icon, and each of these (and onClick)
 * follows one pattern. If a network is reported, it waits and then calls setGridData4Bgs with
 * arrayName. Otherwise it shows a toast and resets the list to an adapter built with null.
 * setGridData4Bgs sends one Volley GET and swaps in a new adapter when the category's array is
 * found. onResume registers a download-complete receiver that onPause unregisters, so the two must
 * stay paired.
 */
package com.ixvoro.video.videolder;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixvoro.video.videolder.adapters.RecyclerViewJSONAdapter;
import com.ixvoro.video.videolder.model.ImageObject;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatusBackgrounds extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced with a new instance whenever data arrives or the offline path runs, so any code
     * holding an older reference sees an adapter no longer attached to the list.
     */
    RecyclerViewJSONAdapter recyclerViewMediaAdapter;
    /**
     * Created anew in every onResume and unregistered in onPause, so it carries no state from one
     * resume to the next.
     */
    BroadcastReceiver receiverDownloadComplete;
    private LinearLayout adLayout;
    private AdView adview;
    private RecyclerView mRecyclerViewMediaList;
    private LinearLayoutManager mLinearLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout2;
    private ImageView ivRefresh;
    /**
     * Category key, used both as the JSON key and to choose the endpoint; it is assigned only in
     * onCreate, so when the activity starts offline or without the extra it stays null and later
     * refreshes only stop the spinner.
     */
    String arrayName;
    private TinyDB tinyDB;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView; the framework throws if the
        // content view is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor exists only from API 21 (Lollipop), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        setContentView(R.layout.activity_status_backgrounds);
        Intent intent = getIntent();
        String picked_newBG_array = intent.getStringExtra("picked_newBG_array");
        // Kept even when starting offline, so a refresh once the connection is back loads it.
        if (picked_newBG_array != null) {
            arrayName = picked_newBG_array;
        }

        ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
        swipeRefreshLayout2 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout2);
        swipeRefreshLayout2.setColorSchemeColors(Color.BLACK, Color.RED, Color.GRAY, Color.YELLOW, Color.BLUE, Color.GRAY, Color.MAGENTA, Color.CYAN);

        mRecyclerViewMediaList = (RecyclerView) findViewById(R.id.recyclerViewMedia);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewMediaList.setLayoutManager(mLinearLayoutManager);
        // An adapter built with null data is attached immediately, so the list has an adapter
        // before any response arrives.
        recyclerViewMediaAdapter = new RecyclerViewJSONAdapter(StatusBackgrounds.this, null);
        mRecyclerViewMediaList.setAdapter(recyclerViewMediaAdapter);
        // The spinner is cleared only by the delayed runnables below, not by the network response,
        // so it stops when the request is sent rather than when data is shown.
        swipeRefreshLayout2.setRefreshing(true);
        if (isOnline()) {
            // Waits 3000 ms before requesting; the request itself then runs asynchronously in
            // Volley.
            swipeRefreshLayout2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (arrayName != null) {
                        setGridData4Bgs(mRecyclerViewMediaList, arrayName);
                    }
                    swipeRefreshLayout2.setRefreshing(false);
                }
            }, 3000);
            ivRefresh.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(StatusBackgrounds.this, "Please! Turn ON your Internet Connection", Toast.LENGTH_LONG).show();
            // Offline path: after 1000 ms it attaches a fresh null-data adapter and hides the
            // refresh icon, which clears any items shown before.
            swipeRefreshLayout2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerViewMediaAdapter = new RecyclerViewJSONAdapter(StatusBackgrounds.this, null);
                    mRecyclerViewMediaList.setAdapter(recyclerViewMediaAdapter);

                    ivRefresh.setVisibility(View.GONE);
                    recyclerViewMediaAdapter.notifyDataSetChanged();
                    swipeRefreshLayout2.setRefreshing(false);
                }
            }, 1000);
        }
        // Repeats the launch logic on demand; in the online branch the icon stays visible until a
        // successful response hides it in setGridData4Bgs.
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeRefreshLayout2.setRefreshing(true);
                if (isOnline()) {

                    swipeRefreshLayout2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (arrayName != null) {
                                setGridData4Bgs(mRecyclerViewMediaList, arrayName);
                            }
                            swipeRefreshLayout2.setRefreshing(false);
                        }
                    }, 3000);
                    ivRefresh.setVisibility(View.VISIBLE);

                } else {
                    Toast.makeText(StatusBackgrounds.this, "Please! Turn ON your Internet Connection", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerViewMediaAdapter = new RecyclerViewJSONAdapter(StatusBackgrounds.this, null);
                            mRecyclerViewMediaList.setAdapter(recyclerViewMediaAdapter);

                            ivRefresh.setVisibility(View.GONE);
                            recyclerViewMediaAdapter.notifyDataSetChanged();
                            swipeRefreshLayout2.setRefreshing(false);
                        }
                    }, 1000);
                }
            }
        });

        // Pull-to-refresh path: same online/offline split, but it never changes ivRefresh
        // visibility and posts through a new Handler on the main thread instead of the layout.
        swipeRefreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout2.setRefreshing(true);

                if (isOnline()) {
                    /*Doing stuff when connected to internet*/
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (arrayName != null) {
                                setGridData4Bgs(mRecyclerViewMediaList, arrayName);
                            }
                            swipeRefreshLayout2.setRefreshing(false);
                        }
                    }, 3000);
                } else {
                    Toast.makeText(StatusBackgrounds.this, "Please! Turn ON your Internet Connection", Toast.LENGTH_LONG).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerViewMediaAdapter = new RecyclerViewJSONAdapter(StatusBackgrounds.this, null);
                            mRecyclerViewMediaList.setAdapter(recyclerViewMediaAdapter);

                            recyclerViewMediaAdapter.notifyDataSetChanged();

                            swipeRefreshLayout2.setRefreshing(false);
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Same flow as the icon handler, except ivRefresh is made visible up front and the offline
     * reset runs after 500 ms instead of 1000 ms.
     */
    @Override
    public void onClick(View v) {
        swipeRefreshLayout2.setRefreshing(true);
        ivRefresh.setVisibility(View.VISIBLE);

        if (isOnline()) {
            swipeRefreshLayout2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (arrayName != null) {
                        setGridData4Bgs(mRecyclerViewMediaList, arrayName);
                    }
                    swipeRefreshLayout2.setRefreshing(false);
                }
            }, 3000);
        } else {
            Toast.makeText(StatusBackgrounds.this, "Please! Turn ON your Internet Connection", Toast.LENGTH_LONG).show();
            swipeRefreshLayout2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerViewMediaAdapter = new RecyclerViewJSONAdapter(StatusBackgrounds.this, null);
                    mRecyclerViewMediaList.setAdapter(recyclerViewMediaAdapter);
                    recyclerViewMediaAdapter.notifyDataSetChanged();

                    ivRefresh.setVisibility(View.GONE);
                    swipeRefreshLayout2.setRefreshing(false);
                }
            }, 500);
        }
        // Runs right away, before either delayed runnable, so it notifies the adapter that is
        // current at click time, not the one swapped in later.
        StatusBackgrounds.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (recyclerViewMediaAdapter != null) {
                    recyclerViewMediaAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Counts a network that is still connecting as online, so a request started on that basis can
     * still fail and reach the Volley error listener.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * wallpaperCatToLoad selects the JSON array, while arrayName selects the endpoint; every
     * caller here passes arrayName for both, after checking that it is non-null.
     */
    private void setGridData4Bgs(final RecyclerView myRecyclerViewMediaList, final String wallpaperCatToLoad) {
        String api_url = Constant.baseAPIUrl + "App/wp-content/api/downloader-app/quotes_API/";
        // Only the exact key "Themes wallpaper" switches to the wallpaper endpoint; any other
        // category uses the quotes endpoint.
        if(arrayName.equals("Themes wallpaper")){
            api_url = Constant.baseAPIUrl + "App/wp-content/sample-all-wallpapers/wall-paper-api/";
        }

        // A new request queue is created on every call rather than shared between refreshes.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.addRequestFinishedListener(request -> queue.stop());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, api_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                // optJSONArray yields null when the key is missing or is not an
                                // array, and that case falls through without touching the list.
                                JSONArray allImageArray = jsonObject.optJSONArray(wallpaperCatToLoad);

                                ArrayList<ImageObject> imageObjects = null;
                                // A missing or empty array leaves the current adapter and the
                                // visible refresh icon unchanged, so the user can retry.
                                if (allImageArray != null && allImageArray.length() > 0) {
                                    imageObjects = new ArrayList<>();
                                    JSONObject jsonItem;
                                    for (int i = 0; i < allImageArray.length(); i++) {
                                        // optJSONObject yields null for entries that are not
                                        // objects; such entries are handed to ImageObject
                                        // unchanged.
                                        jsonItem = allImageArray.optJSONObject(i);
                                        imageObjects.add(new ImageObject(jsonItem));
                                    }
                                    recyclerViewMediaAdapter = new RecyclerViewJSONAdapter(StatusBackgrounds.this, imageObjects);
                                    //to refresh the recycler view
                                    StatusBackgrounds.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Hiding the icon marks a successful load; only
                                            // onClick or the icon's own online branch make it
                                            // visible again.
                                            ivRefresh.setVisibility(View.GONE);
                                            mRecyclerViewMediaList.setAdapter(recyclerViewMediaAdapter);
                                            recyclerViewMediaAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            } else {
                                Log.e("StatusBackgrounds", "Couldn't get json from server.Its Null");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("StatusBackgrounds", "Json Exception " + e);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("StatusBackgrounds", "VolleyError" + error);
                Toast.makeText(StatusBackgrounds.this, "No Internet! The connection has timed out, Try Again", Toast.LENGTH_LONG).show();
            }
        });
        // 10000 ms socket timeout with zero retries, so the backoff multiplier of 1 never comes
        // into play and one slow request ends in the error toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }


    @Override
    public void onResume() {
        // Reports the status of the download whose id is kept in the adapter's static field, each
        // time the system announces a finished download.
        receiverDownloadComplete = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to -1 when the broadcast carries no id, which matches only if the
                // stored reference is also -1.
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Downloads started elsewhere also trigger this broadcast; their ids differ from
                // the stored reference and are ignored.
                if (RecyclerViewJSONAdapter.mDownloadReference == downloadId) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = RecyclerViewJSONAdapter.dm.query(query);
                    // A cancelled or removed download has no row left.
                    if (!c.moveToFirst()) {
                        c.close();
                        return;
                    }
                    int columnIndex = c
                            .getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = c.getInt(columnIndex);
                    int columnReason = c
                            .getColumnIndex(DownloadManager.COLUMN_REASON);
                    c.getInt(columnReason);

                    // Only failed, pending and successful statuses show a toast; running or paused
                    // statuses fall through silently.
                    switch (status) {
                        case DownloadManager.STATUS_FAILED:
                            Toast.makeText(StatusBackgrounds.this, "Downloading_Failed", Toast.LENGTH_SHORT).show();
                            break;

                        case DownloadManager.STATUS_PENDING:
                            Toast.makeText(StatusBackgrounds.this, "Downloading file...please wait", Toast.LENGTH_SHORT).show();
                            break;

                        case DownloadManager.STATUS_SUCCESSFUL:
                            Toast.makeText(StatusBackgrounds.this, "Downloading Successfully Completed", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    c.close();
                }
            }
        };
        // Registering on every resume and unregistering on every pause keeps the receiver active
        // only while the activity is in the foreground.
        registerReceiver(receiverDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        super.onResume();
    }

    @Override
    protected void onPause() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps onPause from crashing in that case.
        try {
            unregisterReceiver(receiverDownloadComplete);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches bottom-navigation taps by view id; ids not listed are ignored.
     */
    public void handle_clicks(View v) {
        switch (v.getId()) {
            case R.id.nav_home:
                Intent i = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and finishes
                // the activities above it, this one included.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case R.id.nav__more_menu:

                // The popup is anchored to the same more-menu icon that was tapped.
                ImageView iv = (ImageView) findViewById(R.id.nav__more_menu);
                doPopup(iv);

                break;
            case R.id.nav_downloads:
                startActivity(new Intent(this.getBaseContext(), MySavedFiles.class));
                break;
            case R.id.nav_rate_us:
                // Opens the app's store listing in whichever app handles ACTION_VIEW for that
                // address.
                Intent irate = new Intent(Intent.ACTION_VIEW);
                irate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.videoapp"));
                startActivity(irate);
                break;
            case R.id.nav_privacy:
                Intent iprivacy = new Intent(Intent.ACTION_VIEW);
                iprivacy.setData(Uri.parse("http://privacy-policy.example/privacy-policy.html"));
                startActivity(iprivacy);
                break;
            case R.id.nav_sponsors:
                startActivity(new Intent(this.getBaseContext(), SponsorActivity.class));
                break;
            case R.id.nav_share_app:

                // The share chooser is wrapped in try/catch so that a failure to start it is only
                // printed.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // CLEAR_WHEN_TASK_RESET removes the launched share screen from the task when
                    // the task is next reset from the launcher.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Best FB Video Downloading App");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.videoapp");
                    // createChooser makes the picker appear each time instead of reusing a default
                    // share target.
                    startActivity(Intent.createChooser(shareIntent, "Share this app via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Anchors an IconizedMenu at the given icon; its handler covers rate, privacy, sponsors and
     * share, but not home or downloads.
     */
    private void doPopup(ImageView iv) {
        IconizedMenu popupMenu = new IconizedMenu(this, iv);
        popupMenu.setOnMenuItemClickListener(new IconizedMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_rate_us:

                        Intent irate = new Intent(Intent.ACTION_VIEW);
                        irate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.videoapp"));
                        startActivity(irate);
                        break;
                    case R.id.nav_privacy:
                        Intent iprivacy = new Intent(Intent.ACTION_VIEW);
                        iprivacy.setData(Uri.parse("http://privacy-policy.example/privacy-policy.html"));
                        startActivity(iprivacy);
                        break;
                    case R.id.nav_sponsors:
                        startActivity(new Intent(StatusBackgrounds.this.getBaseContext(), SponsorActivity.class));
                        break;
                    case R.id.nav_share_app:
                        try {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Best FB Video Downloading App");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.videoapp");
                            StatusBackgrounds.this.startActivity(Intent.createChooser(shareIntent, "Share this app via"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // Unknown ids return false, and handled ids also reach the final return false.
                    default:
                        return false;
                }
                return false;
            }
        });

        // The menu has to be inflated into popupMenu before show, or the popup opens with no
        // items.
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_non_browsing_activity, popupMenu.getMenu());
        popupMenu.show();
    }
}
