// Stand-in for Google Mobile Ads' AdRequest: a request with no targeting; there is no ad server
// here to send it to.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
