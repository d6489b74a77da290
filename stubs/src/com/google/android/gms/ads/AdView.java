// Stand-in for Google Mobile Ads' AdView: no ad server here, nothing ever loads, so the view
// stays empty and its listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** No ad ever loads, so the empty view takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** There is no ad server to ask: the request is dropped and no listener is called. */
    public void loadAd(AdRequest adRequest) {
    }
}
