package com.ixvoro.video.videolder.inapppurchase;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.billingclient.BillingService;
import com.ixvoro.video.videolder.Constant;
import com.ixvoro.video.videolder.TinyDB;

/**
 * The "remove ads" purchase of an activity. The store's answer is kept in TinyDB under
 * Constant.isAdsDisabled: true once the product is bought or found owned, false otherwise.
 * The activity hands on its onCreate, onDestroy and onActivityResult.
 */
public class MyInAppPurchaseBilling {

    static final String SKU_REMOVE_ADS = "remove_ads";
    static final int REQUEST_CODE_PURCHASE = 10001;

    private Activity activity;
    BillingService billingService;

    /**
     * Made while the activity itself is being made, so nothing here uses it as a Context yet.
     */
    public MyInAppPurchaseBilling(Activity activity) {
        this.activity = activity;
        this.billingService = new BillingService(activity);
    }

    public void onCreate() {
        new TinyDB(activity).putBoolean(Constant.isAdsDisabled, billingService.isPurchased(SKU_REMOVE_ADS));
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
                    Toast.makeText(activity, "Ads removed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Purchase not completed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
