package com.ixvoro.video.videolder.inapppurchase;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.BillingService;
import com.ixvoro.video.videolder.Constant;
import com.ixvoro.video.videolder.TinyDB;

/**
 * The "remove ads" purchase of an activity: once the store reports it bought, Constant.isAdsDisabled
 * is set in TinyDB. The activity hands on its onCreate, onDestroy and onActivityResult.
 */
public class MyInAppPurchaseBilling {

    static final String SKU_REMOVE_ADS = "remove_ads";
    static final int REQUEST_CODE_PURCHASE = 10001;

    private Activity activity;
    BillingService billingService;

    /**
     * Made while the activity itself is being made, so the store is reached from onCreate on.
     */
    public MyInAppPurchaseBilling(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        billingService = new BillingService(activity);
    }

    public void onDestroy() {
        billingService.release();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        billingService.handleActivityResult(requestCode, resultCode, data);
    }

    public void purchaseRemoveAds() {
        billingService.purchase(activity, REQUEST_CODE_PURCHASE, SKU_REMOVE_ADS, new BillingService.PurchaseListener() {
            @Override
            public void onPurchaseFinished(int responseCode, String sku) {
                if (responseCode == BillingService.RESPONSE_OK) {
                    new TinyDB(activity).putBoolean(Constant.isAdsDisabled, true);
                }
            }
        });
    }
}
