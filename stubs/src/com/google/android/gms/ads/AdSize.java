// Stand-in for Google Mobile Ads' AdSize: the banner sizes the app picks; with no ad server
// nothing is ever drawn at them.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
