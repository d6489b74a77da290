/*
 * Feeds a ViewPager one ImageView per URL. instantiateItem builds the view, fills it through
 * loadImage and adds it to the container, and destroyItem removes it again. The view itself is the
 * key object the pager keeps, which is why isViewFromObject compares by identity. Subclasses
 * change where pages come from by overriding getCount and loadImage.
 */
package com.ixvoro.video.videolder;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A pager with one full-size image per page, loaded from the image URLs given.
 */
public class SlidingImage_Adapter extends PagerAdapter {
    Context context;
    private ArrayList<String> imageUrls;

    public SlidingImage_Adapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    /**
     * Puts the image of page position into imageView.
     */
    protected void loadImage(ImageView imageView, int position) {
        // Glide loads the image in the background; a position outside the list's range throws
        // here.
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the whole page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        loadImage(imageView, position);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
