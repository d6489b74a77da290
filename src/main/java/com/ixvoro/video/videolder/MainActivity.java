/*
 * Runs the app's home screen. A search bar turns typed text, a suggestion, a bookmark or a history
 * entry into an address, stores it in the static Constant.google_query_url and starts
 * Main3Activity, while the suggestion list is filtered locally and extended from an online
 * suggestion request. Two vertical lists, "top" and "trending", are loaded page by page from a web
 * service; the first three records of each feed an auto-advancing image slider, and is_str_check
 * records which list the header controls act on. getmydownlink sends a video page address to a
 * Vimeo or Dailymotion model request, which refills shared URL, quality, title and poster lists
 * that saveMyDialog reads to let the user pick a quality and hand the file to DownloadManager.
 * Interstitial and banner ads run around most navigation, and a download-complete receiver,
 * registered in onResume and removed in onPause, reports the status of the latest enqueued
 * download.
 */
package com.ixvoro.video.videolder;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebBackForwardList;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixvoro.video.videolder.Activities.Main2Activity;
import com.ixvoro.video.videolder.Contentprivacy.ContentPrivacy;
import com.ixvoro.video.videolder.DailyMotionModel.MainDailyModel;
import com.ixvoro.video.videolder.DailyMotionModel.Qualities;
import com.ixvoro.video.videolder.DailyMotionModel._1080;
import com.ixvoro.video.videolder.DailyMotionModel._144;
import com.ixvoro.video.videolder.DailyMotionModel._240;
import com.ixvoro.video.videolder.DailyMotionModel._380;
import com.ixvoro.video.videolder.DailyMotionModel._480;
import com.ixvoro.video.videolder.DailyMotionModel._720;
import com.ixvoro.video.videolder.GetTrendingdownloadModel.MainTrendingModel;
import com.ixvoro.video.videolder.GetTrendingdownloadModel.VideoDownloaderTredingRecord;
import com.ixvoro.video.videolder.Gettopdownloadmodel.MainTopDownloadModel;
import com.ixvoro.video.videolder.Gettopdownloadmodel.VideoDownloaderPostedRecord;
import com.ixvoro.video.videolder.MOdels.Model;
import com.ixvoro.video.videolder.Retrofit.Callingwebservices;
import com.ixvoro.video.videolder.Retrofit.Callingwebservices_DailyMotion;
import com.ixvoro.video.videolder.Retrofit.Callingwebservices_TopDownload;
import com.ixvoro.video.videolder.Retrofit.ResponseChecker;
import com.ixvoro.video.videolder.StatusApp.StatusAppMainActivity;
import com.ixvoro.video.videolder.VideoWallpaper.MainActivityGif;
import com.ixvoro.video.videolder.VimeoModel.Files;
import com.ixvoro.video.videolder.VimeoModel.MainVimeoModel;
import com.ixvoro.video.videolder.VimeoModel.Progressive;
import com.ixvoro.video.videolder.VimeoModel.Request;
import com.ixvoro.video.videolder.VimeoModel.Thumbs;
import com.ixvoro.video.videolder.VimeoModel.Video;
import com.ixvoro.video.videolder.adapters.SearchListViewAdapter;
import com.ixvoro.video.videolder.admodel.MainAdModel;
import com.ixvoro.video.videolder.android.MainActivityRingTone;
import com.ixvoro.video.videolder.inapppurchase.MyInAppPurchaseBilling;
import com.ixvoro.video.videolder.paginate.PaginationAdapterCallback;
import com.ixvoro.video.videolder.paginate.PaginationScrollListener;
import com.ixvoro.video.videolder.paginate.PaginationScrollListenerTrending;
import com.ixvoro.video.videolder.tabsfragments.OneFragment;
import com.ixvoro.video.videolder.tabsfragments.ThreeFragment;
import com.ixvoro.video.videolder.tabsfragments.TwoFragment;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

/**
 * Acts as the click, navigation, search-text and pagination-retry listener for its own views, so
 * onClick, onNavigationItemSelected and the SearchView callbacks all dispatch on view or item ids
 * from the layouts and menus.
 */
public class MainActivity extends AppCompatActivity implements  PaginationAdapterCallback, View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {



    boolean is_check_float=false;
    /**
     * Holds "top" or "trend" once a list has been chosen and "" before that; onClick treats ""
     * like "top". The two scroll listeners, the two header rows and touches on either slider all
     * set it, so whichever of these acted last decides where the header image and the
     * scroll-to-top button point.
     */
    String is_str_check="";

    int position_app=0,position_game=0;
    int position_float;

    /**
     * pager_1 shows the top slider and pager_2 the trending slider; both are looked up again in
     * top_slider and trending_slider right before their adapters are set.
     */
    ViewPager pager_1,pager_2,pager_add_1,pager_add_2;
    private ImageView btn_browseQuotes,btn_other;
    private ImageView btn_vidWallpaper,btn_ringTone;
    View tabs;
    View view;
    String title,website;
    /**
     * Set by saveMyDialog to the URL it was given, which can differ from the quality URL the user
     * picks and actually downloads.
     */
    String downloading_url;
    ArrayList<String> arrayList = new ArrayList<>();
    private static ArrayList<Model> modeList;

    /**
     * Request codes matched in onRequestPermissionsResult; the request made in this class, through
     * MarshMallowPermission, uses EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE.
     */
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int SYSTEM_ALERT_WINDOW_PERMISSION_REQUEST_CODE = 4;
    public static final int GET_TASKS_PERMISSION_REQUEST_CODE = 5;
    public static final int READ_CALL_LOG_PERMISSION_REQUEST_CODE = 6;
    public static final int OVERLAY_PERMISSION_REQ_CODE = 7;
    /**
     * Banner ad built in onCreate and added to adLayout.
     */
    private AdView adview;
    private AdView adView;
    private LinearLayout adLayout;
    private static final String TORRENT = "Torrent";
    /**
     * The slider position counters are static, so they belong to the class rather than to one
     * screen instance: a MainActivity recreated in the same process resumes the sliders from the
     * stored positions.
     */
    private static int currentPage_slider = 0;
    private static int currentPage_slider_trending = 0;
    private static int currentPage_slider_app = 0;
    private static int currentPage_slider_game = 0;
    /**
     * Stays 0 until top_slider or trending_slider runs; each slider's Update runnable resets its
     * own counter to 0 when the counter equals this value.
     */
    private static int NUM_PAGES = 0;
    /**
     * Created by top_slider and trending_slider and cancelled in onDestroy; each timer thread only
     * posts work to the main thread through a Handler.
     */
    Timer swipeTimer_top, swipeTimer_trending;

    private ImageView btn_wallpaper_download;
    private ImageView btn_status_download;
    ImageView btn_BrowseFb, btn_browseInstagram, btnApplication, btnThemes, btnGames, btn_browseVimeo, img_scroll_one, btn_browseTwitter, btn_browseWp, img_text, btn_browseTorrent;
    RelativeLayout rel_main_to,rel_main_trending;

    /**
     * Half of the display width in pixels, set in onCreate; being public static, it holds the
     * value from the most recently created instance.
     */
    public static int screenHeight;
    AppBarLayout appbarlay;
    ListView list;
    /**
     * Static tap counter raised by increaseMYClick; nothing in this class resets it, so it counts
     * across the whole process.
     */
    public static int click_count = 0;

    public int screenWidth;
    String[] siteNameList;
    ProgressDialog progressDialog;
    TinyDB tinyDB;
    ImageView btn_browseDailyMotion,img_down_app_1,img_down_app_2,img_down_game_1,img_down_game_2;
    SearchView editsearch;
    /**
     * Assigned in onPostExecute when a download is enqueued; the receiver queries it only after an
     * id match, and a match can only happen after that assignment.
     */
    private DownloadManager dm;
    /**
     * Id of the most recently enqueued download, 0 until then. A broadcast without an id reads as
     * -1 in the receiver and never matches; enqueuing a second file replaces the id, so only the
     * latest download gets a status toast.
     */
    long mDownloadReference;
    /**
     * A new receiver is built in every onResume and unregistered in onPause, keeping registration
     * paired with the screen being in front.
     */
    BroadcastReceiver receiverDownloadComplete;
    /**
     * WebView taken from a layout inflated in onCreate that is not placed on this screen; the
     * clear-history menu action clears its cache and history, and historyDialog copies its
     * back-forward list.
     */
    AdvancedWebView OurBrow;
    /**
     * Copies of the three most-downloaded top records, filled by getMyDownloadVideo and read by
     * top_slider at indexes 0 to 2.
     */
    ArrayList<VideoDownloaderPostedRecord> top_videoDownloaderArrayList;
    Qualities qualities;
    /**
     * Each daily_arrayList_* holds the entries for one quality from the latest Dailymotion model;
     * only their .mp4 URLs are copied into the shared URL list.
     */
    ArrayList<_144> daily_arrayList_144;

    ArrayList<_240> daily_arrayList_240;
    ArrayList<_380> daily_arrayList_380;
    ArrayList<_480> daily_arrayList_480;
    ArrayList<_720> daily_arrayList_720;
    ArrayList<_1080> daily_arrayList_1080;

    /**
     * Three-record copy of the start of trending_videoDownloaderArrayList, read by trending_slider
     * for its images.
     */
    ArrayList<VideoDownloaderPostedRecord> trending_videoDownloaderArrayList_slilder;
    /**
     * Raw trending rows, several per post, each carrying an object id, a post title, a meta key
     * and a meta value; the load methods group them into trending_videoDownloaderArrayList.
     */
    ArrayList<VideoDownloaderTredingRecord> videoDownloader_trending_ArrayList;
    ArrayList<VideoDownloaderPostedRecord> trending_videoDownloaderArrayList;
    /**
     * After each top load both names point at the same list object, the latest page sorted by
     * download count.
     */
    ArrayList<VideoDownloaderPostedRecord> videoDownloaderArrayList, videoDownloaderArrayList_first;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManager_trend;
    GridLayoutManager gridLayoutManager;
    RecyclerView recycler_view, recycler_view_trend;
    AdapterMainActivityRecyclerView madapterRecyclerView;
    AdapterMainActivityRecyclerView madapterRecyclerView_trend;
    /**
     * Pagination state: each list counts its own page from 1, the isLoading flags keep the scroll
     * listeners from asking again while a request is out, and the isLastPage flags turn true once
     * a response arrives past TOTAL_PAGES (50).
     */
    private static final int PAGE_START = 1;
    private static final int PAGE_START_Trending = 1;
    private boolean isLoading = false;
    private boolean isLoadingtrending = false;
    private boolean isLastPage = false;
    private boolean isLastPagetrending = false;
    private int TOTAL_PAGES = 50;
    private int currentPage = PAGE_START;
    private int currentPagetrending = PAGE_START_Trending;

    private int previousTotal = 0;
    private boolean loading = true;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int visibleThreshold = 5;
    /**
     * Created with this activity during field initialisation; onCreate, onDestroy and
     * onActivityResult forward their calls to it, and the remove-ads entries call
     * purchaseRemoveAds.
     */
    MyInAppPurchaseBilling myInAppPurchaseBilling = new MyInAppPurchaseBilling(this);
    private Dialog historyDialog,bookmarkedUrlsDialog;
    /**
     * Backing list of the suggestion ListView: it starts with the five site names added in
     * onCreate and grows as online suggestions are appended. Entries are never removed, so a
     * suggestion returned twice appears twice.
     */
    List<String> arraylist = new ArrayList<String>();
    SearchListViewAdapter adapter;
    String thumnail;
    MainDailyModel mainDailyModel;
    MainAdModel mainadModel;
    MainVimeoModel mainVimeoModel;
    MainTopDownloadModel mainTopDownloadModel;
    MainTrendingModel mainTrendingModel;
    Video videomodel;
    Thumbs thumbsmodel;
    Request requestModel;
    Files filesModel;
    ArrayList<Progressive> progressiveArrayList;
    /**
     * stringArrayList (download URLs), titleArrayList and posterArrayList are shared between
     * getmyvimeimodel, getmydailymodel and saveMyDialog: each model request clears and refills
     * them, and the dialog reads them when it opens and again on save, so a second request
     * finishing in between changes what the first dialog downloads.
     */
    ArrayList<String> stringArrayList, downlink, titleArrayList, posterArrayList;
    /**
     * Quality labels shown in the save dialog's spinner; the label at index i names the URL at
     * index i of stringArrayList, and both lists are filled and reversed together to keep that
     * pairing.
     */
    ArrayList<String>stringqualityArrayList;
    /**
     * Set by getmydownlink to a page address rebuilt from the extracted video id.
     */
    String video_url;
    /**
     * Interstitial shared by showMYIntersial, showmyadd and the tile handlers; its close listener
     * in onCreate requests the next ad.
     */
    private InterstitialAd mInterstitialAd;
    String share_title = "";
    String share_link = "";
    /**
     * Bookmarked addresses read from TinyDB under Constant.bookmarkslist; bookmarkedUrlsDialog
     * reloads them every time it opens.
     */
    private ArrayList<String> arrayListBookmarkedUrls = new ArrayList<>();
    /**
     * Position handed in through getMyPositionAdapter.
     */
    int position;

    /* Horizontal set image view slider var */
    ArrayList<String> arraytList_slider;
    /**
     * Thumbnail URLs for the trending slider, rebuilt from scratch on each trending_slider call;
     * arraytList_slider plays the same part for the top slider.
     */
    ArrayList<String> arraytList_slider_trending;
//TabLayout
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private int[] tabIcons = {
            R.drawable.home_btn,
            R.drawable.home_btn,
            R.drawable.home_btn};
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sets up the screen in a fixed order: the no-title feature must be requested before
     * setContentView, init must follow setContentView because it looks up views, and the tabs need
     * the pager's adapter in place before setupWithViewPager reads its page titles. It then builds
     * both ads, the search bar and its suggestion list, asks for storage permission and attaches
     * pagination listeners to the two lists whose adapters init has already set.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myInAppPurchaseBilling.onCreate();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        YouTubePlayerSupportFragment youTubePlayerSupportFragment = YouTubePlayerSupportFragment.newInstance();
        setContentView(R.layout.activity_main);
        init();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        addtorrentlink("magnet:?xt=urn:btih:0F49BC61F331288FFD7CC5665A3B598EA5481C20&dn=Jumanji%3A+Welcome+to+the+Jungle+%282017%29+%5BBluRay%5D+%5B1080p%5D+%5BYTS%5D+%5BYIFY%5D&tr=udp%3A%2F%2Ftracker.coppersurfer.tk%3A6969%2Fannounce&tr=udp%3A%2F%2F9.rarbg.com%3A2710%2Fannounce&tr=udp%3A%2F%2Fp4p.arenabg.com%3A1337&tr=udp%3A%2F%2Ftracker.leechers-paradise.org%3A6969&tr=udp%3A%2F%2Ftracker.internetwarriors.net%3A1337&tr=udp%3A%2F%2Ftracker.opentrackr.org%3A1337%2Fannounce&tr=udp%3A%2F%2Ftracker.zer0day.to%3A1337%2Fannounce&tr=udp%3A%2F%2Ftracker.leechers-paradise.org%3A6969%2Fannounce&tr=udp%3A%2F%2Fcoppersurfer.tk%3A6969%2Fannounce");


        //Banner AD
        adview = new AdView(this);
        // SMART_BANNER sizes the ad to the screen width; the unit id comes from string resources.
        adview.setAdSize(AdSize.SMART_BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adLayout.addView(adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // The callbacks only log, except onAdLoaded, which makes adLayout visible again even after
        // the offline check below has hidden it.
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("tag", "adClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.i("tag", "adFailedToLoad " + i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("tag", "adLeftApplication");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i("tag", "adOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i("tag", "adLoaded");
                adLayout.setVisibility(View.VISIBLE);
            }
        });
        // When the device is offline at start the banner row is hidden; it reappears only if a
        // banner loads later.
        if (isOnline()) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        // The first interstitial is requested right away so one can be ready by the first tile
        // tap; after each close the listener requests a fresh one.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interadMobId));
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                super.onAdClosed();
            }
        });

        // tab_edit_text is inflated with no parent only to obtain its WebView; the inflated view
        // is not added to this screen.
        view = getLayoutInflater().inflate(R.layout.tab_edit_text, null);
        OurBrow = view.findViewById(R.id.myWebview);

        //getting screen width n height
        DisplayMetrics displayMatrics = new DisplayMetrics();
        // Both fields take half of widthPixels, so a 1080-pixel-wide display gives screenWidth and
        // screenHeight of 540 each.
        getWindowManager().getDefaultDisplay().getMetrics(displayMatrics);
        screenWidth = displayMatrics.widthPixels / 2;
        screenHeight = displayMatrics.widthPixels / 2;
        tinyDB = new TinyDB(this);
        // Bookmarks are loaded once here; bookmarkedUrlsDialog reads them again from TinyDB before
        // showing them.
        arrayListBookmarkedUrls = tinyDB.getListString(Constant.bookmarkslist);
        tinyDB = new TinyDB(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mainToolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);

        // These five names are the suggestion list's first entries, available before any online
        // suggestion arrives.
        siteNameList = new String[]{"facebook.com", "vimeo.com", "dailymotion.com", "instagram.com", "twitter.com"};
        list = (ListView) findViewById(R.id.listview);
        for (int i = 0; i < siteNameList.length; i++) {
            arraylist.add(siteNameList[i]);
        }
        adapter = new SearchListViewAdapter(this, arraylist);
        list.setAdapter(adapter);
        // The suggestion list stays hidden until onQueryTextChange shows it, and closing the
        // search view hides it again.
        list.setVisibility(View.GONE);
        editsearch = (SearchView) findViewById(R.id.search_and_address_bar);//search view var
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                editsearch.setQuery(arraylist.get(position), false);
                SearchView editsearch = (SearchView) findViewById(R.id.search_and_address_bar);
                EditText searchEditText = (EditText) editsearch.findViewById(R.id.search_src_text);
                String query = searchEditText.getText().toString();
                Intent intent = new Intent(MainActivity.this, Main3Activity.class);
                if (query.endsWith(".com") || query.endsWith(".org") || query.endsWith(".net") || query.endsWith(".edu") || query.endsWith(".gov") || query.endsWith(".mil") || query.endsWith(".int") || query.endsWith(".pk") || query.endsWith("/")) {
                    if (query.startsWith("https://") || query.startsWith("http://") || query.startsWith("www")) {
                        Constant.google_query_url = query;
                    } else {
                        Constant.google_query_url = "https://" + query;
                    }
                } else {
                    Constant.google_query_url = "https://www.google.com/search?q=";
                    Constant.google_query_url = Constant.google_query_url.concat(Uri.encode(query));


                }
                // Main3Activity is started without extras; the only address prepared for it is the
                // static Constant.google_query_url, which is why that value is assigned before
                // this call.
                startActivity(new Intent(MainActivity.this, Main3Activity.class));

                // Hides the soft keyboard from whichever view has focus; with no focused view
                // there is nothing to hide.
                try {
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();}

            }
        });
        editsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the collapsed search view expands it, not only a tap on its
                // icon.
                editsearch.setIconified(false);
            }
        });
        editsearch.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets the SearchView run its own close handling after the list is
                // hidden.
                list.setVisibility(View.GONE);
                return false;
            }
        });
        editsearch.setOnQueryTextListener(this);
        // Final locals are needed so the anonymous long-click listener below can use the text
        // field.
        final SearchView editsearch = (SearchView) findViewById(R.id.search_and_address_bar);
        final EditText searchEditText = (EditText) editsearch.findViewById(R.id.search_src_text);
        // The inner EditText is found by the support library's search_src_text id so its text and
        // hint colours can be set to white.
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        searchEditText.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // Selecting from the end back to 0 marks the whole text; returning false keeps the
                // normal long-press behaviour, such as the text action menu.
                searchEditText.setSelection(searchEditText.getText().length(), 0);
                return false;
            }
        });



        MarshMallowPermission marshMallowPermission = new MarshMallowPermission(MainActivity.this);
        // Asks for external storage write access at start when it is not yet granted, since
        // downloads are saved to a public directory.
        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        }

        // Pagination for the top list. loadMoreItems raises currentPage before calling, so the
        // first call asks for page 2, page 1 having come from getMyDownloadVideo; isLoading stays
        // true until the success or failure callback clears it, and a failure lowers currentPage
        // again. It also sets is_str_check to "top", the list being scrolled.
        recycler_view.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                is_str_check = "top";


                if (is_str_check.equals("top")) {
                    if (currentPage > 1) {
                        Log.i("more", " " + currentPage);
                        getMyDownloadVideo_more(currentPage);
                    }
                }
                else if (is_str_check.equals("trend")) {

                }
            }

            // Both listeners report TOTAL_PAGES, 50, as the page count.
            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

        });
        // Same scheme for the trending list, with its own counter and flags and
        // getMyTrendingDownloadVideo_more as the loader.
        recycler_view_trend.addOnScrollListener(new PaginationScrollListenerTrending((linearLayoutManager_trend)) {
            @Override
            protected void loadMoreItems() {
                isLoadingtrending = true;
                currentPagetrending += 1;
                is_str_check = "trend";


                if (is_str_check.equals("trend")) {
                    if (currentPagetrending > 1) {
                        Log.i("more_trend", " " + currentPagetrending);
                        getMyTrendingDownloadVideo_more(currentPagetrending);
                    }
                }

            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPagetrending;
            }

            @Override
            public boolean isLoading() {
                return isLoadingtrending;
            }
        });
    }

    /**
     * Dispatches every tap registered in init and in the slider setups. Most tiles first try an
     * interstitial through showMYIntersial and then start a screen; the browsing tiles check
     * isLoaded once more after startActivity and show the ad if one is ready by then.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The header image follows is_str_check, with "" treated as "top".
            case R.id.img_text:
                try {
                    if (is_str_check.equals("trend")) {
                        img_text.setImageResource(R.drawable.trending_videos_text);
                    } else if (is_str_check.equals("top")) {
                        img_text.setImageResource(R.drawable.top_videos_text);

                    } else {
                        img_text.setImageResource(R.drawable.top_videos_text);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Scrolls whichever list is selected back to its first item; with no selection yet the
            // top list is used.
            case R.id.img_scroll_one:
                try {
                    if (is_str_check.equals("trend")) {
                        recycler_view_trend.smoothScrollToPosition(0);
                    } else if (is_str_check.equals("top")) {
                        recycler_view.smoothScrollToPosition(0);

                    } else {
                        recycler_view.smoothScrollToPosition(0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_browse:
                showMYIntersial();

                Intent intent = new Intent(MainActivity.this, BrowseFacebook.class);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case R.id.btn_browseDailyMotion:
                showMYIntersial();
                Intent intent_dailymotion = new Intent(MainActivity.this, BrowseDailyMotion.class);
                startActivity(intent_dailymotion);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case R.id.btn_browseInstagram:
                showMYIntersial();
                Intent intent_instagram = new Intent(MainActivity.this, BrowseInstagram.class);
                startActivity(intent_instagram);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            // BrowseBeTube receives the address to open in the "opensite" extra.
            case R.id.btn_status_download:
                showMYIntersial();
                Intent intent_posto = new Intent(MainActivity.this, BrowseBeTube.class);
                intent_posto.putExtra("opensite", "http://posto.pk");
                startActivity(intent_posto);
                break;

            case R.id.btn_browseTwitter:
                showMYIntersial();
                Intent intent_Twitter = new Intent(MainActivity.this, BrowseTwitter.class);
                startActivity(intent_Twitter);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case R.id.btn_browseWP:
                showMYIntersial();
                Intent intent_wp = new Intent(MainActivity.this, BrowseWhatsAppStatus.class);
                startActivity(intent_wp);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;

            case R.id.btn_wallpaper_download:
                showMYIntersial();


                Intent i = new Intent(MainActivity.this, Main2Activity.class);
                startActivity(i);

                break;

            case R.id.btn_browseVimeo:
                showMYIntersial();
                Intent intent_vimeo = new Intent(MainActivity.this, BrowseVimeo.class);
                startActivity(intent_vimeo);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;

            case R.id.btn_browseQuotes:
                showMYIntersial();
                Intent quoteintent = new Intent(MainActivity.this, StatusAppMainActivity.class);
                startActivity(quoteintent);
                break;

            // Each of these four images opens a fixed app page in the store through a market: URI.
            case R.id.img_down_game_1:
                showMYIntersial();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bricks.smasher.latest")));


                break;


            case R.id.img_down_game_2:
                showMYIntersial();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.rangii.brainiton")));


                break;

            case R.id.img_down_app_1:
                showMYIntersial();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pdf.reader.magnifier.free")));


                break;

            case R.id.img_down_app_2:
                showMYIntersial();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.vpn.supervpnsecure")));


                break;
            case R.id.btn_ringTone:
                showMYIntersial();
                Intent intent_ringtone = new Intent(MainActivity.this, MainActivityRingTone.class);
                startActivity(intent_ringtone);
                break;
            case R.id.btn_vidWallpaper:
                showMYIntersial();
                startActivity(new Intent(MainActivity.this, MainActivityGif.class));
                break;
            case R.id.btn_other:
                showMYIntersial();
                dialog_other();
                break;
            // The two header rows switch which list is shown; here the hidden list becomes
            // INVISIBLE and keeps its layout space, while the slider touch handlers use GONE.
            case R.id.rel_main_top:
                showMYIntersial();
                recycler_view_trend.setVisibility(View.INVISIBLE);
                recycler_view.setVisibility(View.VISIBLE);
                is_str_check = "top";

                break;
            case R.id.rel_main_trending:
                showMYIntersial();
                recycler_view_trend.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.INVISIBLE);
                is_str_check = "trend";


                break;

        }

    }

    @Override
    public void retryPageLoad() {
        if (is_str_check.equals("top")) {
        } else if (is_str_check.equals("trend")) {
        }

    }

    /**
     * Each request code answers with a toast. An empty grantResults array, which the platform
     * passes when a request is interrupted, counts as denied, and only the first permission's
     * result is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RECORD_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();

                }
                break;
            case EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
                }
                break;

            case CAMERA_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
                }
                break;

            case SYSTEM_ALERT_WINDOW_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
                }
                break;


            case GET_TASKS_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
                }
                break;
            case READ_CALL_LOG_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
                }
                break;

            // Overlay access is not granted through the runtime dialog, so the result is read from
            // Settings.canDrawOverlays, which exists only from API 23; only a refusal is reported.
            case OVERLAY_PERMISSION_REQ_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        Toast.makeText(this, "SYSTEM_ALERT_WINDOW Permission Denied ",
                                Toast.LENGTH_LONG).show();
                    }
                }

                break;

        }
    }

    /**
     * A network that is still connecting counts as online; no active network gives false.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Each call builds a fresh request; the ad becomes ready asynchronously, so isLoaded can stay
     * false for a while after this.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Back first collapses an expanded search view; only when it is already collapsed does the
     * activity handle back itself.
     */
    @Override
    public void onBackPressed() {
        if (!editsearch.isIconified()) {
            editsearch.setIconified(true);
        } else {
            super.onBackPressed();
        }


    }

    @Override
    protected void onDestroy() {
        // The sliders' timers end with the screen.
        if (swipeTimer_top != null) swipeTimer_top.cancel();
        if (swipeTimer_trending != null) swipeTimer_trending.cancel();
        myInAppPurchaseBilling.onDestroy();
        super.onDestroy();
    }



    @Override
    protected void onPause() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps onPause from failing in that case.
        try {
            unregisterReceiver(receiverDownloadComplete);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Because registration happens here and removal in onPause, download completions are
        // reported only while this screen is in front; a download finishing in the background gets
        // no toast, though DownloadManager still shows its own completion notification.
        receiverDownloadComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //check if the broadcast message is for our enqueued download
                long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                // Only the latest enqueued download is reported; completion broadcasts for any
                // other id are ignored.
                if (mDownloadReference == referenceId) {

                    DownloadManager.Query myDownloadQuery = new DownloadManager.Query();
                    myDownloadQuery.setFilterById(referenceId);

                    Cursor c = dm.query(myDownloadQuery);
                    // A cancelled or removed download has no row left.
                    if (!c.moveToFirst()) {
                        c.close();
                        return;
                    }
                    // Status and reason are read by column index from the one row the id filter
                    // returns; reason is the numeric code appended to the failure toast, e.g.
                    // Downloading_Failed followed by that number.
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = c.getInt(columnIndex);
                    int columnReason = c.getColumnIndex(DownloadManager.COLUMN_REASON);
                    int reason = c.getInt(columnReason);
                    int columndesc = c.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION);
                    int desc_reason = c.getInt(columndesc);

                    int columntitle = c.getColumnIndex(DownloadManager.COLUMN_TITLE);
                    int title_reason = c.getInt(columntitle);
                    // Statuses other than these three, such as running or paused, produce no
                    // toast.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            Toast.makeText(MainActivity.this, "Downloading Successfully Completed", Toast.LENGTH_SHORT).show();

                            break;
                        case DownloadManager.STATUS_PENDING:
                            Toast.makeText(MainActivity.this, "Downloading file...please wait", Toast.LENGTH_SHORT).show();
                            break;
                        case DownloadManager.STATUS_FAILED:
                            Toast.makeText(MainActivity.this, "Downloading_Failed" + reason, Toast.LENGTH_SHORT).show();
                            break;
                    }
                    c.close();

                }
            }
        };
        // The filter admits only DownloadManager's completion broadcast.
        registerReceiver(receiverDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        super.onResume();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing sees every result first so it can pick out the results of its own purchase flow.
        myInAppPurchaseBilling.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handler for views wired in the layout. Three switches run one after another on the same id,
     * and since resource ids differ, one click matches at most one case across them; nav_home does
     * nothing. The rate, share, downloads and sponsor entries first call showmyadd.
     */
    public void handle_clicks(View view) {
        switch (view.getId()) {

            case R.id.nav__more_menu:
                doPopup((ImageView) this.findViewById(R.id.nav__more_menu));
                break;
            case R.id.nav_home:

                break;
            default:
        }
        switch (view.getId()) {

            case R.id.nav__more_content:

                startActivity(new Intent(MainActivity.this, ContentPrivacy.class));
                break;
            default:
        }


        switch (view.getId()) {

            case R.id.nav_privacy:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://privacy-policy.studio.example/privacy-policy.html"));
                startActivity(i);
                break;


            // Starts the remove-ads purchase through the billing helper.
            case R.id.nav_remove_ads:
                myInAppPurchaseBilling.purchaseRemoveAds();
                break;

            case R.id.nav_rate_us:

                showmyadd();
                Intent irate = new Intent(Intent.ACTION_VIEW);
                irate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ixvoro.video.videolder"));
                startActivity(irate);

                break;

            case R.id.nav_share_app:
                showmyadd();
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET lets the chosen share target be dropped
                    // when the task is reset from the launcher.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Best FB Video Downloading App");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.ixvoro.video.videolder");
                    // createChooser shows the app picker each time instead of a remembered
                    // default.
                    startActivity(Intent.createChooser(shareIntent, "Share this app via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.nav_downloads:
                showmyadd();
                startActivity(new Intent(getBaseContext(), MySavedFiles.class));
                break;

            case R.id.nav_sponsors:
                startActivity(new Intent(getBaseContext(), SponsorActivity.class));
                showmyadd();
                break;
            default:
                break;
        }
    }

    /**
     * Drawer selections mirror handle_clicks, but no ad is shown and the sponsor entry opens a
     * store page instead of SponsorActivity. Returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.nav_downloads) {
            startActivity(new Intent(getBaseContext(), MySavedFiles.class));

        } else if (id == R.id.nav_privacy) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://privacy-policy.partner.example/privacy-policy.html"));
            startActivity(i);

        } else if (id == R.id.nav_sponsors) {
            Intent isponsor = new Intent(Intent.ACTION_VIEW);
            isponsor.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cleanmaster.booster.security"));
            startActivity(isponsor);


        } else if (id == R.id.nav_remove_ads) {
            myInAppPurchaseBilling.purchaseRemoveAds();

        } else if (id == R.id.nav_rate_us) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ixvoro.video.videolder"));
            startActivity(i);
        } else if (id == R.id.nav_share_app) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Best FB Video Downloading App");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.ixvoro.video.videolder");
                startActivity(Intent.createChooser(shareIntent, "Share this app via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Builds an IconizedMenu anchored to the given view and inflates
     * popup_menu_non_browsing_activity into it; every item is handled in the click listener, which
     * returns false in all cases.
     */
    private void doPopup(ImageView viewById) {
        IconizedMenu popupMenu = new IconizedMenu(this, viewById);
        popupMenu
                .setOnMenuItemClickListener(new IconizedMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                            case R.id.nav_Url:

                                startActivity(new Intent(getBaseContext(), ManualDownloadByLink.class));
                                break;
                            // Clearing empties the WebView's cache and back-forward list, then
                            // writes an empty set under the "history" preference key; commit
                            // writes synchronously, so a history dialog opened right after already
                            // sees the empty set.
                            case R.id.nav_clear_history:

                                try {
                                    OurBrow.clearCache(true);
                                    OurBrow.clearHistory();
                                    SharedPreferences prefs;

                                    prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    Set<String> tasksSett = prefs.getStringSet("history", new HashSet<String>());
                                    List<String> tasksList = new ArrayList<>(tasksSett);

                                    tasksList.clear();
                                    Set<String> tasksSet = new HashSet<>(tasksList);
                                    prefs.edit().putStringSet("history", tasksSet).commit();

                                    Toast.makeText(MainActivity.this, "History Cleared", Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure is shown to the user as the exception's text.
                                    Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                                }

                                break;
                            // R.id.clear_history opens historyDialog, the list of saved history
                            // addresses.
                            case R.id.clear_history:

                                historyDialog();

                                break;

                            case R.id.nav_Bookmarks:
                                //All BookMarks

                                bookmarkedUrlsDialog();

                                break;
                            case R.id.nav_privacy:
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("http://privacy-policy.studio.example/privacy-policy.html"));
                                startActivity(i);
                                break;


                            case R.id.nav_remove_ads:
                                myInAppPurchaseBilling.purchaseRemoveAds();
                                break;

                            case R.id.nav_rate_us:
                                Intent irate = new Intent(Intent.ACTION_VIEW);
                                irate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ixvoro.video.videolder"));
                                startActivity(irate);

                                break;

                            case R.id.nav_share_app:
                                try {
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("text/plain");
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                    shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TikTok Downloader");
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.ixvoro.video.videolder");
                                    startActivity(Intent.createChooser(shareIntent, "Share this app via"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            case R.id.nav_sponsors:
                                showmyadd();
                                startActivity(new Intent(getBaseContext(), SponsorActivity.class));
                                break;

                        }
                        return false;
                    }
                });
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_non_browsing_activity,
                popupMenu.getMenu());
        popupMenu.show();
    }

    /**
     * Shows the saved bookmarks in the historydialog layout, with tvNothing visible when there are
     * none. A tapped entry goes into the search field, is turned into an address in
     * Constant.google_query_url, Main3Activity starts and the dialog closes.
     */
    public void bookmarkedUrlsDialog() {
        bookmarkedUrlsDialog = new Dialog(this);
        bookmarkedUrlsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bookmarkedUrlsDialog.setContentView(R.layout.historydialog);
        bookmarkedUrlsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView historylist;
        TextView tvNothing;

        historylist = (ListView) bookmarkedUrlsDialog.findViewById(R.id.listview);
        tvNothing = (TextView) bookmarkedUrlsDialog.findViewById(R.id.tvNothing);

        arrayListBookmarkedUrls = tinyDB.getListString(Constant.bookmarkslist);


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Set<String> tasksSett = prefs.getStringSet("history", new HashSet<String>());
        List<String> tasksList = new ArrayList<>(tasksSett);

        final SearchListViewAdapter adapter = new SearchListViewAdapter(this, arrayListBookmarkedUrls);
        historylist.setAdapter(adapter);
        if (arrayListBookmarkedUrls.isEmpty()) {
            tvNothing.setVisibility(View.VISIBLE);
        } else {
            tvNothing.setVisibility(View.GONE);
        }
        historylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                editsearch.setQuery(arrayListBookmarkedUrls.get(i), false);
                SearchView editsearch = (SearchView) findViewById(R.id.search_and_address_bar);
                EditText searchEditText = (EditText) editsearch.findViewById(R.id.search_src_text);
                String query = searchEditText.getText().toString();
                Intent intent = new Intent(MainActivity.this, Main3Activity.class);
                if (query.endsWith(".com") || query.endsWith(".org") || query.endsWith(".net") ||
                        query.endsWith(".edu") || query.endsWith(".gov") || query.endsWith(".mil")
                        || query.endsWith(".int") || query.endsWith(".pk")) {
                    if (query.startsWith("https://")) {
                        Constant.google_query_url = query;
                    } else {
                        Constant.google_query_url = "https://" + query;
                    }

                } else {
                    if (query.startsWith("http://")) {
                        Constant.google_query_url = query;
                    } else if (query.startsWith("https://")) {
                        Constant.google_query_url = query;
                    } else {
                        Constant.google_query_url = "https://www.google.com/search?q=";
                        Constant.google_query_url = Constant.google_query_url.concat(Uri.encode(query));
                    }

                }
                startActivity(new Intent(MainActivity.this, Main3Activity.class));

                try {
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bookmarkedUrlsDialog.dismiss();
            }
        });

        bookmarkedUrlsDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        bookmarkedUrlsDialog.show();
    }

    /**
     * Lists the addresses stored in the "history" preference set, with tvNothing visible when it
     * is empty. The set is a HashSet copied into a list, so entries appear in no fixed order.
     */
    public void historyDialog() {
        historyDialog = new Dialog(this);
        historyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        historyDialog.setContentView(R.layout.historydialog);
        historyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvNothing;
        ListView historylist;

        tvNothing = (TextView) historyDialog.findViewById(R.id.tvNothing);

        historylist = (ListView) historyDialog.findViewById(R.id.listview);

        WebBackForwardList wbfl = OurBrow.copyBackForwardList();
        List<String> arraylist = new ArrayList<String>();

        for (int i = 0; i < wbfl.getSize(); i++) {

            arraylist.add(wbfl.getItemAtIndex(i).getOriginalUrl());
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Set<String> tasksSett = prefs.getStringSet("history", new HashSet<String>());
        List<String> tasksList = new ArrayList<>(tasksSett);

        final SearchListViewAdapter adapter = new SearchListViewAdapter(this, tasksList);
        historylist.setAdapter(adapter);
        if (tasksList.isEmpty()) {
            tvNothing.setVisibility(View.VISIBLE);
        } else {
            tvNothing.setVisibility(View.GONE);
        }
        historylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is looked up in tasksList, the list the adapter was built from, and
                // written into the search field before being read back.
                editsearch.setQuery(tasksList.get(i), false);
                SearchView editsearch = (SearchView) findViewById(R.id.search_and_address_bar);
                EditText searchEditText = (EditText) editsearch.findViewById(R.id.search_src_text);
                String query = searchEditText.getText().toString();
                Intent intent = new Intent(MainActivity.this, Main3Activity.class);
                if (query.endsWith(".com") || query.endsWith(".org") || query.endsWith(".net") ||
                        query.endsWith(".edu") || query.endsWith(".gov") || query.endsWith(".mil")
                        || query.endsWith(".int") || query.endsWith(".pk")) {
                    if (query.startsWith("https://")) {
                        Constant.google_query_url = query;
                    } else {
                        Constant.google_query_url = "https://" + query;
                    }

                } else if (query.startsWith("http://") || query.startsWith("https://")) {
                    // A saved page without a listed suffix (https://example.com/, a search) opens
                    // as it was, as in the bookmarks dialog.
                    Constant.google_query_url = query;
                } else {
                    Constant.google_query_url = "https://www.google.com/search?q=";
                    Constant.google_query_url = Constant.google_query_url.concat(Uri.encode(query));

                }
                startActivity(new Intent(MainActivity.this, Main3Activity.class));

                try {
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                historyDialog.dismiss();
            }
        });

        historyDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        historyDialog.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        list.setVisibility(View.GONE);
        Intent intent = new Intent(MainActivity.this, Main3Activity.class);
        if (query.endsWith(".com") || query.endsWith(".org") || query.endsWith(".net") ||
                query.endsWith(".edu") || query.endsWith(".gov") || query.endsWith(".mil")
                || query.endsWith(".int") || query.endsWith(".pk") || query.endsWith(".cu") || query.endsWith(".live") || query.endsWith(".tv")
                || query.endsWith(".tech") || query.endsWith("/")) {
            if (query.startsWith("https://") || query.startsWith("http://")) {
                Constant.google_query_url = query;
            } else {
                Constant.google_query_url = "https://" + query;
            }

        } else {
            Constant.google_query_url = "https://www.google.com/search?q=";
            Constant.google_query_url = Constant.google_query_url.concat(Uri.encode(query));

        }
        startActivity(new Intent(MainActivity.this, Main3Activity.class));

        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs on every edit. It shows the suggestion list, filters the local entries at once, and
     * starts an online request whose suggestions are appended to arraylist and filtered again when
     * the answer arrives.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        list.setVisibility(View.VISIBLE);
        //online search starts quick search
        final String text = newText;
        // The typed text goes through Uri.encode before it becomes the q parameter, so spaces and
        // & cannot split the query string.
        String url = "http://suggestqueries.google.com/complete/search?q=" + Uri.encode(text) + "&client=firefox&hl=en";
        // Each keystroke gets its own RequestQueue, so requests for older text are not cancelled
        // and their answers can still arrive and be appended.
        RequestQueue queue = Volley.newRequestQueue(this);
        // The queue serves this one request; its threads stop once it is done.
        queue.addRequestFinishedListener(request -> queue.stop());
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {


                            // The answer is a JSON array whose element 1 holds the suggestions:
                            // for ["cat",["cat videos","cats"]], jArray becomes ["cat
                            // videos","cats"] and both strings are appended to arraylist. A
                            // malformed answer throws and is only logged.
                            if (response != null) {
                                final JSONArray jsonarray = new JSONArray(response);
                                final JSONArray jArray = new JSONArray(jsonarray.getString(1));

                                // The adapter is rebuilt and filtered once per appended suggestion
                                // and once more below; the last rebuild decides what is shown.
                                for (int i = 0; i < jArray.length(); i++) {
                                    arraylist.add(jArray.getString(i));
                                    adapter = new SearchListViewAdapter(MainActivity.this, arraylist);
                                    list.setAdapter(adapter);


                                    adapter.notifyDataSetChanged();
                                    adapter.filter(text);


                                }
                                // Volley delivers responses on the main thread, so this final
                                // rebuild runs there too; it filters with text, the query this
                                // request was made for, even if the user has typed more since.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {


                                        adapter = new SearchListViewAdapter(MainActivity.this, arraylist);
                                        list.setAdapter(adapter);

                                        adapter.notifyDataSetChanged();
                                        adapter.filter(text);
                                    }
                                });

                            } else {
                                Log.e("MainActivity", "Couldn't get json from server.Its Null");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("MainActivity", "Json Exception " + e);

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Network errors, including the timeout set below, are only logged; the list keeps
                // its local entries.
                Log.e("MainActivity", "VolleyError" + error);
            }
        }
        );
        // A 10-second timeout with zero retries, so a slow answer is given up after one attempt
        // instead of being repeated.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the RequestQueue.
        queue.add(stringRequest);
        //local search starts
        adapter = new SearchListViewAdapter(this, arraylist);
        // The local filter runs right away, before any online answer, so the site names and
        // earlier suggestions match the new text immediately.
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.filter(text);
        adapter.filter(text);

        return false;
    }

    /**
     * Eight pages, each a new fragment instance and several sharing a title; FragmentPagerAdapter
     * keeps the created fragments in the FragmentManager, and setupWithViewPager in onCreate
     * builds one tab per title.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OneFragment(), "Trending");
        adapter.addFragment(new TwoFragment(), "Entertainment");
        adapter.addFragment(new ThreeFragment(), "Films");
        adapter.addFragment(new ThreeFragment(), "Movies");
        adapter.addFragment(new ThreeFragment(), "Trending");
        adapter.addFragment(new ThreeFragment(), "tainment");
        adapter.addFragment(new ThreeFragment(), "Films");
        adapter.addFragment(new ThreeFragment(), "Movies");
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // GRAVITY_FILL stretches the tabs evenly across the width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * Looks up the views, creates the data lists and both list adapters, and wires this activity
     * as the click listener. The trending list starts GONE, so the top list shows first. The three
     * network requests come last, after every field their callbacks use has been created.
     */
    public void init() {
        appbarlay = (AppBarLayout) findViewById(R.id.appbarlay);


        downlink = new ArrayList<String>();
        stringArrayList = new ArrayList<String>();
        stringqualityArrayList = new ArrayList<String>();
        titleArrayList = new ArrayList<String>();
        posterArrayList = new ArrayList<String>();
        tinyDB = new TinyDB(this);

        img_scroll_one = (ImageView) findViewById(R.id.img_scroll_one);
        rel_main_to = (RelativeLayout) findViewById(R.id.rel_main_top);
        rel_main_trending = (RelativeLayout) findViewById(R.id.rel_main_trending);

        videoDownloaderArrayList_first = new ArrayList<>();
        videoDownloaderArrayList = new ArrayList<>();
        videoDownloader_trending_ArrayList = new ArrayList<>();
        top_videoDownloaderArrayList = new ArrayList<>();
        trending_videoDownloaderArrayList = new ArrayList<>();
        trending_videoDownloaderArrayList_slilder = new ArrayList<>();
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view_trend = (RecyclerView) findViewById(R.id.recycler_view_trend);

        madapterRecyclerView = new AdapterMainActivityRecyclerView(this);
        madapterRecyclerView_trend = new AdapterMainActivityRecyclerView(this);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager_trend = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(madapterRecyclerView);

        recycler_view_trend.setLayoutManager(linearLayoutManager_trend);
        recycler_view_trend.setItemAnimator(new DefaultItemAnimator());
        recycler_view_trend.setAdapter(madapterRecyclerView_trend);
        recycler_view_trend.setVisibility(View.GONE);
        pager_2 = (ViewPager) findViewById(R.id.pager_2);
        img_scroll_one.setOnClickListener(this);

        img_text = (ImageView) findViewById(R.id.img_text);
        img_text.setOnClickListener(this);

        btn_BrowseFb = (ImageView) findViewById(R.id.btn_browse);
        btn_BrowseFb.setOnClickListener(this);

        btn_browseVimeo = (ImageView) findViewById(R.id.btn_browseVimeo);
        btn_browseVimeo.setOnClickListener(this);

        btn_browseInstagram = (ImageView) findViewById(R.id.btn_browseInstagram);
        btn_browseInstagram.setOnClickListener(this);
        btn_browseDailyMotion = findViewById(R.id.btn_browseDailyMotion);
        btn_browseDailyMotion.setOnClickListener(this);

        btn_status_download = findViewById(R.id.btn_status_download);
        btn_status_download.setOnClickListener(this);
        btn_browseTwitter = findViewById(R.id.btn_browseTwitter);
        btn_browseTwitter.setOnClickListener(this);

        btn_browseWp = findViewById(R.id.btn_browseWP);
        btn_browseWp.setOnClickListener(this);

        btn_wallpaper_download = findViewById(R.id.btn_wallpaper_download);
        btn_wallpaper_download.setOnClickListener(this);

        btn_browseQuotes = findViewById(R.id.btn_browseQuotes);
        btn_browseQuotes.setOnClickListener(this);

        btn_browseTorrent = findViewById(R.id.btn_browseTorrent);
        btn_browseTorrent.setOnClickListener(this);

        btn_ringTone = findViewById(R.id.btn_ringTone);
        btn_ringTone.setOnClickListener(this);

        btn_other = findViewById(R.id.btn_other);
        btn_other.setOnClickListener(this);

        btn_vidWallpaper = findViewById(R.id.btn_vidWallpaper);
        btn_vidWallpaper.setOnClickListener(this);


        img_down_game_1 = findViewById(R.id.img_down_game_1);
        img_down_game_2 = findViewById(R.id.img_down_game_2);
        img_down_app_1 = findViewById(R.id.img_down_app_1);
        img_down_app_2 = findViewById(R.id.img_down_app_2);

        img_down_game_1.setOnClickListener(this);
        img_down_game_2.setOnClickListener(this);
        img_down_app_1.setOnClickListener(this);
        img_down_app_2.setOnClickListener(this);
        getMyDownloadVideo();
        getMyTrendingDownloadVideo();
        getmyAdmodel();
    }


    /**
     * Loads page 1 of the top list. On success the records are sorted by download count, highest
     * first, and the first three are copied for the slider: counts 12, 40, 7 and 25 sort to 40,
     * 25, 12, 7, so the slider gets the 40, 25 and 12 records. All records then go into the list
     * adapter, with a loading footer while currentPage is within TOTAL_PAGES.
     */
    public void getMyDownloadVideo() {
        Callingwebservices_TopDownload.getInstance().getMyDownloadVideo(getApplicationContext(), new ResponseChecker() {
            @Override
            public void onSuccess(Object o) {

                mainTopDownloadModel = ((MainTopDownloadModel) o);

                videoDownloaderArrayList = mainTopDownloadModel.getVideoDownloaderPostedRecord();
                try {
                    // A count that does not parse makes the comparator throw; the catch ends the
                    // sort and the records may be left only partly ordered.
                    Collections.sort(videoDownloaderArrayList, new MainActivity.DownloadCountComparator());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With fewer than three records nothing is copied and top_slider is not called, so
                // the top slider stays unset.
                if (videoDownloaderArrayList.size() >= 3) {
                    for (int i = 0; i < 3; i++) {
                        // Each slider entry is a new record built field by field rather than a
                        // shared reference to the list's object.
                        VideoDownloaderPostedRecord videoDownloaderPostedRecord = new VideoDownloaderPostedRecord();

                        videoDownloaderPostedRecord.setCount(videoDownloaderArrayList.get(i).getCount());
                        videoDownloaderPostedRecord.setDownloadingUrl(videoDownloaderArrayList.get(i).getDownloadingUrl());
                        videoDownloaderPostedRecord.setDownloadPostId(videoDownloaderArrayList.get(i).getDownloadPostId());
                        videoDownloaderPostedRecord.setThumbnail(videoDownloaderArrayList.get(i).getThumbnail());
                        videoDownloaderPostedRecord.setTitle(videoDownloaderArrayList.get(i).getTitle());
                        videoDownloaderPostedRecord.setVideoUrl(videoDownloaderArrayList.get(i).getVideoUrl());
                        videoDownloaderPostedRecord.setTimeStamp(videoDownloaderArrayList.get(i).getTimeStamp());
                        top_videoDownloaderArrayList.add(videoDownloaderPostedRecord);

                    }

                }
                videoDownloaderArrayList_first = videoDownloaderArrayList;
                if (top_videoDownloaderArrayList.size() >= 3) {
                    top_slider();
                }

                // The whole page, not only the three slider copies, goes into the list adapter.
                madapterRecyclerView.addAll(videoDownloaderArrayList);

                if (currentPage <= TOTAL_PAGES) {
                    madapterRecyclerView.addLoadingFooter();
                } else {
                    isLastPage = true;
                }

            }

            @Override
            public void onFail(Object o) {

                Toast.makeText(getApplicationContext(), "Something is Wrong.. Check you Connection",
                        Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Loads page p of the top list and appends it to the adapter. Each page is sorted on its own,
     * so download-count order holds within a page, not across pages. A footer is added again while
     * p is at most 50; p = 51 sets isLastPage instead, which the scroll listener reads through
     * isLastPage().
     */
    public void getMyDownloadVideo_more(int p) {
        Callingwebservices_TopDownload.getInstance().getMyDownloadVideo_more(getApplicationContext(), p, new ResponseChecker() {
            @Override
            public void onSuccess(Object o) {
                // The footer added after the previous page is removed before new rows arrive, and
                // isLoading is cleared so the next scroll can ask for more.
                madapterRecyclerView.removeLoadingFooter();
                isLoading = false;
                mainTopDownloadModel = ((MainTopDownloadModel) o);
                videoDownloaderArrayList.clear();
                videoDownloaderArrayList = mainTopDownloadModel.getVideoDownloaderPostedRecord();
                try {
                    Collections.sort(videoDownloaderArrayList, new MainActivity.DownloadCountComparator());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                videoDownloaderArrayList_first = videoDownloaderArrayList;

                madapterRecyclerView.addAll(videoDownloaderArrayList);

                if (p <= TOTAL_PAGES) {
                    madapterRecyclerView.addLoadingFooter();
                } else {
                    isLastPage = true;
                }

            }

            @Override
            public void onFail(Object o) {
                // The page is asked for again on the next scroll.
                isLoading = false;
                currentPage -= 1;
                Toast.makeText(getApplicationContext(), "Something is Wrong.. Check you Connection",
                        Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Loads page 1 of the trending list, which arrives as flat meta rows grouped here into one
     * record per post before the adapter and slider receive them. Any exception in the handler is
     * caught and logged, leaving whatever was built up to that point.
     */
    public void getMyTrendingDownloadVideo() {
        Callingwebservices_TopDownload.getInstance().getMyTrendingDownloadVideo(getApplicationContext(), new ResponseChecker() {
            @Override
            public void onSuccess(Object o) {


                try {
                    mainTrendingModel = ((MainTrendingModel) o);

                    videoDownloader_trending_ArrayList = mainTrendingModel.getVideoDownloaderTredingRecord();

                    // Grouping expects each post to fill three consecutive rows sharing an object
                    // id. When rows i and i+1 share the id, the title comes from row i, the video
                    // URL from whichever of rows i and i+1 has meta key jtheme_video_url,
                    // otherwise from row i+2, and the thumbnail likewise by _video_thumbnail. Then
                    // i moves on by three: with rows A-url, A-thumb, A-other, B-url, B-thumb,
                    // B-other, A's record is built at i = 0 and the next check is at i = 3.
                    for (int i = 0; i < videoDownloader_trending_ArrayList.size(); i++)
                    {
                        try {
                            // On the last row i+1 is out of range and the inner catch swallows
                            // that, so a trailing row yields no record; a row whose neighbour has
                            // another id also yields none, and the scan moves on by one.
                            if ((videoDownloader_trending_ArrayList.get(i).getObjectId()).equals(videoDownloader_trending_ArrayList.get(i + 1).getObjectId()))
                            {
                                VideoDownloaderPostedRecord videoDownloaderPostedRecord = new VideoDownloaderPostedRecord();

                                videoDownloaderPostedRecord.setTitle(videoDownloader_trending_ArrayList.get(i).getPostTitle());
                                if (videoDownloader_trending_ArrayList.get(i).getMetaKey().equals("jtheme_video_url")) {
                                    videoDownloaderPostedRecord.setVideoUrl(videoDownloader_trending_ArrayList.get(i).getMetaValue());
                                } else if (videoDownloader_trending_ArrayList.get(i + 1).getMetaKey().equals("jtheme_video_url")) {
                                    videoDownloaderPostedRecord.setVideoUrl(videoDownloader_trending_ArrayList.get(i + 1).getMetaValue());

                                } else {
                                    videoDownloaderPostedRecord.setVideoUrl(videoDownloader_trending_ArrayList.get(i + 2).getMetaValue());

                                }

                                if (videoDownloader_trending_ArrayList.get(i).getMetaKey().equals("_video_thumbnail")) {
                                    videoDownloaderPostedRecord.setThumbnail(videoDownloader_trending_ArrayList.get(i).getMetaValue());

                                } else if (videoDownloader_trending_ArrayList.get(i + 1).getMetaKey().equals("_video_thumbnail")) {
                                    videoDownloaderPostedRecord.setThumbnail(videoDownloader_trending_ArrayList.get(i + 1).getMetaValue());

                                } else {
                                    videoDownloaderPostedRecord.setThumbnail(videoDownloader_trending_ArrayList.get(i + 2).getMetaValue());

                                }
                                trending_videoDownloaderArrayList.add(videoDownloaderPostedRecord);
                                i = i + 2;

                            }
                        }catch (Exception e){
                            e.printStackTrace();

                            }

                    }


                    // The slider needs exactly three entries, and trending_slider reads indexes 0
                    // to 2. With fewer than three posts nothing is copied and no slider is set up.
                    if (trending_videoDownloaderArrayList.size() >= 3) {
                        for (int i = 0; i < 3; i++) {
                            VideoDownloaderPostedRecord videoDownloaderPostedRecord = new VideoDownloaderPostedRecord();

                            videoDownloaderPostedRecord.setTitle(trending_videoDownloaderArrayList.get(i).getTitle());
                            // For a URL ending in CRLF, the slider gets a copy without the line
                            // break and the doubled quotes.
                            if (trending_videoDownloaderArrayList.get(i).getVideoUrl().endsWith("\r\n")){
                                String videoUrl= trending_videoDownloaderArrayList.get(i).getVideoUrl();
                                videoUrl = videoUrl.trim();
                                videoUrl = videoUrl.replaceAll("''","");
                                videoDownloaderPostedRecord.setVideoUrl(videoUrl);

                            }
                            else {
                                videoDownloaderPostedRecord.setVideoUrl(trending_videoDownloaderArrayList.get(i).getVideoUrl());
                            }


                            videoDownloaderPostedRecord.setThumbnail(trending_videoDownloaderArrayList.get(i).getThumbnail());
                            trending_videoDownloaderArrayList_slilder.add(videoDownloaderPostedRecord);

                        }

                    }
                    // The trending slider is set up only from this first load, once its three
                    // copies exist.
                    if (trending_videoDownloaderArrayList_slilder.size() >= 3) {
                        trending_slider();
                    }
                    madapterRecyclerView_trend.addAll(trending_videoDownloaderArrayList);

                    if (currentPagetrending <= TOTAL_PAGES) {
                        madapterRecyclerView_trend.addLoadingFooter();
                    } else {
                        isLastPagetrending = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Object o) {

                Toast.makeText(getApplicationContext(), "Something is Wrong.. Check you Connection",
                        Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Loads trending page p. The raw rows and the grouped list are both cleared first, so
     * trending_videoDownloaderArrayList holds only this page when it is appended to the adapter;
     * grouping follows the same three-row rule as the first load. The footer decision reads
     * currentPagetrending, which the scroll listener has already raised to p.
     */
    public void getMyTrendingDownloadVideo_more(int p) {
        Callingwebservices_TopDownload.getInstance().getMyTrendingDownloadVideo_more(getApplicationContext(), p, new ResponseChecker() {
            @Override
            public void onSuccess(Object o) {
                try {
                    madapterRecyclerView_trend.removeLoadingFooter();
                    isLoadingtrending = false;
                    mainTrendingModel = ((MainTrendingModel) o);
                    videoDownloader_trending_ArrayList.clear();
                    trending_videoDownloaderArrayList.clear();
                    videoDownloader_trending_ArrayList = mainTrendingModel.getVideoDownloaderTredingRecord();
                    for (int i = 0; i < videoDownloader_trending_ArrayList.size(); i++)
                    {
                        try {
                            if ((videoDownloader_trending_ArrayList.get(i).getObjectId()).equals(videoDownloader_trending_ArrayList.get(i + 1).getObjectId()))
                            {
                                VideoDownloaderPostedRecord videoDownloaderPostedRecord = new VideoDownloaderPostedRecord();

                                videoDownloaderPostedRecord.setTitle(videoDownloader_trending_ArrayList.get(i).getPostTitle());
                                if (videoDownloader_trending_ArrayList.get(i).getMetaKey().equals("jtheme_video_url")) {
                                    videoDownloaderPostedRecord.setVideoUrl(videoDownloader_trending_ArrayList.get(i).getMetaValue());
                                } else if (videoDownloader_trending_ArrayList.get(i + 1).getMetaKey().equals("jtheme_video_url")) {
                                    videoDownloaderPostedRecord.setVideoUrl(videoDownloader_trending_ArrayList.get(i + 1).getMetaValue());

                                } else {
                                    videoDownloaderPostedRecord.setVideoUrl(videoDownloader_trending_ArrayList.get(i + 2).getMetaValue());

                                }

                                if (videoDownloader_trending_ArrayList.get(i).getMetaKey().equals("_video_thumbnail")) {
                                    videoDownloaderPostedRecord.setThumbnail(videoDownloader_trending_ArrayList.get(i).getMetaValue());

                                } else if (videoDownloader_trending_ArrayList.get(i + 1).getMetaKey().equals("_video_thumbnail")) {
                                    videoDownloaderPostedRecord.setThumbnail(videoDownloader_trending_ArrayList.get(i + 1).getMetaValue());

                                } else {
                                    videoDownloaderPostedRecord.setThumbnail(videoDownloader_trending_ArrayList.get(i + 2).getMetaValue());

                                }
                                trending_videoDownloaderArrayList.add(videoDownloaderPostedRecord);
                                i = i + 2;

                            }
                        }catch (Exception e){
                            e.printStackTrace();


                        }

                    }

                    if (trending_videoDownloaderArrayList.size() >= 3) {
                        // Each later page appends three more copies to the slider list; the slider
                        // itself is not rebuilt from them here.
                        for (int i = 0; i < 3; i++) {
                            VideoDownloaderPostedRecord videoDownloaderPostedRecord = new VideoDownloaderPostedRecord();

                            videoDownloaderPostedRecord.setTitle(trending_videoDownloaderArrayList.get(i).getTitle());
                            videoDownloaderPostedRecord.setVideoUrl(trending_videoDownloaderArrayList.get(i).getVideoUrl());
                            if (trending_videoDownloaderArrayList.get(i).getThumbnail().contains("pyar-tune")){
                                Toast.makeText(getApplicationContext(), ""+trending_videoDownloaderArrayList.get(i).getThumbnail(), Toast.LENGTH_LONG).show();


                            }
                            videoDownloaderPostedRecord.setThumbnail(trending_videoDownloaderArrayList.get(i).getThumbnail());
                            trending_videoDownloaderArrayList_slilder.add(videoDownloaderPostedRecord);

                        }

                    }
                    madapterRecyclerView_trend.addAll(trending_videoDownloaderArrayList);

                    if (currentPagetrending <= TOTAL_PAGES) {
                        madapterRecyclerView_trend.addLoadingFooter();
                    } else {
                        isLastPagetrending = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Object o) {
                // A failure clears the loading flag and lowers the page counter, so the next
                // scroll asks for the same page again.
                isLoadingtrending = false;
                currentPagetrending -= 1;
                Toast.makeText(getApplicationContext(), "Something is Wrong.. Check you Connection",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Horizontal trending slider


    public void trending_slider() {
        // Builds the trending slider from three thumbnails: the first two from the slider copy and
        // the third from the full trending list, which hold the same first three posts since the
        // copy is made from them. replaceAll drops every pair of single quotes, so ''x.jpg''
        // becomes x.jpg. It then attaches a circle indicator, starts a timer that advances the
        // pager every 3.5 seconds, and makes a touch on the slider switch to the trending list.
        arraytList_slider_trending = new ArrayList<>();

        String url = trending_videoDownloaderArrayList_slilder.get(0).getThumbnail().replaceAll("''", "");

        arraytList_slider_trending.add(url);
        String url_1 = trending_videoDownloaderArrayList_slilder.get(1).getThumbnail().replaceAll("''", "");
        arraytList_slider_trending.add(url_1);
        String url_2 = trending_videoDownloaderArrayList.get(2).getThumbnail().replaceAll("''", "");
        arraytList_slider_trending.add(url_2);


        pager_2 = (ViewPager) findViewById(R.id.pager_2);
        pager_2.setAdapter(new SlidingImage_Adapter(getApplicationContext(), arraytList_slider_trending));

        final CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator_2);

        indicator.setViewPager(pager_2);

        // The indicator radius is in pixels, so 3 dp is scaled by the screen density: on a
        // density-2.0 screen the radius is 6 pixels.
        final float density = getResources().getDisplayMetrics().density;

//Set circle indicator radius
        indicator.setRadius(3 * density);

        // NUM_PAGES is a static field shared by both sliders. Whichever slider is set up last
        // decides the page count both timers wrap at; each slider has its own page counter.
        NUM_PAGES = arraytList_slider_trending.size();

        // Auto start of viewpager

        final Handler handler = new Handler();
        // Update runs on the main thread because the Handler was created on it here; the timer
        // thread only posts it. The counter is post-incremented and reset once it equals
        // NUM_PAGES, so with three pages it returns to 0 and the slider goes back to the first
        // image.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage_slider_trending == NUM_PAGES) {
                    currentPage_slider_trending = 0;
                }
                pager_2.setCurrentItem(currentPage_slider_trending++, true);
            }
        };
        swipeTimer_trending = new Timer();
        // First run after 3.5 seconds, then every 3.5 seconds until onDestroy cancels the timer.
        swipeTimer_trending.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3500, 3500);

        // Pager listener over indicator

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // A manual swipe moves the counter to the selected page, so the timer continues
                // from there instead of jumping back.
                currentPage_slider_trending = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

        rel_main_trending.setOnClickListener(this);

        // The listener receives every touch event of a gesture, so one swipe calls showMYIntersial
        // several times. It shows the trending list, hides the top one and collapses the app bar;
        // returning false lets the pager still handle the swipe.
        pager_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                showMYIntersial();

                recycler_view_trend.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
                is_str_check = "trend";
                img_text.setImageResource(R.drawable.trending_videos_text);
                appbarlay.setExpanded(false);
                return false;
            }


        });
    }

    //  Horizontal top slider

    public void top_slider() {
        // Same construction as trending_slider for the top slider, but all three thumbnails come
        // from top_videoDownloaderArrayList, the timer ticks every 2.5 seconds, and a touch on the
        // slider switches to the top list.
        arraytList_slider = new ArrayList<>();
        // top_slider reads indexes 0 to 2, so it is called only with at least three records in
        // top_videoDownloaderArrayList.
        String url = top_videoDownloaderArrayList.get(0).getThumbnail().replaceAll("''", "");

        arraytList_slider.add(url);
        String url_1 = top_videoDownloaderArrayList.get(1).getThumbnail().replaceAll("''", "");
        arraytList_slider.add(url_1);
        String url_2 = top_videoDownloaderArrayList.get(2).getThumbnail().replaceAll("''", "");
        arraytList_slider.add(url_2);

        pager_1 = (ViewPager) findViewById(R.id.pager_1);
        pager_1.setAdapter(new SlidingImage_Adapter(getApplicationContext(), arraytList_slider));

        final CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        indicator.setViewPager(pager_1);

        final float density = getResources().getDisplayMetrics().density;

//Set circle indicator radius
        indicator.setRadius(3 * density);

        NUM_PAGES = arraytList_slider.size();

        // Auto start of viewpager

        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage_slider == NUM_PAGES) {
                    currentPage_slider = 0;
                }
                pager_1.setCurrentItem(currentPage_slider++, true);
            }
        };
        swipeTimer_top = new Timer();
        swipeTimer_top.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 2500, 2500);

        // Pager listener over indicator

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                currentPage_slider = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });
        rel_main_to.setOnClickListener(this);

        pager_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                showMYIntersial();
                recycler_view_trend.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
                is_str_check = "top";
                img_text.setImageResource(R.drawable.top_videos_text);
                appbarlay.setExpanded(false);
                return false;
            }


        });

    }

    public void set_top_adapter() {

    }

    public void set_trend_adapter() {
    }


    public void getMyPositionAdapter(int position) {
        this.position = position;

    }


    /**
     * Shows the coming-soon dialog; tapping its image tries an interstitial and closes the dialog.
     * The second background call replaces the first with the platform's transparent colour
     * resource.
     */
    public void dialog_ringtone() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_box_comingsoon);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView img_d = dialog.findViewById(R.id.img_d);
        dialog.show();
        img_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMYIntersial();
                dialog.dismiss();
            }
        });


    }

    /**
     * Offers four sites; each image tries an interstitial, opens BrowseBeTube on its fixed address
     * through the "opensite" extra and closes the dialog.
     */
    public void dialog_other() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_box_other);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView img_you,img_best,img_ganaa,img_cloud;
        img_you = dialog.findViewById(R.id.img_you);
        img_best = dialog.findViewById(R.id.img_best);
        img_ganaa = dialog.findViewById(R.id.img_ganaa);
        img_cloud = dialog.findViewById(R.id.img_cloud);

        dialog.show();
        img_you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMYIntersial();


                Intent intent_posto = new Intent(MainActivity.this, BrowseBeTube.class);
                intent_posto.putExtra("opensite", "https://www.youtube.com/");
                startActivity(intent_posto);
                dialog.dismiss();
            }
        });

        img_best.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMYIntersial();


                Intent intent_posto = new Intent(MainActivity.this, BrowseBeTube.class);
                intent_posto.putExtra("opensite", "https://bestsongs.pk/home/");
                startActivity(intent_posto);
                dialog.dismiss();
            }
        });

        img_ganaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMYIntersial();


                Intent intent_posto = new Intent(MainActivity.this, BrowseBeTube.class);
                intent_posto.putExtra("opensite", "https://gaana.com");
                startActivity(intent_posto);
                dialog.dismiss();

            }
        });

        img_cloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMYIntersial();


                Intent intent_posto = new Intent(MainActivity.this, BrowseBeTube.class);
                intent_posto.putExtra("opensite", "https://soundcloud.com/");
                startActivity(intent_posto);
                dialog.dismiss();
            }
        });

    }

    /**
     * Fetches the Vimeo model for the id and, on success, refills the shared title, poster,
     * quality and URL lists, then opens saveMyDialog. Progressive entries are sorted by quality,
     * lowest first, only .mp4 URLs are kept, and both lists are reversed so the spinner shows the
     * best quality first: 360p, 1080p and 720p files appear as 1080p, 720p, 360p. The URL passed
     * to saveMyDialog is the last one, the lowest quality.
     */
    public void getmyvimeimodel(final String id, final int pos, final AdapterMainActivityRecyclerView.RecyclerViewHolder holder) {

        Callingwebservices.getInstance().getmyvimeimodel(getApplicationContext(), id, new ResponseChecker() {
            @Override
            public void onSuccess(Object o) {

                mainVimeoModel = ((MainVimeoModel) o);
                videomodel = mainVimeoModel.getVideo();
                thumbsmodel = videomodel.getThumbs();
                requestModel = mainVimeoModel.getRequest();
                filesModel = requestModel.getFiles();
                progressiveArrayList = filesModel.getProgressive();
                Log.i("size", "prog " + progressiveArrayList.size());
                stringArrayList.clear();
                stringqualityArrayList.clear();
                titleArrayList.clear();
                posterArrayList.clear();
                titleArrayList.add(videomodel.getTitle());
                posterArrayList.add(thumbsmodel.getBase());

                try {
                    Collections.sort(progressiveArrayList, new MainActivity.VimeoQualityComparator());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                for (int i = 0; i < progressiveArrayList.size(); i++) {

                    // Only progressive files whose URL contains .mp4 are offered; label and URL
                    // are added in the same step so their indexes stay paired.
                    if (progressiveArrayList.get(i).getUrl().contains(".mp4")) {
                        stringqualityArrayList.add(progressiveArrayList.get(i).getQuality());
                        stringArrayList.add(progressiveArrayList.get(i).getUrl());
                        Log.i("add", "add " + progressiveArrayList.get(i).getUrl());
                    }
                }
                // Reversing both lists in step keeps each label with its URL while putting the
                // highest quality first.
                Collections.reverse(stringqualityArrayList);
                Collections.reverse(stringArrayList);
                int x = stringArrayList.size();
                // With no .mp4 file at all no dialog opens.
                if (x != 0) {
                    try {
                        saveMyDialog(stringArrayList.get(stringArrayList.size() - 1));
                    } catch (Exception e) {
                        saveMyDialog(stringArrayList.get(0));
                        e.printStackTrace();
                    }
                }


                Log.i("size", "stri " + stringArrayList.size());

            }

            @Override
            public void onFail(Object o) {
                Toast.makeText(getApplicationContext(), "Something is Wrong.. Check you Connection",
                        Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fetches the Dailymotion model for the id and refills the shared lists from its quality lists
     * in the fixed order 144p to 1080p, keeping .mp4 URLs only, so the spinner lists the lowest
     * quality first and the last URL, the one passed to saveMyDialog, is the highest found. Any
     * exception while reading a quality list ends the scan; qualities gathered before it still
     * reach the dialog. For 240p and 720p files the spinner shows 240p, 720p and saveMyDialog gets
     * the 720p URL.
     */
    public void getmydailymodel(final String id, int pos, final AdapterMainActivityRecyclerView.RecyclerViewHolder holder) {

        Callingwebservices_DailyMotion.getInstance().getmydailymodel(getApplicationContext(), id, new ResponseChecker() {
            @Override
            public void onSuccess(Object o) {

                mainDailyModel = ((MainDailyModel) o);
                stringArrayList.clear();
                stringqualityArrayList.clear();
                titleArrayList.clear();
                posterArrayList.clear();
                titleArrayList.add(mainDailyModel.getTitle());
                posterArrayList.add(mainDailyModel.getPosterUrl());
                thumnail = mainDailyModel.getPosterUrl();
                qualities = mainDailyModel.getQualities();
                try {
                    // get144p
                    daily_arrayList_144 = qualities.get144();
                    for (int i = 0; i < daily_arrayList_144.size(); i++) {

                        if (daily_arrayList_144.get(i).getUrl().contains(".mp4")) {
                            stringqualityArrayList.add("144p");
                            stringArrayList.add(daily_arrayList_144.get(i).getUrl());

                        }
                    }
                    Log.i("dailysize ", "144 " + stringArrayList.size());
                    // get240p
                    daily_arrayList_240 = qualities.get240();
                    for (int i = 0; i < daily_arrayList_240.size(); i++) {

                        if (daily_arrayList_240.get(i).getUrl().contains(".mp4")) {
                            stringqualityArrayList.add("240p");
                            stringArrayList.add(daily_arrayList_240.get(i).getUrl());

                        }
                    }
                    Log.i("dailysize ", "240 " + stringArrayList.size());

                    // get380p
                    daily_arrayList_380 = qualities.get380();
                    for (int i = 0; i < daily_arrayList_380.size(); i++) {

                        if (daily_arrayList_380.get(i).getUrl().contains(".mp4")) {
                            stringqualityArrayList.add("380p");
                            stringArrayList.add(daily_arrayList_380.get(i).getUrl());

                        }
                    }
                    Log.i("dailysize ", "380 " + stringArrayList.size());
                    // get480p
                    daily_arrayList_480 = qualities.get480();
                    for (int i = 0; i < daily_arrayList_480.size(); i++) {

                        if (daily_arrayList_480.get(i).getUrl().contains(".mp4")) {
                            stringqualityArrayList.add("480p");
                            stringArrayList.add(daily_arrayList_480.get(i).getUrl());

                        }
                    }

                    Log.i("dailysize ", "480 " + stringArrayList.size());

                    // get720p
                    daily_arrayList_720 = qualities.get720();
                    for (int i = 0; i < daily_arrayList_720.size(); i++) {

                        if (daily_arrayList_720.get(i).getUrl().contains(".mp4")) {
                            stringqualityArrayList.add("720p");
                            stringArrayList.add(daily_arrayList_720.get(i).getUrl());

                        }
                    }
                    Log.i("dailysize ", "720 " + stringArrayList.size());

                    // get1080p
                    daily_arrayList_1080 = qualities.get1080();
                    for (int i = 0; i < daily_arrayList_1080.size(); i++) {

                        if (daily_arrayList_1080.get(i).getUrl().contains(".mp4")) {
                            stringqualityArrayList.add("1080p");
                            stringArrayList.add(daily_arrayList_1080.get(i).getUrl());

                        }
                    }

                    Log.i("dailysize ", "1080 " + stringArrayList.size());
                } catch (Exception e) {
                    Log.i("dailysize ", "exception " + stringArrayList.size());
                    e.printStackTrace();
                }
                // x - 1 is the last URL added, the highest quality found; with nothing gathered no
                // dialog opens.
                int x = stringArrayList.size();
                if (x != 0) {
                    try {
                        saveMyDialog(stringArrayList.get(x - 1));
                    } catch (Exception e) {


                    }


                }

                Log.i("size", "stri " + stringArrayList.size());

            }

            @Override
            public void onFail(Object o) {
                Toast.makeText(getApplicationContext(), "Something is Wrong.. Check you Connection",
                        Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Opens the given address in BrowseBeTube through the "opensite" extra; the other two
     * arguments are not passed on.
     */
    public void openMyVideo(String url, String s, String tittle) {
        Intent intent_posto = new Intent(MainActivity.this, BrowseBeTube.class);
        intent_posto.putExtra("opensite", url);
        startActivity(intent_posto);

    }

    /**
     * Routes a video page address to the matching model request and records a rebuilt page address
     * in video_url. The returned string is always empty; the outcome arrives later through the
     * model request and saveMyDialog. A Dailymotion address is split on / and ?, so a path
     * .../video/x7abc?playlist=1 yields the id x7abc. A Vimeo address is split on / and the token
     * after vimeo.com is the id, e.g. 123456; a host such as player.vimeo.com is a different
     * token, so no request starts.
     */
    public String getmydownlink(final String url, final int pos, final AdapterMainActivityRecyclerView.RecyclerViewHolder holder) {
        String down_link = "";
        if (url.contains("www.dailymotion.com/video")) {
            String keywordss[] = url.split("[/?]");

            for (int i = 0; i < keywordss.length; i++) {
                if (keywordss[i].equals("video")) {
                    getmydailymodel(keywordss[i + 1], pos, holder);
                    video_url = ("http://www.dailymotion.com/video/" + keywordss[i + 1]);
                }
            }
        }
        if (url.contains("vimeo.com/")) {

            String keywordss[] = url.split("/");

            for (int i = 0; i < keywordss.length; i++) {
                if (keywordss[i].equals("vimeo.com")) {
                    getmyvimeimodel(keywordss[i + 1], pos, holder);
                    video_url = ("https://vimeo.com/" + keywordss[i + 1]);
                    // Setting i to the array length ends the loop after the first match.
                    i = keywordss.length;
                }

            }
        }
        return down_link;

    }

    public void addtorrentlink(String magnetlink) {
    }


    /**
     * Any active network counts, even one not yet connected; only its absence gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * The no-internet message takes priority over the timeout message; any other throwable gives
     * the generic message.
     */
    private String fetchErrorMessage(Throwable throwable) {
        String errorMsg = getResources().getString(R.string.error_msg_unknown);

        if (!isNetworkConnected()) {
            errorMsg = getResources().getString(R.string.error_msg_no_internet);
        } else if (throwable instanceof TimeoutException) {
            errorMsg = getResources().getString(R.string.error_msg_timeout);
        }

        return errorMsg;
    }

    private void showErrorView(Throwable throwable) {
        Toast.makeText(getApplicationContext(), fetchErrorMessage(throwable), Toast.LENGTH_SHORT).show();
    }

    /**
     * Prepares a full-screen promotion dialog and shows it later through a Handler. The image is
     * loaded with Picasso after pairs of single quotes are removed from its URL; the install image
     * opens the store page whose id is the url argument, and the cross closes the dialog. An
     * exception while building it is only logged, and then no dialog appears.
     */
    public void openMyIntersialDialog(String url_img, final String url) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_ad_dialogbox);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView img_main = dialog.findViewById(R.id.img_main);
            ImageView img_cross = dialog.findViewById(R.id.img_cross);
            ImageView img_install = dialog.findViewById(R.id.img_install);

            WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();

            lp1.width = WindowManager.LayoutParams.MATCH_PARENT;

            lp1.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setAttributes(lp1);
            String imageUrl = url_img.replaceAll("''", "");
            Picasso.with(this).load(imageUrl).into(img_main);
            Handler handler = new Handler();

            final Runnable r = new Runnable() {
                public void run() {
                    dialog.show();
                }
            };

            // The dialog appears 5000 ms after this call, whether or not the image has finished
            // loading.
            handler.postDelayed(r, 5000);

            img_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            img_install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            img_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the promotion list and opens openMyIntersialDialog with the first entry's image and
     * link; an empty list throws inside the try, and nothing is shown.
     */
    public void getmyAdmodel() {
        Callingwebservices_TopDownload.getInstance().getmyAdmodel(getApplicationContext(), new ResponseChecker() {
            @Override
            public void onSuccess(Object o) {
                try {
                    mainadModel = ((MainAdModel) o);
                    String url = mainadModel.getLatestAds().get(0).getImageUrl();
                    String p_link = mainadModel.getLatestAds().get(0).getUrl();

                    openMyIntersialDialog(url, p_link);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Object o) {

                Toast.makeText(getApplicationContext(), "Something is Wrong.. Check you Connection",
                        Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Shows a ready interstitial and requests the next one; with none ready it only requests one,
     * and the caller carries on without an ad.
     */
    public void showMYIntersial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            requestNewInterstitial();
        } else {
            requestNewInterstitial();


        }
    }

    /**
     * Counts the tap in the static click_count, then tries an interstitial.
     */
    public void increaseMYClick() {
        click_count++;
        showMYIntersial();
    }

    /**
     * Opens the quality picker. It shows posterArrayList[0] and titleArrayList[0], so a model
     * request must have filled those lists first, and it lists stringqualityArrayList in the
     * spinner. On save the spinner position picks the URL at the same index of stringArrayList,
     * read at tap time, not when the dialog opened.
     */
    public void saveMyDialog(final String url) {
        showMYIntersial();

        // A one-element array so the anonymous save listener can assign the chosen URL.
        final String[] downloadingurl = {""};
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialogue_box_drop_lay);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView img_thumb = dialog.findViewById(R.id.img_thumb);
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        ImageView img_save = dialog.findViewById(R.id.img_save);
        TextView text_title = dialog.findViewById(R.id.text_title);
        final Spinner spinner = dialog.findViewById(R.id.spinner);


        Glide.with(this).load(posterArrayList.get(0)).asBitmap().into(img_thumb);
        text_title.setText(titleArrayList.get(0));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, stringqualityArrayList);
        spinner.setPrompt("Select Quality");
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinner.setAdapter(dataAdapter);
        String selectedQuality = String.valueOf(spinner.getSelectedItem());
        Log.i("downurl", "downloading url " + downloadingurl[0]);
        dialog.show();
        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty url argument nothing downloads, whatever is selected. Otherwise
                // the selected URL wins, and url is used only when the selected entry is empty.
                // With 240p and 720p listed, position 1 downloads the 720p URL.
                int x = spinner.getSelectedItemPosition();
                downloadingurl[0] = stringArrayList.get(x);
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(MainActivity.this, "Invalid/Empty URL", Toast.LENGTH_SHORT).show();
                } else if (!downloadingurl[0].isEmpty()){

                    showmyadd();
                    // These fields record what is being saved: the url argument, the first title
                    // and a fixed site address.
                    downloading_url = url;
                    title = titleArrayList.get(0);
                    website = "http://www.dailymotion.com/pk";
                    // Download_S resolves the file on a background thread and then enqueues it.
                    new Download_S().execute(downloadingurl[0]);
                }else if (!url.isEmpty()){
                    showmyadd();
                    downloading_url = url;
                    title = titleArrayList.get(0);
                    website = "http://www.dailymotion.com/pk";
                    new Download_S().execute(url);
                }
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
     * Shows a ready interstitial without requesting the next, leaving that to the ad's close
     * listener; with none ready it only starts a request.
     */
    public void showmyadd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            requestNewInterstitial();


        }
    }

    public void load_fb_inter_ad() {

    }

    /**
     * Turns a chosen URL into a MyFile off the main thread and enqueues it with DownloadManager,
     * with a progress dialog in between. onPreExecute and onPostExecute run on the main thread, so
     * the dialog is created and dismissed there.
     */
    private class Download_S extends AsyncTask<String, Void, MyFile> {


        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Loading");
            progressDialog.show();

            super.onPreExecute();
        }

        @Override
        protected MyFile doInBackground(String... params) {

            String url = params[0];
            Log.d("URL", url);
            FileBuilder builder = null;
            // A URL containing "facebook" anywhere, even in its query string, goes to
            // FacebookBuilder; every other URL goes to GeneralFileBuilder.
            if (url.contains("facebook")) {
                Log.d("URL", "facebook");
                builder = new FacebookBuilder(url);
            } else {
                Log.d("URL", "General FIle");
                builder = new GeneralFileBuilder(url);
            }
            FileDirector director = new FileDirector(builder);
            // The file is read from the builder after a FileDirector has been created with it;
            // onPostExecute treats a null file as unsupported.
            MyFile f = builder.getFile();
            return f;
        }

        @Override
        protected void onPostExecute(MyFile f) {
            try {
                if (f == null) {
                    Toast.makeText(MainActivity.this, "Not supportable", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    return;
                }
                Toast.makeText(MainActivity.this, "Downloading File...please wait", Toast.LENGTH_SHORT).show();

                dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // DownloadManager.Request accepts only http and https URIs and throws otherwise;
                // the outer catch logs that, and the progress dialog is still dismissed below.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(f.getUrl()));
                request.setDescription("File is Downloading by Downloader");
                // The file name is the first title from the model request, falling back to the
                // builder's name when that title is null or empty.
                String fileName = titleArrayList.get(0);
                try {
                    if (fileName == null || fileName.isEmpty()) {
                        fileName = f.getName();
                    }
                } catch (Exception e) {
                    fileName = f.getName();
                    e.printStackTrace();
                }
                // The file is saved under the public "UltraVideoDownloaderPro" directory, with the
                // video title as its file name (slashes as underscores, so it stays in that
                // folder), or the builder's file name when the title is empty.
                fileName = fileName.replace('/', '_').replace('\\', '_');
                // A name of . or .. would refer to the directory itself or its parent, so the
                // builder's name is used instead; an ordinary title such as a/b has already become
                // a_b.
                if (fileName.equals(".") || fileName.equals("..")) {
                    fileName = f.getName();
                }
                request.setDestinationInExternalPublicDir("UltraVideoDownloaderPro", fileName);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.allowScanningByMediaScanner();

                // The returned id is kept so the receiver registered in onResume can recognise
                // this download's completion.
                mDownloadReference = dm.enqueue(request);


            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();

            super.onPostExecute(f);
        }


    }

    /**
     * Stores the title and link in the share fields and opens the share chooser at once.
     */
    public void getshareTitleandLink(String title, String link) {
        share_link = link;
        share_title = title;
        shareTextUrl();
    }

    public void shareTextUrl() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, share_title);
        share.putExtra(Intent.EXTRA_TEXT, share_link);

        startActivity(Intent.createChooser(share, "Share link!"));
    }

    /**
     * Orders records by download count, highest first, because it compares rhs against lhs: for
     * lhs 40 and rhs 12 it returns 12.compareTo(40), a negative value, so 40 comes first. A count
     * that does not parse leaves a null, compare then throws, and the caller's try ends the sort.
     */
    public class DownloadCountComparator implements Comparator<VideoDownloaderPostedRecord> {
        @Override
        public int compare(VideoDownloaderPostedRecord lhs, VideoDownloaderPostedRecord rhs) {
            Integer arg1 = null, arg2 = null;
            try {
                arg1 = Integer.valueOf(rhs.getCount());
                arg2 = Integer.valueOf(lhs.getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return arg1.compareTo(arg2);
        }
    }

    /**
     * Orders Progressive entries by the number of their quality label ("720p"), lowest first,
     * because it compares lhs against rhs. A label without that number throws here and the
     * caller's try stops the sort.
     */
    public class VimeoQualityComparator implements Comparator<Progressive> {
        @Override
        public int compare(Progressive lhs, Progressive rhs) {
            Integer arg1 = null, arg2 = null;
            try {
                arg1 = Integer.valueOf(rhs.getQuality().replace("p", ""));
                arg2 = Integer.valueOf(lhs.getQuality().replace("p", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For lhs 1080p and rhs 720p, 1080.compareTo(720) is positive, so 720p is placed
            // before 1080p.
            return arg2.compareTo(arg1);
        }
    }


    /**
     * Checks and requests WRITE_EXTERNAL_STORAGE for the given activity. When the platform says a
     * rationale should be shown, it shows a toast and makes no request; otherwise the result comes
     * back to onRequestPermissionsResult under EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE.
     */
    public class MarshMallowPermission {

        Activity activity;

        public MarshMallowPermission(Activity activity) {
            this.activity = activity;
        }

        public boolean checkPermissionForExternalStorage() {
            int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }

        public void requestPermissionForExternalStorage() {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            }
        }

    }

    /**
     * Keeps fragments and titles in two lists filled in step by addFragment, so index i in both
     * describes page i; all pages are added before the pager receives this adapter, since the
     * adapter does not announce later additions.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }
}
