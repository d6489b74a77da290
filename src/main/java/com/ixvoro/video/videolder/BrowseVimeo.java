/*
 * Runs an in-app browser on the Vimeo watch page and turns the videos played there into downloads.
 * The WebView client watches every resource the page loads. When it sees a player config request,
 * it pulls out the numeric video id, and getmyvimeimodel fetches that video's metadata through
 * Callingwebservices. The returned MP4 renditions fill index-aligned URL and quality lists that
 * saveMyDialog shows as a quality picker. The chosen URL goes to the Download_S AsyncTask, which
 * builds a MyFile with a FileBuilder and enqueues it with the system DownloadManager, and
 * postMyDownloadVideo reports the download to a second web service. A broadcast receiver is
 * registered in onResume and unregistered in onPause; it compares each completion broadcast's id
 * with mDownloadReference to toast the final status, while interstitial ads are loaded and shown
 * at several points along the way.
 */
package com.ixvoro.video.videolder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvoro.video.videolder.FullScreen.VideoEnabledWebChromeClient;
import com.ixvoro.video.videolder.FullScreen.VideoEnabledWebView;
import com.ixvoro.video.videolder.Retrofit.Callingwebservices;
import com.ixvoro.video.videolder.Retrofit.Callingwebservices_TopDownload;
import com.ixvoro.video.videolder.Retrofit.ResponseChecker;
import com.ixvoro.video.videolder.VimeoModel.Files;
import com.ixvoro.video.videolder.VimeoModel.MainVimeoModel;
import com.ixvoro.video.videolder.VimeoModel.Progressive;
import com.ixvoro.video.videolder.VimeoModel.Request;
import com.ixvoro.video.videolder.VimeoModel.Thumbs;
import com.ixvoro.video.videolder.VimeoModel.Video;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Random;

public class BrowseVimeo extends AppCompatActivity implements AdvancedWebView.Listener{
    MainVimeoModel mainVimeoModel;
    Files filesModel;
    Video videomodel;
    Thumbs thumbsmodel;
    Request requestModel;
    /**
     * Numeric id of the last video whose player config was seen; the floating button re-runs the
     * metadata fetch with it.
     */
    String float_str = "";
    /**
     * Public page address of the current video, built from the captured id and sent with the
     * download report.
     */
    String video_url;
    /**
     * These four report fields are assigned in saveMyDialog's save handler just before
     * postMyDownloadVideo reads them, so that order must be kept.
     */
    String thumnail;
    String downloading_url;
    String website;
    String title;
    /**
     * URL of the quality the user picked in the dialog; reset to empty each time the dialog is
     * built.
     */
    String downloadingurl = "";
    AdvancedWebView OurBrow;
    RelativeLayout rlmain;
    ArrayList<Progressive> progressiveArrayList;
    /**
     * MP4 URLs and their quality labels are kept at matching indexes, so the spinner position in
     * saveMyDialog picks the URL for the label shown.
     */
    ArrayList<String> stringArrayList;
    ArrayList<String> stringqualityArrayList;
    /**
     * Title and poster lists are cleared and given exactly one entry per metadata response, and
     * are always read at index 0.
     */
    ArrayList<String> titleArrayList;
    ArrayList<String> posterArrayList;
    ProgressBar progressBar;
    /**
     * Last media URL spotted in the page or reported by page script; cleared after a download is
     * enqueued.
     */
    private String currentVideoUrl;
    private InterstitialAd mInterstitialAd;
    private VideoEnabledWebChromeClient webChromeClient;
    private LinearLayout adLayout;
    /**
     * Assigned only when a download is enqueued, and then read by the completion receiver.
     */
    private DownloadManager dm;
    private TinyDB tinyDB;
    BroadcastReceiver receiverDownloadComplete;
    /**
     * Id returned by the latest enqueue; only the download with this id gets a status toast, so an
     * earlier download that finishes later is ignored.
     */
    long mDownloadReference;
    private AdView adview;
    private FloatingActionButton floatingActionButton;
    private ProgressDialog progressDialog;
    RelativeLayout rel_ad_click;
    VideoEnabledWebView videoEnabledWebView;
    private int[] banner_ads = {R.drawable.ad_1, R.drawable.ad_2, R.drawable.ad_3,
            R.drawable.ad_4};
    private SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout BottomBar;

    /**
     * A back press reloads the watch page and clears this flag, the next one leaves the activity,
     * and onResume sets it to true again.
     */
    private boolean bolBrowseClicked = true;

    /**
     * String.matches must match the whole URL, so only a bare video page with exactly nine digits
     * qualifies; a nine-digit id passes, while a ten-digit id or one followed by a query string
     * does not.
     */
    private String regExpVimeo = "https://vimeo.com/([0-9]{9})";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colouring the status bar needs API 21, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }


        setContentView(R.layout.activity_browsevimeo);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interadMobId));
        // loadAd is asynchronous, so the isLoaded check that follows shows an ad only if this
        // instance already holds one.
        requestNewInterstitial();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // On a load failure the listener requests another ad; the other callbacks only defer to
        // the base class.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                requestNewInterstitial();
                super.onAdFailedToLoad(error);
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

            }
        });


        tinyDB = new TinyDB(this);
        progressiveArrayList = new ArrayList<>();
        stringArrayList = new ArrayList<>();
        stringqualityArrayList = new ArrayList<>();
        titleArrayList = new ArrayList<>();
        posterArrayList = new ArrayList<>();
        // The field is replaced with a fresh instance, and every later show call uses this one.
        // Its listener, attached only while ads are not disabled in TinyDB, requests the next ad
        // each time one is closed.
        mInterstitialAd = new InterstitialAd(BrowseVimeo.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interadMobId));
        requestNewInterstitial();
        if (!tinyDB.getBoolean(Constant.isAdsDisabled)) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    super.onAdClosed();
                }

            });
        }

        videoEnabledWebView = new VideoEnabledWebView(this);
        rel_ad_click = (RelativeLayout) findViewById(R.id.rel_ad_click);
        // Tapping the ad area shows a loaded interstitial and always queues the next load.
        rel_ad_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMYIntersial();
            }
        });
        ViewGroup layout = (ViewGroup) findViewById(R.id.mainLayout);
        floatingActionButton = (FloatingActionButton) layout.findViewById(R.id.fab);
        floatingActionButton.setVisibility(View.GONE);
        // Hidden until onLoadResource captures a video id; a tap fetches the metadata again for
        // float_str, which reopens the quality dialog.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getmyvimeimodel(float_str);


            }
        });

        rlmain = (RelativeLayout) findViewById(R.id.rlmain);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        OurBrow = (AdvancedWebView) findViewById(R.id.myWebview);
        BottomBar = (RelativeLayout) findViewById(R.id.Bottom);
        // Loading view that the chrome client displays while a fullscreen video is getting ready.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        ViewGroup nonvideoLayout = (ViewGroup) findViewById(R.id.swipeRefreshLayout);
        // The chrome client moves page content between the normal swipe layout and the video
        // layout for fullscreen playback, and also drives the top progress bar, hiding it once
        // loading reaches 100.
        webChromeClient = new VideoEnabledWebChromeClient(nonvideoLayout, videoLayout, loadingView, OurBrow) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        };

        // Entering fullscreen hides the bottom bar and sets the fullscreen and keep-screen-on
        // window flags. Leaving clears the same bits with and-not, so other window flags are left
        // untouched.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    BottomBar.setVisibility(View.INVISIBLE);
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    // setSystemUiVisibility with these flags requires API 14.
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    BottomBar.setVisibility(View.VISIBLE);
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }

                }

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // JavaScript has to be on for the player page to run and to issue the config requests that
        // onLoadResource watches for.
        OurBrow.getSettings().setJavaScriptEnabled(true);
        OurBrow.setWebChromeClient(webChromeClient);
        OurBrow.getSettings().setLoadWithOverviewMode(true);
        OurBrow.getSettings().setPluginState(WebSettings.PluginState.ON);
        OurBrow.getSettings().setBuiltInZoomControls(true);
        OurBrow.getSettings().setDisplayZoomControls(true);
        OurBrow.getSettings().setUseWideViewPort(true);
        OurBrow.getSettings().setBuiltInZoomControls(true);
        // This client keeps every navigation inside the WebView and carries out the resource
        // inspection.
        OurBrow.setWebViewClient(new CustomWebViewClient());
        // The first load waits five seconds behind the refresh spinner. If loadUrl throws, the
        // watch page opens in an external browser instead.
        if (isOnline()) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        OurBrow.loadUrl("https://vimeo.com/watch");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/watch"));
                        startActivity(browserIntent);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 5000);
        } else {
            Toast.makeText(BrowseVimeo.this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

        // Pull-to-refresh reloads whatever page is current after the same five-second delay, and
        // checks connectivity again at that point.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                progressBar.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnline()) {
                            try {
                                OurBrow.loadUrl(OurBrow.getUrl());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/watch"));
                                startActivity(browserIntent);
                            }
                        } else {
                            Toast.makeText(BrowseVimeo.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 5000);
            }
        });
    }



    /**
     * Builds a default ad request and starts an asynchronous load; the outcome arrives through the
     * ad listener that is set.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * AdvancedWebView.Listener callbacks are left empty; page progress and resource detection come
     * from the chrome client and CustomWebViewClient instead.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }


    /**
     * Keeps browsing inside the app and watches loaded resources for Vimeo player configs and
     * direct media files.
     */
    private class CustomWebViewClient extends WebViewClient {

        /**
         * Loads the URL into the same view and returns true, so no link is handed off to another
         * app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Runs for every subresource the page requests, including XHRs, so a video is detected as
         * soon as its player asks for its config.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            Log.i("urlLoadResource", url);

            // A config URL split on slashes, such as player.vimeo.com/video/123456789/config,
            // yields a token "video" followed by the id 123456789; that next token is the one
            // used.
            if (url.contains("player.vimeo.com/video/") && url.contains("config")) {
                String tokens[] = url.split("/");
                for (int p = 0; p < tokens.length; p++) {

                    if (tokens[p].equals("video")) {
                        // The fetch starts before float_str is assigned, but its callback depends
                        // only on the id passed here, so the order does not matter.
                        getmyvimeimodel(tokens[p + 1]);
                        float_str = tokens[p + 1];
                        video_url = "https://vimeo.com/" + (tokens[p + 1]);
                        // Setting p past the end stops the loop after the first "video" token.
                        p = tokens.length;
                        floatingActionButton.setEnabled(true);
                        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                        floatingActionButton.setVisibility(View.VISIBLE);
                    }
                }
            }


            // These are plain substring checks, so an extension anywhere in the URL counts, query
            // string included. The Vimeo page pattern counts only when it differs from
            // Constant.previousurl.
            if (url.contains(".3g2")
                    || url.contains(".3gp")
                    || url.contains(".3gpp")
                    || url.contains(".asf")
                    || url.contains(".dat")
                    || url.contains(".divx")
                    || url.contains(".dv")
                    || url.contains(".f4v")
                    || url.contains(".m4v")
                    || url.contains(".mod")
                    || url.contains(".mov")
                    || url.contains(".m4p")
                    || url.contains(".mkv")
                    || url.contains(".mpe")
                    || url.contains(".mpeg")
                    || url.contains(".mp4")
                    || url.contains(".flv")
                    || url.contains(".avi")
                    || url.contains(".mpeg4")
                    || url.contains(".wmv")
                    || url.contains(".mpg")
                    || url.contains(".webm")
                    || url.contains(".vob")
                    || (url.matches(regExpVimeo) && !url.equals(Constant.previousurl))) {
                // Matching resources are only recorded here; downloading is driven by the config
                // path above.
                currentVideoUrl = url;
            } else {
                super.onLoadResource(view, url);
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            Log.i("urlPageCommit", url);
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }


    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        tinyDB = new TinyDB(BrowseVimeo.this);
        if (!tinyDB.getBoolean(Constant.isAdsDisabled)) {


            int min = 0;
            int max = 3;
            Random r = new Random();
            r.nextInt(max - min + 1);

        }
        // A new receiver is built on every resume because onPause unregisters the previous one.
        receiverDownloadComplete = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                //check if the broadcast message is for our enqueued download
                long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                // Completion broadcasts are system-wide, so any id other than our latest enqueue
                // is ignored.
                if (mDownloadReference == referenceId) {

                    DownloadManager.Query reqQry = new DownloadManager.Query();
                    reqQry.setFilterById(referenceId);
                    Cursor c = dm.query(reqQry);
                    // The query is filtered by a single id, so the first row is the only row;
                    // a cancelled or removed download has none.
                    if (!c.moveToFirst()) {
                        c.close();
                        return;
                    }
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = c.getInt(columnIndex);
                    int columnReason = c.getColumnIndex(DownloadManager.COLUMN_REASON);
                    int reason = c.getInt(columnReason);
                    // Only successful, pending and failed statuses produce a toast; running or
                    // paused downloads pass silently.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            Toast.makeText(BrowseVimeo.this, "Downloading Successfully Completed", Toast.LENGTH_SHORT).show();


                            break;
                        case DownloadManager.STATUS_PENDING:


                            Toast.makeText(BrowseVimeo.this, "Downloading file...please wait", Toast.LENGTH_SHORT).show();
                            break;


                        case DownloadManager.STATUS_FAILED:
                            Toast.makeText(BrowseVimeo.this, "Downloading_Failed", Toast.LENGTH_SHORT).show();
                            break;


                    }
                    c.close();
                }
            }
        };

        //register the reciver for download compilation
        registerReceiver(receiverDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        // Re-arms the back-press reload each time the activity comes to the front.
        bolBrowseClicked = true;
        rlmain.bringToFront();
        // Resumes the WebView's timers and media, which onPause suspended.
        OurBrow.onResume();
        OurBrow.bringToFront();
        super.onResume();

    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that case counts as offline
     * just like a disconnected network.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    public void onBackPressed() {


        // The first press reloads the watch page after five seconds rather than going back in
        // history; only a second press falls through to the default back handling.
        if (bolBrowseClicked) {
            bolBrowseClicked = false;
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        OurBrow.loadUrl("https://vimeo.com/watch");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    swipeRefreshLayout.setRefreshing(false);


                }
            }, 5000);


        } else {
            super.onBackPressed();
        }
    }


    /**
     * Asks for confirmation and runs the Download task on a non-empty URL. Note that the button
     * labelled Download is the negative button and the one labelled Cancel is the positive button.
     * Nothing is shown for a null or empty URL.
     */
    public void downloadDialog(final String url) {

        if (url != null && !url.isEmpty()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(BrowseVimeo.this);
            alertDialog.setTitle("Download Video");
            alertDialog.setMessage("Would you like to download this Video?");
            alertDialog.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface alertdialog, int which) {
                    alertdialog.cancel();
                }
            });

            alertDialog.setNegativeButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface alertdialog, int which) {
                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(BrowseVimeo.this, "Invalid/Empty URL", Toast.LENGTH_SHORT).show();
                    } else if (!url.isEmpty()) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                        }
                        // Download picks a builder by URL and enqueues the resulting file off the
                        // UI thread.
                        new BrowseVimeo.Download().execute(url);

                    }
                    alertdialog.dismiss();
                }
            });
            alertDialog.create();

            alertDialog.show();
        }


    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        OurBrow.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, so the failure is caught and logged.
            unregisterReceiver(receiverDownloadComplete);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Resolves a page or media URL into a MyFile in the background, then enqueues it with the
     * system DownloadManager on the UI thread.
     */
    private class Download extends AsyncTask<String, Void, MyFile> {
        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(BrowseVimeo.this);
            progressDialog.setMessage("Loading");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected MyFile doInBackground(String... strings) {
            String strUrl = strings[0];
            FileBuilder fileBuilder;
            FileDirector fileDirector;
            Log.d("URL", strUrl);
            // URLs containing "vimeo" go to VimeoBuilder; anything else is treated as a plain
            // file.
            if (strUrl.contains("vimeo")) {
                Log.d("URL", "Vimeo");
                fileBuilder = new VimeoBuilder(strUrl);
            } else {
                Log.d("URL", "General FIle");
                fileBuilder = new GeneralFileBuilder(strUrl);
            }


            fileDirector = new FileDirector(fileBuilder);

            // A null result means the URL could not be resolved, and onPostExecute reports it as
            // not supportable.
            MyFile myFile = fileBuilder.getFile();

            return myFile;
        }

        @Override
        protected void onPostExecute(MyFile myfile) {
            try {
                // The progress dialog is dismissed on every path: here for a null file, and after
                // the try block otherwise.
                if (myfile == null) {
                    Toast.makeText(BrowseVimeo.this, "Not supportable", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    return;
                }
                Toast.makeText(BrowseVimeo.this, "Downloading File...please wait", Toast.LENGTH_SHORT).show();
                dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(myfile.getUrl()));
                request.setDescription("File is Downloading by Downloader");
                // Saves under a fixed folder in public external storage, using the name the
                // builder chose.
                request.setDestinationInExternalPublicDir("UltraVideoDownloaderPro", myfile.getName());
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.allowScanningByMediaScanner();
                // The returned id is stored so the completion receiver can recognise this
                // download.
                mDownloadReference = dm.enqueue(request);
                currentVideoUrl = "";

            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
            super.onPostExecute(myfile);

        }
    }

    /**
     * Exposed to page JavaScript. It only records a non-empty video URL, and shows a toast for an
     * empty one.
     */
    @JavascriptInterface
    public void processVideo(String videoURL, String posterURL) {

        try {
            if (TextUtils.isEmpty(videoURL)) {
                Toast.makeText(BrowseVimeo.this, "Invalid/Empty URL", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!videoURL.isEmpty()) {

                currentVideoUrl = videoURL;


            }
        } catch (Exception e) {
            Toast.makeText(BrowseVimeo.this, "Download Failed: " + e.toString(), Toast.LENGTH_LONG).show();

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // CLEAR_TOP brings an existing MainActivity forward and finishes the activities above it,
        // so home does not stack a duplicate.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes taps from the bottom navigation views by id: home, saved files, share, rate,
     * sponsors, privacy page, or the overflow popup.
     */
    public void handle_clicks(View view) {
        switch (view.getId()) {
            case R.id.nav_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.nav_downloads:
                startActivity(new Intent(getBaseContext(), MySavedFiles.class));
                break;

            case R.id.nav_share_app:
                try {
                    //share intent
                    Intent shareintent = new Intent(Intent.ACTION_SEND);
                    shareintent.setType("text/plain");
                    shareintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    shareintent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                    shareintent.putExtra(Intent.EXTRA_SUBJECT, "Video App " + "");
                    shareintent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");

                    startActivity(Intent.createChooser(shareintent, "Share this app via"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.nav_rate_us:
                Intent irate = new Intent(Intent.ACTION_VIEW);
                irate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                startActivity(irate);
                break;

            case R.id.nav_sponsors:
                startActivity(new Intent(getBaseContext(), SponsorActivity.class));
                break;

            case R.id.nav_privacy:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://privacy.example/policy/policy.html"));
                startActivity(i);

                break;

            case R.id.nav__more_menu:
                doPopup((ImageView) findViewById(R.id.nav__more_menu));
                break;


        }
    }


    /**
     * Builds an icon popup from R.menu.popup_menu; clear-history empties the WebView cache and
     * back list. Returning false for every item leaves the click unconsumed.
     */
    private void doPopup(ImageView nav__more_menu) {

        IconizedMenu popup = new IconizedMenu(BrowseVimeo.this, nav__more_menu);

        popup.setOnMenuItemClickListener(new IconizedMenu.OnMenuItemClickListener() {

            @Override

            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_clear_history:

                        try {
                            OurBrow.clearCache(true);
                            OurBrow.clearHistory();


                            Toast.makeText(BrowseVimeo.this, "History Cleared", Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case R.id.nav_privacy:
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("http://privacy.example/policy/policy.html"));
                        startActivity(i);

                        break;
                    case R.id.nav_rate_us:
                        Intent irate = new Intent(Intent.ACTION_VIEW);
                        irate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ixvoro.video.videolder"));
                        startActivity(irate);
                        break;
                    case R.id.nav_share_app:
                        try {
                            //share intent
                            Intent shareintent = new Intent(Intent.ACTION_SEND);
                            shareintent.setType("text/plain");
                            shareintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            shareintent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                            shareintent.putExtra(Intent.EXTRA_SUBJECT, "Instagram Followers Booster " + "");
                            shareintent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.otherapp");

                            startActivity(Intent.createChooser(shareintent, "Share this app via"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.nav_sponsors:
                        startActivity(new Intent(getBaseContext(), SponsorActivity.class));
                        break;


                }
                return false;
            }
        });

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popup.getMenu());
        popup.show();
    }

    /**
     * Fetches metadata for a numeric Vimeo id and, on success, opens the quality dialog.
     */
    public void getmyvimeimodel(String vimeoID) {
        Callingwebservices.getInstance().getmyvimeimodel(getApplicationContext(), vimeoID, new ResponseChecker() {
            @Override
            public void onSuccess(Object response) {
                // The response is walked from video to thumbs and from request to files to
                // progressive renditions; an entry missing anywhere along this chain throws inside
                // the callback.
                mainVimeoModel = (MainVimeoModel) response;
                videomodel = mainVimeoModel.getVideo();
                thumbsmodel = videomodel.getThumbs();
                requestModel = mainVimeoModel.getRequest();
                filesModel = requestModel.getFiles();
                progressiveArrayList = filesModel.getProgressive();
                Log.i("size", "prog " + progressiveArrayList.size());
                // All four lists are cleared before filling, so each response replaces the
                // previous video's data and the spinner never mixes two videos.
                stringArrayList.clear();
                stringqualityArrayList.clear();
                titleArrayList.clear();
                posterArrayList.clear();
                titleArrayList.add(videomodel.getTitle());
                posterArrayList.add(thumbsmodel.getBase());
                for (int i = 0; i < progressiveArrayList.size(); i++) {
                    String newUrlr = progressiveArrayList.get(i).getUrl();
                    // Only renditions whose URL contains ".mp4" are kept. Quality and URL are
                    // added together so their indexes stay aligned; three MP4 entries give two
                    // lists of size 3.
                    if (newUrlr.contains(".mp4")) {
                        stringqualityArrayList.add(progressiveArrayList.get(i).getQuality());
                        stringArrayList.add(progressiveArrayList.get(i).getUrl());
                        Log.i("add", "add " + progressiveArrayList.get(i).getUrl());
                    }


                }
                int size = stringArrayList.size();
                // The dialog opens only when at least one MP4 exists; the last kept URL is passed
                // as the fallback download URL.
                if (size != 0) {

                    String newUrlr = stringArrayList.get(stringArrayList.size() - 1);
                    try {
                        saveMyDialog(newUrlr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.i("size", "stri " + stringArrayList.size());
            }

            @Override
            public void onFail(Object response) {

                Toast.makeText(getApplicationContext(), "Something is Wrong.. Check you Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same flow as Download, except that "facebook" URLs go to FacebookBuilder and the saved file
     * is named after the video title.
     */
    private class Download_S extends AsyncTask<String, Void, MyFile> {
        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(BrowseVimeo.this);
            progressDialog.setMessage("Loading");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected MyFile doInBackground(String... strings) {
            String strUrl = strings[0];
            FileBuilder fileBuilder;
            FileDirector fileDirector;
            Log.d("URL", strUrl);
            if (strUrl.contains("facebook")) {
                Log.d("URL", "facebook");
                fileBuilder = new FacebookBuilder(strUrl);
            } else {
                Log.d("URL", "General FIle");
                fileBuilder = new GeneralFileBuilder(strUrl);
            }


            fileDirector = new FileDirector(fileBuilder);

            MyFile myFile = fileBuilder.getFile();

            return myFile;
        }

        @Override
        protected void onPostExecute(MyFile myfile) {
            try {
                if (myfile == null) {
                    Toast.makeText(BrowseVimeo.this, "Not supportable", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    return;
                }
                Toast.makeText(BrowseVimeo.this, "Downloading File...please wait", Toast.LENGTH_SHORT).show();
                dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(myfile.getUrl()));
                request.setDescription("File is Downloading by Downloader");
                // Name the file after the video title, falling back to the file's own name
                String fileName;
                // The title comes from the most recent metadata response, so a response that
                // arrives in between could rename this file.
                String s = titleArrayList.get(0);
                try {
                    if (!s.isEmpty() && !s.equals(null)) {
                        // Slashes and backslashes become underscores so the title cannot create
                        // subfolders; a title like Cats/Dogs is saved as Cats_Dogs.
                        fileName = String.valueOf(s).replace('/', '_').replace('\\', '_');
                        // A bare "." or ".." would point at a directory, so the builder's name is
                        // used instead.
                        if (fileName.equals(".") || fileName.equals("..")) {
                            fileName = myfile.getName();
                        }
                    } else {
                        fileName = myfile.getName();
                    }
                } catch (Exception e) {
                    fileName = myfile.getName();
                    e.printStackTrace();
                }


                request.setDestinationInExternalPublicDir("UltraVideoDownloaderPro", fileName);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.allowScanningByMediaScanner();
                mDownloadReference = dm.enqueue(request);
                currentVideoUrl = "";

            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
            super.onPostExecute(myfile);

        }
    }

    /**
     * Shows the custom download dialog with thumbnail, title and quality spinner; url is the last
     * MP4 found and serves as the fallback choice.
     */
    public void saveMyDialog(final String url) {
        downloadingurl = "";
        final Dialog dialog = new Dialog(BrowseVimeo.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialogue_box_drop_lay);
        // Both background calls make the window transparent so only the layout's own shape is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final ImageView img_thumb = (ImageView) dialog.findViewById(R.id.img_thumb);
        final ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        final ImageView img_save = (ImageView) dialog.findViewById(R.id.img_save);
        final TextView text_title = (TextView) dialog.findViewById(R.id.text_title);

        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);
        Glide.with(BrowseVimeo.this)
                .load(posterArrayList.get(0))
                .asBitmap()
                .into(img_thumb);

        text_title.setText(titleArrayList.get(0));
        // The spinner lists quality labels; its selected position is later used to index
        // stringArrayList.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(BrowseVimeo.this, android.R.layout.simple_spinner_item, stringqualityArrayList);
        spinner.setPrompt("Select Quality");
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinner.setAdapter(dataAdapter);
        String b = String.valueOf(spinner.getSelectedItem());

        Log.i("downurl", "downloading url " + downloadingurl);
        dialog.show();
        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position indexes the URL list built alongside the labels, so picking a label
                // for the second entry selects the second URL.
                int x = spinner.getSelectedItemPosition();
                downloadingurl = stringArrayList.get(x);


                // Branch order: an empty fallback URL stops everything, then the picked URL is
                // preferred, and the fallback is used only if the picked URL is empty.
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(BrowseVimeo.this, "Invalid/Empty URL", Toast.LENGTH_SHORT).show();
                } else if (!downloadingurl.isEmpty()) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    // The report fields are assigned before postMyDownloadVideo, which reads them
                    // from the activity fields rather than from parameters.
                    thumnail = posterArrayList.get(0);
                    downloading_url = downloadingurl;
                    title = titleArrayList.get(0);
                    website = "https://vimeo.com/";
                    new BrowseVimeo.Download_S().execute(downloadingurl);
                    postMyDownloadVideo();


                } else if (!url.isEmpty()) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    thumnail = posterArrayList.get(0);
                    downloading_url = url;
                    title = titleArrayList.get(0);
                    website = "https://vimeo.com/";
                    new BrowseVimeo.Download_S().execute(url);
                    postMyDownloadVideo();

                }

                // The dialog closes after any save tap, whichever branch ran.
                dialog.dismiss();
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reports the thumbnail, source URL, title, site and page URL to the download list service.
     * Success is ignored, and a failure shows a toast without affecting the download already
     * enqueued.
     */
    public void postMyDownloadVideo() {
        Callingwebservices_TopDownload.getInstance().postMyDownloadVideo(getApplicationContext(), thumnail, downloading_url, title, website, video_url,
                new ResponseChecker() {
                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onFail(Object response) {
                        Toast.makeText(getApplicationContext(), "Could not connect to database", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the interstitial only if one is ready, and requests the next one in both cases, so a
     * tap never leaves the ad unloaded.
     */
    public void showMYIntersial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            requestNewInterstitial();
        } else {
            requestNewInterstitial();
        }
    }


}
