/*
 * Shows a two-column grid of video ringtones fetched as JSON from a remote list, two toggles kept
 * in PreferenceData for incoming and outgoing calls, and a banner ad. On creation it copies the
 * bundled "songs" assets into a VideoRingtones folder, on external storage when mounted and in the
 * app's files directory otherwise, recording the folder in the static location. It also asks for
 * eight runtime permissions, write-settings access and overlay access. A granted storage result
 * reruns the copy. The network request fills list with each entry's "guid" and hands it to
 * AdaptarVideo, and the progress dialog opened in onCreate is dismissed on success, on a parse
 * failure and on a network error.
 */
package com.ixvoro.video.videolder.android;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.VideoRingtone.android.preference.PreferenceData;
import com.ixvoro.video.videolder.android.adapter.AdaptarVideo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityRingTone extends AppCompatActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code for the eight-permission request; onRequestPermissionsResult matches on it to
     * decide whether to rerun copyAssets.
     */
    public static final int All_PERMISSIONS_REQUEST_CODE = 0;
    /**
     * Request code for the overlay settings screen, kept distinct from 0 so the two cases in
     * onRequestPermissionsResult never collide.
     */
    public static final int OVERLAY_PERMISSION_REQ_CODE = 7;
    private AdView adview;
    private LinearLayout adLayout;
    /**
     * Folder path, ending in a slash, that copyAssets writes into; it stays null until copyAssets
     * reaches its first asset file, then holds whichever storage branch ran last.
     */
    public static String location;
    ImageView ivConfirmIncomingcalls, ivConfirmOutcalls, ivshare, ivmoreapps, ivrateus;
    RelativeLayout rlConfirmOutcalls, rlConfirmIncomingcalls;


    /* Class Objects */
    Handler mHandler = new Handler();
    ProgressDialog progressDialog;


    /* UI Elements Objects */
    RecyclerView recyclerView;
    /**
     * Holds the "guid" strings from the latest response; it is cleared and refilled on each
     * response and passed to AdaptarVideo as the same list object.
     */
    ArrayList<String> list = new ArrayList<>();
    ArrayList<String> list2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws when content
        // is already added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activitymain_ringtone);

        // onCreate already runs on the main thread, so runOnUiThread executes this block at once,
        // before any view below is bound.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Copies run before permissions are requested, so on a first launch the external
                // write may fail and the failure is only logged per file; they run again once
                // storage is granted.
                copyAssets();

                //--------------marshmallows-----------------------//

                MarshMallowPermission marshmm = new MarshMallowPermission(MainActivityRingTone.this);
                // checkAllPermissions stops at the first missing permission, so the request is
                // made whenever any one of the eight is absent.
                if (!marshmm.checkAllPermissions()) {
                    marshmm.requestAllOrMissingPermissions();
                }

                try {
                    // Settings.System.canWrite and Settings.canDrawOverlays exist only from API
                    // 23, hence the version guard on both blocks.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!Settings.System.canWrite(getApplicationContext())) {
                            // Started without a request code, so no result comes back; the user
                            // returns to this screen on their own.
                            startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!Settings.canDrawOverlays(MainActivityRingTone.this)) {
                            // The "package:" URI opens this app's own entry in the overlay
                            // permission screen rather than the full list.
                            Uri uri =
                                    Uri.parse("package:" + getPackageName());
                            Intent intent =
                                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
                            // The result of this screen arrives in onActivityResult, which hands
                            // it to the OVERLAY_PERMISSION_REQ_CODE case of
                            // onRequestPermissionsResult.
                            startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
        rlConfirmOutcalls = (RelativeLayout) findViewById(R.id.rlconfirmOutGoingCalls);
        rlConfirmIncomingcalls = (RelativeLayout) findViewById(R.id.rlconfirmIncomingCalls);
        ivConfirmOutcalls = (ImageView) findViewById(R.id.ivconfirmOutGoingCalls);
        ivConfirmIncomingcalls = (ImageView) findViewById(R.id.ivconfirmIncomingCalls);
        rlConfirmOutcalls.setOnClickListener(this);
        rlConfirmIncomingcalls.setOnClickListener(this);
        // The icons show the stored flags at startup; from then on onClick keeps each icon and its
        // preference changing together.
        if (PreferenceData.getIncomingCallConfirm(MainActivityRingTone.this)) {
            ivConfirmIncomingcalls.setImageResource(R.drawable.check);
        } else {
            ivConfirmIncomingcalls.setImageResource(R.drawable.uncheck);
        }
        if (PreferenceData.getOutgoingCallConfirm(MainActivityRingTone.this)) {
            ivConfirmOutcalls.setImageResource(R.drawable.check);
        } else {
            ivConfirmOutcalls.setImageResource(R.drawable.uncheck);
        }
        // The banner is built in code, taking its unit id from a string resource, and placed into
        // the adLayout container.
        adview = new AdView(this);

        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adLayout.addView(adview);

    AdRequest adRequest;
    adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // The ad is requested either way; only the container's visibility depends on connectivity,
        // and that is checked once here.
        if (isOnline()) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        // The dialog stays up until one of the getImages callbacks dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        list2.add("");
        recyclerView = (RecyclerView) findViewById(R.id.RecyclerVideo);

        recyclerView.setHasFixedSize(true);
        // A span count of 2 lays the ringtone items out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(MainActivityRingTone.this, 2));
        // The request is only queued here, so onCreate returns before any ringtone data arrives.
        getImages();

    }

    @Override
    public void onClick(View v) {
        // Each tap flips one stored flag: it reads the current value and sets both the icon and
        // the preference to the opposite. Disabling paints the snackbar background red, and
        // enabling colors its text green.
        switch (v.getId()) {
            case R.id.rlconfirmIncomingCalls:
                if (PreferenceData.getIncomingCallConfirm(MainActivityRingTone.this)) {
                    ivConfirmIncomingcalls.setImageResource(R.drawable.uncheck);
                    PreferenceData.setIncomingCallConfirm(MainActivityRingTone.this, false);
                    Snackbar snackbar = Snackbar
                            .make(rlConfirmIncomingcalls, "Video Ringtones Disabled for Incoming Calls", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.RED);
                    snackbar.show();

                } else {
                    ivConfirmIncomingcalls.setImageResource(R.drawable.check);
                    PreferenceData.setIncomingCallConfirm(MainActivityRingTone.this, true);
                    Snackbar snackbar = Snackbar
                            .make(rlConfirmIncomingcalls, "Video Ringtones  Enabled for Incoming Calls", Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    // snackbar_text is the id of the message TextView inside the design library's
                    // snackbar layout.
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.GREEN);
                    snackbar.show();

                }
                break;

            // Same flip pattern for the outgoing-call flag; as the last case it needs no break.
            case R.id.rlconfirmOutGoingCalls:
                if (PreferenceData.getOutgoingCallConfirm(MainActivityRingTone.this)) {
                    ivConfirmOutcalls.setImageResource(R.drawable.uncheck);
                    PreferenceData.setOutgoingCallConfirm(MainActivityRingTone.this, false);
                    Snackbar snackbar = Snackbar
                            .make(rlConfirmIncomingcalls, "Outgoing Calls Confirm Disabled", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.RED);
                    snackbar.show();
                } else {
                    ivConfirmOutcalls.setImageResource(R.drawable.check);
                    PreferenceData.setOutgoingCallConfirm(MainActivityRingTone.this, true);
                    Snackbar snackbar = Snackbar
                            .make(rlConfirmIncomingcalls, "Outgoing Calls Confirm Enabled", Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.GREEN);
                    snackbar.show();
                }

        }

    }

    /**
     * Returns false when there is no active network (null) and true when the active one is
     * connected or still connecting.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Lists assets/songs and copies each file under its own name into location, overwriting a file
     * of the same name because FileOutputStream truncates it. If the listing fails, files stays
     * null and nothing is copied. A failure on one file is logged and the loop moves on to the
     * next.
     */
    private void copyAssets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            files = assetManager.list("songs");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        if (files != null) for (String filename : files) {
            InputStream in = null;
            OutputStream out = null;
            try {
                // Only a mounted external volume is used; every other state falls back to the
                // app's private files directory.
                if (isSdPresent()) {
                    File folder = new File(Environment.getExternalStorageDirectory()
                            + "/UltraVideoDownloaderPro/VideoRingtones/");
                    if (!folder.exists()) {

                        // The mkdirs result is not checked; if the folder still does not exist,
                        // opening the output stream throws FileNotFoundException, which the
                        // IOException handler below logs.
                        folder.mkdirs();
                    }


                    // Reassigned with the same path on every file, so location is set even when
                    // the folder already existed.
                    location = Environment.getExternalStorageDirectory()
                            + "/UltraVideoDownloaderPro/VideoRingtones/";
                } else {
                    try {
                        {
                            File myNewFolder = new File(getFilesDir()
                                    + "/UltraVideoDownloaderPro/VideoRingtones/");
                            if (!myNewFolder.exists()) {
                                // mkdirs also creates the missing UltraVideoDownloaderPro folder.
                                myNewFolder.mkdirs();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                "Desire folder in sd card not found", Toast.LENGTH_LONG)
                                .show();
                        e.printStackTrace();
                    }
                    location = getFilesDir()
                            + "/UltraVideoDownloaderPro/VideoRingtones/";

                }

                // The dot is escaped because split takes a regex. For example, "ring.mp4" gives
                // ["ring","mp4"] and an extension of "mp4", while a name without a dot gives the
                // whole name.
                String[] splitNameandExtension = filename.split("\\.");
                String Song_Extension = splitNameandExtension[splitNameandExtension.length - 1];

                in = assetManager.open("songs/" + filename);
                // The output keeps the asset's file name, so later code can find it under location
                // plus that name.
                File outFile = new File(location, filename);
                out = new FileOutputStream(outFile);
                copyFile(in, out);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close; either stays null if the copy failed before opening it.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read. For
     * example, a 2500-byte file is written as 1024, 1024 and 452. It leaves both streams open, and
     * the caller closes them.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * True only for MEDIA_MOUNTED; a read-only mount counts as absent, so files go to internal
     * storage.
     */
    private boolean isSdPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Handles both real runtime-permission results and the overlay screen's return, which
     * onActivityResult forwards here with empty arrays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case All_PERMISSIONS_REQUEST_CODE:
                // grantResults[0] belongs to WRITE_EXTERNAL_STORAGE, the first entry in the
                // request array, so only storage decides whether the copy reruns. An empty array,
                // as after a cancelled request, shows the denial toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    copyAssets();
                } else {
                    Toast.makeText(MainActivityRingTone.this,
                            "Permission Denied By User, you are not Allowed to use this feature",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case OVERLAY_PERMISSION_REQ_CODE:
                // This case ignores the arrays and rechecks the live overlay state, since the
                // overlay screen reports no grant results.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(MainActivityRingTone.this)) {
                        // SYSTEM_ALERT_WINDOW permission not granted...
                        Toast.makeText(MainActivityRingTone.this,
                                "SYSTEM_ALERT_WINDOW Permission Denied ",
                                Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            // Empty arrays are enough because the OVERLAY_PERMISSION_REQ_CODE case never reads
            // them.
            onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        }
    }

    /**
     * An inner (non-static) class, so its request method can pass the enclosing activity to
     * ActivityCompat.
     */
    public class MarshMallowPermission {
        Context cntxt;

        public MarshMallowPermission(Context cntxnt) {
            this.cntxt = cntxnt;
        }



        /**
         * Checks the permissions in a fixed order and returns false at the first one not granted,
         * reaching true only when all eight are granted, with MODIFY_PHONE_STATE checked last.
         */
        public boolean checkAllPermissions() {
            int incomingcallPermission, writepermissionResult, result,
                    result1, resultresultSetting;

            incomingcallPermission = ContextCompat.checkSelfPermission(cntxt,
                    Manifest.permission.PROCESS_OUTGOING_CALLS);
            if (incomingcallPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            writepermissionResult = ContextCompat
                    .checkSelfPermission(cntxt, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writepermissionResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            result = ContextCompat.checkSelfPermission(cntxt, Manifest.permission.READ_CONTACTS);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            result1 = ContextCompat.checkSelfPermission(cntxt, Manifest.permission.WRITE_CONTACTS);
            if (result1 != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            if (ContextCompat.checkSelfPermission(cntxt,
                    Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            if (ContextCompat.checkSelfPermission(cntxt,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            resultresultSetting =
                    ContextCompat.checkSelfPermission(cntxt, "android.permission.CALL_PRIVILEGED");
            if (resultresultSetting != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                if (resultresultSetting != PackageManager.PERMISSION_GRANTED) {
                    return false;
                } else {
                    if (ContextCompat
                            .checkSelfPermission(cntxt, Manifest.permission.MODIFY_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        return true;
                    } else {
                        return false;
                    }
                }

            }
        }

        /**
         * Requests all eight permissions in one call, including any already granted. The rationale
         * toast depends only on whether storage was denied before.
         */
        public void requestAllOrMissingPermissions() {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivityRingTone.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(cntxt,
                        "Some necessary permissions needed. Please manually allow them from " +
                                "Setting->apps->Permissions for app to work properly.",
                        Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(MainActivityRingTone.this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.PROCESS_OUTGOING_CALLS,
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.READ_CALL_LOG,
                                    Manifest.permission.WRITE_CONTACTS,
                                    Manifest.permission.CALL_PHONE,
                                    "android.permission.CALL_PRIVILEGED",
                                    Manifest.permission.MODIFY_PHONE_STATE},
                    All_PERMISSIONS_REQUEST_CODE);

        }
    }

    /////get images/////////////////////////////////////////////////////////////////////////
    private void getImages() {
        // The constructor without a method argument sends a GET, and Volley delivers both
        // listeners on the main thread, so they can touch views directly.
        StringRequest stringRequest = new StringRequest("https://ringtones.example/App/wp-content/media-apis/Best-HD-Wallpapers-&-Screen-Locks/get=video-ringtones/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            //converting the string to json array object
                            JSONObject jsonobject = new JSONObject(response);
                            // Expects a top-level object with an array under "Video Ring Tones"; a
                            // missing key or a non-object body throws JSONException, which leads
                            // to the toast below.
                            JSONArray jsonArray = jsonobject.getJSONArray("Video Ring Tones");
                            list.clear();
                            //traversing through all the object
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString throws if an entry lacks "guid". That ends parsing
                                // with list already cleared and partly filled, and no adapter is
                                // set.
                                JSONObject product = jsonArray.getJSONObject(i);
                                //getting product object from json array
                                {
                                    //adding the product to product list
                                    list.add(product.getString("guid"));

                                }

                            }

                            // A fresh adapter is attached on every response, wrapping the same
                            // list object.
                            RecyclerView.Adapter<AdaptarVideo.ViewHolder> adapter = new AdaptarVideo(MainActivityRingTone.this, list);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            progressDialog.dismiss();

                        } catch (JSONException e) {
                            Toast.makeText(MainActivityRingTone.this, "Network Error...", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }
                    }

                    //failure
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivityRingTone.this, "Network Error...", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        // Each call creates its own queue; the finished-listener stops it after the one request
        // completes, on success or error, so its worker threads end.
        RequestQueue re = Volley.newRequestQueue(MainActivityRingTone.this);
        re.addRequestFinishedListener(request -> re.stop());
        // Set before add, so the worker thread sends it with this policy: 60 s timeout, no
        // retries, backoff multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        re.add(stringRequest);
    }


}
