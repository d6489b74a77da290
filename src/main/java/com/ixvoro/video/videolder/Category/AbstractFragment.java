/*
 * Shows one wallpaper category as a three-column grid that fetches more images as the user
 * scrolls. onCreateView shows a blocking progress dialog and checks connectivity. When online, it
 * calls getImages for the first page; otherwise it dismisses the dialog. A scroll listener then
 * calls getImages_more with rising page numbers. Both requests read the array stored under the
 * category key in the JSON reply, turn each entry's "guid" into a Model, and hand the batch to the
 * adapter. The isLoading, isLastPage and currentPage fields are shared between the listener and
 * the response callbacks, and they decide when another page may be requested.
 */
package com.ixvoro.video.videolder.Category;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixvoro.video.videolder.Adapter.AdapterAll2mainpagination;
import com.ixvoro.video.videolder.MOdels.Model;
import com.ixvoro.video.videolder.MOdels.Off_Models;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.conectivity.AppStatus;
import com.ixvoro.video.videolder.paginate.PaginationScrollListenerGrid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbstractFragment extends Fragment {
    ProgressDialog progressDialog;
    AdapterAll2mainpagination adapter;
    /**
     * Rebuilt on every reply before being handed to the adapter; being static, there is one such
     * field per class, not per fragment instance.
     */
    private static ArrayList<Model> modeList;
    private static ArrayList<Model> modeList1;
    GridLayoutManager gridLayoutManager;
    ArrayList<Integer> arrayList;
    ArrayList<Off_Models> bitmaps = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Paging starts at page 1. Replies for pages up to TOTAL_PAGES (5) end with a loading footer,
     * and a reply for any later page marks the last page.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 5;
    private int currentPage = PAGE_START;
    // The JSON key of this grid's images and the endpoint folder that serves it; each category
    // fragment sets its own.
    String category = "Abstract wallpaper";
    String categories = "16-20-categories";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View Abstract = inflater.inflate(R.layout.fragment_abstract, container, false);
        // The dialog cannot be closed by touching outside it. Every path below dismisses it:
        // offline, success, parse error and network error.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        bitmaps.clear();

        recyclerView = Abstract.findViewById(R.id.RecyclerAbstract);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new AdapterAll2mainpagination(getActivity());
        recyclerView.setAdapter(adapter);

       // When offline, no request is made: the dialog is dismissed, only a toast is shown, and the
       // grid stays empty.
       if (AppStatus.getInstance(getContext()).isOnline()) {
            getImages();
        } else {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "Please Connect to Internet for more Wallpapers", Toast.LENGTH_SHORT).show();
        }

        // Each scroll trigger raises currentPage and requests that page. The overrides below
        // report a pending request and the last page, so the listener waits for each answer.
        recyclerView.addOnScrollListener(new PaginationScrollListenerGrid(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {

                // Set before the request so the listener does not fire again while this page is
                // pending; both callbacks in getImages_more clear it.
                isLoading = true;

                currentPage += 1;
                if (currentPage > PAGE_START) {
                    Log.i("more", " " + currentPage);
                    getImages_more(currentPage);
                }
            }

            @Override
            public int getTotalPageCount() {
                return 0;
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


        return Abstract;

    }
    /**
     * Fetches the first page from the category folder, with no page parameter. The reply must be a
     * JSON object holding an array under the category key, and each entry must have a "guid"
     * string. Otherwise a JSONException is thrown and the error toast is shown.
     */
    private void getImages() {
        StringRequest stringRequest = new StringRequest("http://api.example/App/wp-content/wallpaper-apis/Best-HD-Wallpapers-&-Screen-Locks/" + categories + "/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = new JSONObject(response);

                            JSONArray jsonArray = result.getJSONArray(category);

                            modeList = new ArrayList<>();
                            modeList.clear();

                            for (int count = 0; count < jsonArray.length(); count++) {

                                JSONObject object = jsonArray.getJSONObject(count);
                                Model mod = new Model(object.getString("guid"), category);

                                modeList.add(mod);
                            }
                            adapter.addAll(modeList);

                            // If the first reply arrives before any scroll, currentPage is still
                            // 1, which is at most 5, so a loading footer follows the first batch.
                            if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                            else isLastPage = true;

                            progressDialog.dismiss();


                        } catch (JSONException e) {
                            // getActivity() is null once the fragment is detached, so the toast is
                            // skipped if the reply arrives after the user leaves the screen; the
                            // dialog is still dismissed.
                            if (getActivity() != null) Toast.makeText(getActivity(), "Network Error...", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) Toast.makeText(getActivity(), "Network Error...", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        // A fresh queue is made for each request. The finished listener stops it once this single
        // request completes, so its dispatcher threads end with the call.
        RequestQueue re = Volley.newRequestQueue(getActivity());
        re.addRequestFinishedListener(request -> re.stop());
        // A 60-second timeout with zero retries: a slow or failed first load goes straight to
        // onErrorResponse.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        re.add(stringRequest);
    }

    /**
     * The parameter shadows the field, so the callbacks test the page that was requested rather
     * than whatever the field holds when the reply arrives. For example, once scrolling has raised
     * currentPage to 6, the reply for page 6 fails the ≤ 5 test and isLastPage becomes true.
     */
    private void getImages_more(final int currentPage) {
        String url = "http://api.example/App/wp-content/wallpaper-apis/Best-HD-Wallpapers-&-Screen-Locks/" + categories + "/index.php?items=" + currentPage;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so even a malformed reply lets the listener
                        // request again.
                        isLoading = false;
                        try {
                            JSONObject result = new JSONObject(response);

                            JSONArray jsonArray = result.getJSONArray(category);

                            modeList = new ArrayList<>();
                            for (int count = 0; count < jsonArray.length(); count++) {

                                JSONObject object = jsonArray.getJSONObject(count);
                                Model mod = new Model(object.getString("guid"), category);

                                modeList.add(mod);
                            }
                            // Each page's items are appended after the ones already shown.
                            adapter.addAll(modeList);

                            if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                            else isLastPage = true;

                            progressDialog.dismiss();

                        } catch (JSONException e) {
                            if (getActivity() != null) Toast.makeText(getActivity(), "Network Error...", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                if (getActivity() != null) Toast.makeText(getActivity(), "Network Error...", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        RequestQueue re = Volley.newRequestQueue(getActivity());
        re.addRequestFinishedListener(request -> re.stop());
        // This request keeps Volley's default retry policy, unlike the first-page request.
        re.add(stringRequest);
    }

}
