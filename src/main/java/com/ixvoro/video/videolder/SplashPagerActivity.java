/*
 * Runs the intro pager until the user skips or presses next on the last page. Either action stores
 * true under "pref_splash_pager" in TinyDB, and later launches go straight to MainActivity.
 * currentPage is shared by the next button and the page listener, so button presses and swipes
 * advance the same index.
 */
package com.ixvoro.video.videolder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.viewpagerindicator.CirclePageIndicator;

public class SplashPagerActivity extends AppCompatActivity {
    ViewPager pager_2;
    TinyDB tinyDB;
    /**
     * Each launch of this activity starts at page 0, as the pager does.
     */
    private int currentPage = 0;
    private int[] tabIcons = {
            R.drawable.splashpager_1,
            R.drawable.splashpager_2,
            R.drawable.splashpager_3,
            R.drawable.splashpager_4
    };
    /**
     * Set to tabIcons.length (4) in onCreate. Only the Update runnable reads it.
     */
    private static int NUM_PAGES = 0;
    ImageView skip, next;
    boolean is_intro_seen = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashpager);
        tinyDB = new TinyDB(getApplicationContext());
        skip = (ImageView) findViewById(R.id.skip);
        next = (ImageView) findViewById(R.id.next);
        pager_2 = (ViewPager) findViewById(R.id.pager);
        is_intro_seen = tinyDB.getBoolean("pref_splash_pager");
        // finish() does not return, so the rest of onCreate still runs and wires up the pager
        // before the activity closes.
        if (is_intro_seen) {
            Intent intent = new Intent(SplashPagerActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        pager_2.setAdapter(new Splash_SlidingImage_Adapter(getApplicationContext()));

        //number of  CirclePageIndicator
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator_2);

        indicator.setViewPager(pager_2);

        // Turns dp into pixels: a 3 dp radius becomes 6 px when density is 2.0.
        final float density = getResources().getDisplayMetrics().density;

        //Set circle indicator radius
        indicator.setRadius(3 * density);

        NUM_PAGES = tabIcons.length;

        // Auto-advance runnable (not scheduled)
        final Handler handler = new Handler();
        // Shows currentPage and then increments it, wrapping to 0 once it reaches NUM_PAGES. The
        // resulting sequence is 0, 1, 2, 3, 0, and so on.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                pager_2.setCurrentItem(currentPage++, true);
            }
        };
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tinyDB.putBoolean("pref_splash_pager", true);
                Intent intent = new Intent(SplashPagerActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                }

        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With four icons the last index is 3. Pressing next there finishes the intro; on
                // any earlier page the pre-increment moves, for example, from page 1 to page 2.
                if (currentPage == tabIcons.length-1) {
                    tinyDB.putBoolean("pref_splash_pager", true);
                    Intent intent = new Intent(SplashPagerActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    }else {
                    pager_2.setCurrentItem(++currentPage);
                }
            }
        });

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

    }
}
