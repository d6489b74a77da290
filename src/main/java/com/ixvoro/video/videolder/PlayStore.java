/*
 * Shows one of three store listings (applications, games or themes) picked by the "play" extra,
 * each with a horizontal top row and a three-column grid. onCreate sets the endpoint and the JSON
 * array key as a pair and then calls main(), which sets up both RecyclerViews and sends two
 * separate requests to the same endpoint. Each response is parsed into APK_Model items from
 * "post_content" and "guid" and shown through its own adapter. Parse and network failures both end
 * in the same toast.
 */
package com.ixvoro.video.videolder;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixvoro.video.videolder.Adapter.AdaptarAllApk;
import com.ixvoro.video.videolder.Adapter.AdaptarHorizontal;
import com.ixvoro.video.videolder.MOdels.APK_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayStore extends AppCompatActivity {
    RecyclerView recyclerViewTop, recyclerViewPlay;
    TextView tv;
    /**
     * arrayList backs the grid and arrayListTop backs the top row. Both are only ever appended to,
     * so each parsed response adds to whatever they already hold.
     */
    ArrayList<APK_Model> arrayList = new ArrayList<>();
    ArrayList<APK_Model> arrayListTop = new ArrayList<>();

    /**
     * url and type are set together in onCreate before main() runs, and both request methods read
     * them. type is the key of the JSON array inside the response object.
     */
    String url;
    String type;

    /**
     * Needed because the getDrawable(int) call below requires API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store);

        getSupportActionBar().setBackgroundDrawable(this.getDrawable(R.drawable.action_back));
        Bundle extras = getIntent().getExtras();
        tv = (TextView) findViewById(R.id.tvTitle);
        // Any other value, or a missing "play" key, falls through to the final else. There only a
        // toast is shown, and no lists or requests are set up.
        if (TextUtils.equals(extras.getString("play"), "Application")) {
            getSupportActionBar().setTitle("Applications");
            tv.setText("Top 10 Applications");
            type = "Apps Details";
            url = "http://api.example/App/wp-content/apis/Best-HD-Wallpapers-&-Screen-Locks/apps/";
            Toast.makeText(this, type, Toast.LENGTH_SHORT).show();
            main();
        } else if (TextUtils.equals(extras.getString("play"), "Game")) {
            getSupportActionBar().setTitle("Games");
            tv.setText("Top 10 Games");
            type = "Games Details";
            url = "http://api.example/App/wp-content/apis/Best-HD-Wallpapers-&-Screen-Locks/games/";
            Toast.makeText(this, type, Toast.LENGTH_SHORT).show();
            main();
        } else if (TextUtils.equals(extras.getString("play"), "Theme")) {
            getSupportActionBar().setTitle("Themes");
            tv.setText("Top 10 Themes");
            type = "Themes Details";
            url = "http://api.example/App/wp-content/apis/Best-HD-Wallpapers-&-Screen-Locks/themes/";
            Toast.makeText(this, type, Toast.LENGTH_SHORT).show();
            main();
        } else {
            Toast.makeText(this, "empty", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Both RecyclerViews get a layout manager before their request is queued, so the response
     * listeners only need to attach an adapter. The two requests run on their own and may finish
     * in either order.
     */
    private void main() {
        //adapter top
        recyclerViewTop = (RecyclerView) findViewById(R.id.RecyclerTop);
        recyclerViewTop.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTop.setLayoutManager(layoutManager);
        getTop();


        //adapter
        recyclerViewPlay = (RecyclerView) findViewById(R.id.RecyclerPlay);
        recyclerViewPlay.setHasFixedSize(true);
        // Three columns, so for example 10 items fill 4 rows, the last holding one item.
        RecyclerView.LayoutManager playlayoutManager = new GridLayoutManager(this, 3);
        recyclerViewPlay.setLayoutManager(playlayoutManager);
        getApps();
    }

    /**
     * Queues a GET of url. On success it reads the array under type, builds one APK_Model per
     * element and attaches a new AdaptarHorizontal. A missing key or field throws JSONException,
     * which shows the network toast. Any items added before the failing element stay in
     * arrayListTop, but no adapter is set.
     */
    private void getTop() {
        StringRequest stringRequest = new StringRequest(url
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray(type);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jso = jsonArray.getJSONObject(i);
                        APK_Model mod = new APK_Model(jso.getString("post_content"), jso.getString("guid"));
                        arrayListTop.add(mod);
                    }
                    RecyclerView.Adapter<AdaptarHorizontal.ViewHolder> adapter = new AdaptarHorizontal(PlayStore.this, arrayListTop);
                    recyclerViewTop.setAdapter(adapter);
                } catch (JSONException e) {
                    Toast.makeText(PlayStore.this, "Network Error...", Toast.LENGTH_LONG).show();

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(PlayStore.this, "Network Error...", Toast.LENGTH_LONG).show();
            }
        });
        // A fresh request queue is created for every call and stopped once its request is done.
        // Volley delivers the listener callbacks on the main thread, so the adapter can be set
        // directly inside them.
        RequestQueue re = Volley.newRequestQueue(PlayStore.this);
        re.addRequestFinishedListener(request -> re.stop());
        re.add(stringRequest);
    }

    /**
     * Does the same as getTop with the same url and key, so the grid gets the same items as the
     * top row. Only the target list, adapter and RecyclerView differ.
     */
    private void getApps() {
        StringRequest stringRequest = new StringRequest(url
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray(type);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jso = jsonArray.getJSONObject(i);
                        APK_Model mod = new APK_Model(jso.getString("post_content"), jso.getString("guid"));
                        arrayList.add(mod);
                    }
                    RecyclerView.Adapter<AdaptarAllApk.ViewHolder> adapter = new AdaptarAllApk(PlayStore.this, arrayList);
                    recyclerViewPlay.setAdapter(adapter);
                } catch (JSONException e) {
                    Toast.makeText(PlayStore.this, "Network Error...", Toast.LENGTH_LONG).show();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(PlayStore.this, "Network Error...", Toast.LENGTH_LONG).show();
            }
        });
        RequestQueue re = Volley.newRequestQueue(PlayStore.this);
        re.addRequestFinishedListener(request -> re.stop());
        re.add(stringRequest);
    }
}
