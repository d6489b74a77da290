// Stand-in for Google Mobile Ads' RewardedVideoAd: no ad server here, so a video is never
// loaded, isLoaded() stays false and show() has nothing to show.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    /** There is no ad server to ask: the request is dropped and no listener is called. */
    public void loadAd(String adUnitId, AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
