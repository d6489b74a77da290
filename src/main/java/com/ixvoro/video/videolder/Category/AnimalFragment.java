/*
 * Shows the animal wallpaper category as a three-column grid that fetches more images as the user
 * scrolls. onCreateView shows a blocking progress dialog and, when online, calls getImages for the
 * first page from the "21-25-categories" folder. A scroll listener then calls getImages_more,
 * which adds "?items=" plus the page number to the same folder's index.php. Both requests read the
 * "Animals wallpaper" array from the JSON reply, make a Model from each entry's "guid", and hand
 * the batch to the adapter. The isLoading, isLastPage and currentPage fields are shared between
 * the listener and the callbacks, and they gate the next request.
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

public class AnimalFragment extends Fragment {
    ProgressDialog progressDialog;
    AdapterAll2mainpagination adapter;
    /**
     * Rebuilt on every reply before being handed to the adapter; being static, there is one such
     * field per class, not per fragment instance.
     */
    private static ArrayList<Model> modeList;
    GridLayoutManager gridLayoutManager;
    ArrayList<Integer> arrayList;
    ArrayList<Off_Models> bitmaps = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Page numbering starts at 1, and TOTAL_PAGES is the highest page whose reply still adds a
     * loading footer.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 5;
    private int currentPage = PAGE_START;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View Animal = inflater.inflate(R.layout.fragment_animal, container, false);
        // The dialog cannot be closed by touching outside it. It is dismissed in the offline
        // branch and in every response or error callback.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        bitmaps.clear();
        recyclerView = Animal.findViewById(R.id.RecyclerAnimal);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new AdapterAll2mainpagination(getActivity());
        recyclerView.setAdapter(adapter);

        // When offline, no request is made: the dialog is dismissed, a toast is shown, and the
        // grid stays empty.
        if (AppStatus.getInstance(getContext()).isOnline()) {
            getImages();
        } else {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "Please Connect to Internet for more Wallpapers", Toast.LENGTH_SHORT).show();
        }


        // Every scroll trigger requests the next page. The state overrides below report a pending
        // request and the last page, so paging waits for each answer and stops after page 5.
        recyclerView.addOnScrollListener(new PaginationScrollListenerGrid(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {

                // Set before the request so the listener does not fire again while this page is
                // pending; both callbacks in getImages_more clear it.
                isLoading = true;

                // Starting from PAGE_START = 1, the first scroll requests page 2, then 3, and so
                // on up to the last page.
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

        return Animal;

    }

    /**
     * Fetches the first page without a page parameter. The reply must be a JSON object whose
     * "Animals wallpaper" array holds objects with a "guid" string. Otherwise a JSONException is
     * thrown and the error toast is shown.
     */
    private void getImages() {
        StringRequest stringRequest = new StringRequest("http://api.example/App/wp-content/wallpaper-apis/Best-HD-Wallpapers-&-Screen-Locks/21-25-categories/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = new JSONObject(response);

                            // The key string appears in four places: two array reads and two Model
                            // constructions. Changing the category means changing all four.
                            JSONArray jsonArray = result.getJSONArray("Animals wallpaper");

                            modeList = new ArrayList<>();
                            for (int count = 0; count < jsonArray.length(); count++) {

                                JSONObject object = jsonArray.getJSONObject(count);
                                Model mod = new Model(object.getString("guid"), "Animals wallpaper");

                                modeList.add(mod);
                            }
                            adapter.addAll(modeList);

                            // If this reply arrives before any scroll, currentPage is still 1,
                            // which is at most 5, so a loading footer follows the first batch.
                            if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                            else isLastPage = true;

                            progressDialog.dismiss();


                        } catch (JSONException e) {
                            // The dialog is closed first. The toast is skipped when getActivity()
                            // is null, which happens once the fragment has been detached before
                            // the reply arrives.
                            progressDialog.dismiss();
                            if (getActivity() != null) Toast.makeText(getActivity(), "Network Error...", Toast.LENGTH_LONG).show();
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
        // A 60-second timeout with zero retries: a slow or failed load goes straight to
        // onErrorResponse.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        re.add(stringRequest);
    }

    /**
     * The parameter shadows the field, so the callbacks test the page that was requested, not the
     * field's value when the reply arrives. For example, a request for page 3 keeps 3 even if the
     * field has moved on.
     */
    private void getImages_more(final int currentPage) {
        String url = "http://api.example/App/wp-content/wallpaper-apis/Best-HD-Wallpapers-&-Screen-Locks/21-25-categories/index.php?items=" + currentPage;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so even a malformed reply lets the listener
                        // request again.
                        isLoading = false;
                        try {
                            JSONObject result = new JSONObject(response);

                            JSONArray jsonArray = result.getJSONArray("Animals wallpaper");

                            modeList = new ArrayList<>();
                            for (int count = 0; count < jsonArray.length(); count++) {

                                JSONObject object = jsonArray.getJSONObject(count);
                                Model mod = new Model(object.getString("guid"), "Animals wallpaper");

                                modeList.add(mod);
                            }
                            // Each page's items are appended after the ones already shown.
                            adapter.addAll(modeList);

                            // Up to page 5 a loading footer is added again; from page 6
                            // isLastPage is set, which ends paging.
                            if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                            else isLastPage = true;

                            progressDialog.dismiss();

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            if (getActivity() != null) Toast.makeText(getActivity(), "Network Error...", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Cleared here as well, so a failed page does not leave paging blocked.
                isLoading = false;
                if (getActivity() != null) Toast.makeText(getActivity(), "Network Error...", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        RequestQueue re = Volley.newRequestQueue(getActivity());
        re.addRequestFinishedListener(request -> re.stop());
        // Later pages use the same 60-second timeout and zero retries as the first page.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        re.add(stringRequest);
    }
}
