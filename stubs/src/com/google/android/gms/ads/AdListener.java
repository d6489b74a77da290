// Stand-in for Google Mobile Ads' AdListener: ad events with empty defaults. The stand-in ad
// views never load, so none of these is called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
