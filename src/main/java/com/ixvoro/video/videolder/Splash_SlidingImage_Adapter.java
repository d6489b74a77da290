/*
 * Reuses the paging of SlidingImage_Adapter but takes its pages from a fixed array of drawables,
 * so the empty URL list handed to the parent is never read.
 */
package com.ixvoro.video.videolder;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The intro pager: the four splash pictures bundled with the app, in order.
 */
public class Splash_SlidingImage_Adapter extends SlidingImage_Adapter {
    private int[] splashImages = {
            R.drawable.splashpager_1,
            R.drawable.splashpager_2,
            R.drawable.splashpager_3,
            R.drawable.splashpager_4
    };

    public Splash_SlidingImage_Adapter(Context context) {
        super(context, new ArrayList<String>());
    }

    @Override
    public int getCount() {
        return splashImages.length;
    }

    @Override
    protected void loadImage(ImageView imageView, int position) {
        // The image is set straight from resources, so no Glide load happens for these pages.
        imageView.setImageResource(splashImages[position]);
    }
}
