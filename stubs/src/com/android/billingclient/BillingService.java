/*
 * Stands for the Play billing service (the store's in-app purchase service), which is not rebuilt
 * here. With no store behind it, it answers unpaid: a purchase it is asked for ends at once as
 * unavailable, with nothing bought.
 */
package com.android.billingclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BillingService {

    public static final int RESPONSE_OK = 0;
    public static final int RESPONSE_BILLING_UNAVAILABLE = 3;

    /**
     * Told how a purchase ended: RESPONSE_OK when the product was bought.
     */
    public interface PurchaseListener {
        void onPurchaseFinished(int responseCode, String sku);
    }

    public BillingService(Context context) {
    }

    /**
     * Starts buying sku; the store's screen answers through activity's onActivityResult for
     * requestCode, which is handed on to handleActivityResult, and the listener hears the end.
     */
    public void purchase(Activity activity, int requestCode, String sku, PurchaseListener listener) {
        listener.onPurchaseFinished(RESPONSE_BILLING_UNAVAILABLE, sku);
    }

    /**
     * True when the result belonged to a purchase this service started.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Lets go of the store connection.
     */
    public void release() {
    }
}
