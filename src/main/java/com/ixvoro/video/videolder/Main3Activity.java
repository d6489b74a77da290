package com.ixvoro.video.videolder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The browser the search bar opens, on Constant.google_query_url. Each page it opens joins the
 * "history" string set that MainActivity lists and clears, and the Bookmark button adds the page
 * to TinyDB's Constant.bookmarkslist.
 */
public class Main3Activity extends BrowseBeTube {

    @Override
    protected String getSite() {
        return Constant.google_query_url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button btnBookmark = (Button) findViewById(R.id.btnBookmark);
        btnBookmark.setVisibility(View.VISIBLE);
        btnBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TinyDB tinyDB = new TinyDB(Main3Activity.this);
                ArrayList<String> bookmarks = tinyDB.getListString(Constant.bookmarkslist);
                if (!bookmarks.contains(webView.getUrl())) {
                    bookmarks.add(webView.getUrl());
                    tinyDB.putListString(Constant.bookmarkslist, bookmarks);
                }
            }
        });
    }

    @Override
    protected void onPageOpened(String url) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The stored set must not be changed in place, so a copy is written back.
        Set<String> history = new HashSet<>(prefs.getStringSet("history", new HashSet<String>()));
        history.add(url);
        prefs.edit().putStringSet("history", history).apply();
    }
}
