/*
 * Builds a menu screen at runtime: onCreate fills the llButtons column through addButton, which
 * pairs each label with an Intent that is started on tap. The category loop runs first, so the
 * column shows the categories array in order, then the seven fixed entries. The action-bar up
 * arrow closes the screen through onOptionsItemSelected.
 */
package com.ixvoro.video.videolder.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvoro.video.videolder.Category.ActivityCategoryMain;
import com.ixvoro.video.videolder.PlayStore;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.StatusBackgrounds;

/**
 * Home of the wallpapers and screen locks: a column of buttons, one per wallpaper category, then
 * the apps, games and themes lists, the lock settings, the theme and quote backgrounds and the
 * bundled wallpaper.
 */
public class Main2Activity extends AppCompatActivity {
    // The "fragName" values ActivityCategoryMain knows.
    String[] categories = {"City", "Abstract", "Animal", "Animated", "Antique", "Autumn", "Birds",
            "Boys", "Cars", "Colorful", "Fashion", "Feature", "Flowers", "Friendship", "Funny",
            "Girls", "Imagination", "Love", "Nature", "Oceans", "Quotes", "Scary", "Seasons",
            "Smoke", "Technology"};
    /**
     * Set only in onCreate, and addButton writes into it, so findViewById must run before the
     * first addButton call.
     */
    LinearLayout llButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Best HD Wallpaper");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        llButtons = (LinearLayout) findViewById(R.id.llButtons);

        // The button label and the "fragName" extra are the same string, so renaming an entry
        // changes the value sent as well; this loop makes 25 buttons.
        for (String category : categories) {
            addButton(category, new Intent(this, ActivityCategoryMain.class).putExtra("fragName", category));
        }
        // The three PlayStore entries differ only in the "play" value; the labels are plural while
        // the values are singular.
        addButton("Applications", new Intent(this, PlayStore.class).putExtra("play", "Application"));
        addButton("Games", new Intent(this, PlayStore.class).putExtra("play", "Game"));
        addButton("Themes", new Intent(this, PlayStore.class).putExtra("play", "Theme"));
        // Lock Settings is the only entry started with no extra.
        addButton("Lock Settings", new Intent(this, SettingActivity.class));
        addButton("Themes Wallpaper", new Intent(this, StatusBackgrounds.class).putExtra("picked_newBG_array", "Themes wallpaper"));
        addButton("Quotes Backgrounds", new Intent(this, StatusBackgrounds.class).putExtra("picked_newBG_array", "Quotes"));
        // image_set_activity reads the drawable id as a string.
        addButton("HD Wallpaper", new Intent(this, image_set_activity.class).putExtra("img", String.valueOf(R.drawable.bg)));
    }

    /**
     * The Intent is built once in onCreate and captured by the listener, so every tap on this
     * button starts the same Intent with the same extras.
     */
    private void addButton(String text, final Intent intent) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
        // Buttons are appended, so their order on screen follows the order of addButton calls.
        llButtons.addView(button);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled; the item still goes to the superclass, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
