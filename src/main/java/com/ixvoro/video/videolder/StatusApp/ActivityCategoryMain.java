/*
 * Shows one category of status images in a paged vertical list, with a banner ad and an
 * interstitial ad. onCreate reads the "category" extra into type, then getImages fetches the first
 * page with Volley, and getImages_more fetches each later page when PaginationScrollListener calls
 * loadMoreItems. Both parsers read the JSON array named by type into Off_Models and append them to
 * AdaptarAll2Main. isLoading, isLastPage and currentPage are the shared paging state:
 * loadMoreItems sets isLoading and advances currentPage before the request, and the response or
 * error handler settles them again. The adapter calls showMyIntersial when a download is tapped.
 */
package com.ixvoro.video.videolder.StatusApp;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.paginate.PaginationScrollListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCategoryMain extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    ArrayList<Integer> arrayList;
    String type;
    /**
     * Scratch list rebuilt for each response; the adapter copies every entry into its own list
     * through add, so replacing or clearing this one does not change the rows on screen.
     */
    ArrayList<Off_Models> imageList = new ArrayList<>();
    /**
     * Page number of the first request; currentPage starts here, so the first loadMoreItems asks
     * for page 2.
     */
    private static final int PAGE_START = 1;
    RecyclerView recyclerView;
    LinearLayout adLayout;
    private AdView adview;
    LinearLayoutManager linearLayoutManager;
    AdaptarAll2Main adapter;
    /**
     * True from the moment loadMoreItems fires until the response or error handler resets it,
     * which keeps the scroll listener from asking for a second page meanwhile.
     */
    private boolean isLoading = false;
    private boolean isLoadingtrending = false;
    private boolean isLastPage = false;
    private boolean isLastPagetrending = false;
    /**
     * Cap on pages: once a response arrives with currentPage above 50, no footer is added and
     * isLastPage stops further loads.
     */
    private int TOTAL_PAGES =50;
    private int currentPage = PAGE_START;
    /**
     * Shown once in onCreate; every response and error handler dismisses it.
     */
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statusapp_category_main);
        // The banner is built in code and added to adLayout rather than declared in the layout.
        adview = new AdView(ActivityCategoryMain.this);
        adview.setAdSize(AdSize.SMART_BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adLayout.addView(adview);
        AdRequest adrequest = new AdRequest.Builder().build();
        adview.loadAd(adrequest);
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
                // Only this callback changes adLayout's visibility, turning it visible once the
                // banner has an ad.
                adLayout.setVisibility(View.VISIBLE);

            }
        });


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interadMobId));
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                // Loads the next interstitial as soon as one closes, so a later tap finds one
                // ready.
                requestNewInterstitial();
                super.onAdClosed();
            }
        });


        // The starting Intent must carry extras with a "category" string; type is then used as the
        // JSON key in both parsers.
        type=getIntent().getExtras().getString("category");


        progressDialog = new ProgressDialog(ActivityCategoryMain.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();



        recyclerView = (RecyclerView) findViewById(R.id.RecyclerStatus);
        adapter = new AdaptarAll2Main(ActivityCategoryMain.this);
        linearLayoutManager = new LinearLayoutManager(ActivityCategoryMain.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;

                // The counter moves before the request is sent; the error handler in
                // getImages_more moves it back on failure.
                currentPage += 1;

                // After the increment currentPage is at least 2 whenever it started at PAGE_START
                // or above, so this passes; the first scroll turns 1 into 2 and requests items=2.
                if (currentPage > PAGE_START) {
                    Log.i("more", " " + currentPage);
                    getImages_more(currentPage);
                }
            }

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


        // Called after the scroll listener is attached, so the first page arrives with paging
        // already wired.
        getImages();




    }


    private void getImages()
    {



        // The bare endpoint without an items parameter serves as page 1.
        StringRequest imgstringRequest = new StringRequest("http://statusapi.example/App/wp-content/apis/all-video-downloader-2018/index.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Throws JSONException if the response lacks the category key, which
                            // lands in the catch below and shows the error toast.
                            JSONArray jsonArray = jsonObject.getJSONArray(type);





                            imageList = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject object =  jsonArray.getJSONObject(i);
                                // The guid value is the URL that the adapter later passes to Glide
                                // and to DownloadManager.
                                Off_Models model = new Off_Models(object.getString("guid"));

                                imageList.add(model);


                            }



                            adapter.addAll(imageList);



                            // currentPage is 1 here, so the footer is always added after the first
                            // page.
                            if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                            else isLastPage = true;

                            progressDialog.dismiss();


                        } catch (JSONException e) {
                            Toast.makeText(ActivityCategoryMain.this, "Network Error...", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Toast.makeText(ActivityCategoryMain.this, "Network Error...", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

        // A new queue is made for each request, and the listener below stops it once that one
        // request finishes, so its worker threads do not linger.
        RequestQueue re = Volley.newRequestQueue(ActivityCategoryMain.this);
        re.addRequestFinishedListener(request -> re.stop());
        // Waits up to 60 seconds and makes zero retries, so one timeout goes straight to the error
        // listener.
        imgstringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        re.add(imgstringRequest);
    }

    /**
     * The parameter hides the field of the same name; inside this method currentPage means the
     * requested page, and the field has to be reached through ActivityCategoryMain.this.
     */
    private void getImages_more(final int currentPage)
    {

        String Url="http://statusapi.example/App/wp-content/apis/all-video-downloader-2018/index.php?items="+currentPage;
        StringRequest imgstringRequest = new StringRequest(Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // The footer sits at the end of the adapter list, so it is dropped
                            // before new entries are appended after the last real item.
                            adapter.removeLoadingFooter();
                            // Cleared only once a response arrives, which lets the next scroll
                            // trigger the following page.
                            isLoading = false;
                            imageList.clear();

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray(type);


                            imageList = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject object =  jsonArray.getJSONObject(i);

                                Off_Models model = new Off_Models(object.getString("guid"));

                                imageList.add(model);


                            }

                            adapter.addAll(imageList);




                            // Page 50 still gets a footer; a response for page 51 sets isLastPage
                            // instead and ends paging.
                            if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                            else isLastPage = true;

                            progressDialog.dismiss();




                        } catch (JSONException e) {
                            Toast.makeText(ActivityCategoryMain.this, "Network Error...", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // The page is asked for again on the next scroll.
                isLoading = false;
                // Qualified because the parameter hides the field.
                ActivityCategoryMain.this.currentPage -= 1;
                Toast.makeText(ActivityCategoryMain.this, "Network Error...", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

        RequestQueue re = Volley.newRequestQueue(ActivityCategoryMain.this);
        re.addRequestFinishedListener(request -> re.stop());
        imgstringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        re.add(imgstringRequest);

    }

    /**
     * True only when an active network exists and is connected or connecting; a null NetworkInfo
     * gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Shows the interstitial only if one has finished loading; otherwise it starts a load and
     * returns, and the caller's download goes ahead either way.
     */
    public void showMyIntersial(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }

}
