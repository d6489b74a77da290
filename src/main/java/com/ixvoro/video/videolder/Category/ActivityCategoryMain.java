/*
 * Hosts a single category wallpaper screen. It reads a category name from the launching intent and
 * adds the matching fragment into the llContainer layout. The action bar shows a fixed title and
 * an up arrow, and pressing the arrow finishes the activity. A fragment is picked only on first
 * creation; on recreation, the fragment manager restores the one already added.
 */
package com.ixvoro.video.videolder.Category;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.ixvoro.video.videolder.R;

public class ActivityCategoryMain extends AppCompatActivity {

    /**
     * The category name from the intent's "fragName" extra; it is compared case-sensitively
     * against the names in openFragment.
     */
    String type;
    LinearLayout llContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_main);
        // getSupportActionBar() returns null when the theme has no action bar, so the title and
        // up-arrow setup is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Best HD Wallpaper");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        llContainer=findViewById(R.id.llContainer);
        // The activity must be started with an intent that carries extras; if getExtras() returns
        // null, this line throws. If extras are present but the "fragName" key is missing, type is
        // null.
        type = getIntent().getExtras().getString("fragName");
        // On recreation the fragment manager restores the fragment, so one is added only on the
        // first creation.
        if (savedInstanceState == null) {
            openFragment();
        }

    }

    /**
     * Maps the category name to one fragment class and commits a transaction that adds a new
     * instance of that class to llContainer. TextUtils.equals handles null, so a null or unknown
     * name matches no branch and the container stays empty. Names must match exactly: "Abstract"
     * opens AbstractFragment, but "abstract" opens nothing.
     */
    private void openFragment() {

        if (TextUtils.equals(type, "City")) {
            FragmentManager fm = getSupportFragmentManager();
            CityFragment fragment = new CityFragment();
            // add is used rather than replace, which is enough because openFragment runs only when
            // nothing was restored. commit is asynchronous, so the fragment's view is created
            // after onCreate returns.
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Abstract")) {
            FragmentManager fm = getSupportFragmentManager();
            AbstractFragment fragment = new AbstractFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Animal")) {
            FragmentManager fm = getSupportFragmentManager();
            AnimalFragment fragment = new AnimalFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Animated")) {
            FragmentManager fm = getSupportFragmentManager();
            AnimatedFragment fragment = new AnimatedFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Antique")) {
            FragmentManager fm = getSupportFragmentManager();
            AntiqueFragment fragment = new AntiqueFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Autumn")) {
            FragmentManager fm = getSupportFragmentManager();
            AutumnFragment fragment = new AutumnFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Birds")) {
            FragmentManager fm = getSupportFragmentManager();
            BirdsFragment fragment = new BirdsFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Boys")) {
            FragmentManager fm = getSupportFragmentManager();
            BoysFragment fragment = new BoysFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Cars")) {
            FragmentManager fm = getSupportFragmentManager();
            CarsFragment fragment = new CarsFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Colorful")) {
            FragmentManager fm = getSupportFragmentManager();
            ColorfulFragment fragment = new ColorfulFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Fashion")) {
            FragmentManager fm = getSupportFragmentManager();
            FashionFragment fragment = new FashionFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Feature")) {
            FragmentManager fm = getSupportFragmentManager();
            FeatureFragment fragment = new FeatureFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Flowers")) {
            FragmentManager fm = getSupportFragmentManager();
            FlowersFragment fragment = new FlowersFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Friendship")) {
            FragmentManager fm = getSupportFragmentManager();
            FriendshipFragment fragment = new FriendshipFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Funny")) {
            FragmentManager fm = getSupportFragmentManager();
            FunnyFragment fragment = new FunnyFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Girls")) {
            FragmentManager fm = getSupportFragmentManager();
            GirlsFragment fragment = new GirlsFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Imagination")) {
            FragmentManager fm = getSupportFragmentManager();
            ImaginationFragment fragment = new ImaginationFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Love")) {
            FragmentManager fm = getSupportFragmentManager();
            LoveFragment fragment = new LoveFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Nature")) {
            FragmentManager fm = getSupportFragmentManager();
            NatureFragment fragment = new NatureFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Oceans")) {
            FragmentManager fm = getSupportFragmentManager();
            OceansFragment fragment = new OceansFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Quotes")) {
            FragmentManager fm = getSupportFragmentManager();
            QuotesFragment fragment = new QuotesFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Scary")) {
            FragmentManager fm = getSupportFragmentManager();
            ScaryFragment fragment = new ScaryFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Seasons")) {
            FragmentManager fm = getSupportFragmentManager();
            SeasonsFragment fragment = new SeasonsFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Smoke")) {
            FragmentManager fm = getSupportFragmentManager();
            SmokeFragment fragment = new SmokeFragment();
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }else if (TextUtils.equals(type, "Technology")) {
            FragmentManager fm = getSupportFragmentManager();
            TechnologyFragment fragment = new TechnologyFragment();
            // Each branch follows the same form. A new category needs its exact name, matching the
            // launching extra, and its fragment class here.
            fm.beginTransaction().add(R.id.llContainer, fragment).commit();

        }
    }

    /**
     * Handles the action bar's up arrow, android.R.id.home, by finishing this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // super is still called after finish for the home item, and its result is returned for
        // every item.
        return super.onOptionsItemSelected(item);
    }
}
