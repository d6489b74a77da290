/*
 * Checks the Remove Ads menu entry. A purchase that the default billing service does not report as
 * paid leaves Constant.isAdsDisabled false in TinyDB. The private billing field of MainActivity
 * then gets a PaidBillingService, and a second click must set the flag to true.
 */
package com.ixvoro.video.videolder.inapppurchase;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.BillingService;
import com.ixvoro.video.videolder.AppTestSupport;
import com.ixvoro.video.videolder.Constant;
import com.ixvoro.video.videolder.MainActivity;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
    }

    @Test
    public void unpaidPurchaseKeepsAdsAndOnlyAPaidOneRemovesThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TinyDB tinyDB = new TinyDB(main);
        main.findViewById(R.id.nav_remove_ads).performClick();
        // With the billing service the activity builds for itself, no paid result arrives, so ads
        // stay on.
        assertFalse(tinyDB.getBoolean(Constant.isAdsDisabled));

        // myInAppPurchaseBilling is private, so reflection reaches it; its billingService is then
        // replaced before the second click.
        Field billing = MainActivity.class.getDeclaredField("myInAppPurchaseBilling");
        billing.setAccessible(true);
        ((MyInAppPurchaseBilling) billing.get(main)).billingService = new PaidBillingService(main);
        main.findViewById(R.id.nav_remove_ads).performClick();
        assertTrue(tinyDB.getBoolean(Constant.isAdsDisabled));
    }

    /** The store answering for a user who pays: only the tests have it. */
    static class PaidBillingService extends BillingService {
        PaidBillingService(Context context) {
            super(context);
        }

        @Override
        public void purchase(Activity activity, int requestCode, String sku, PurchaseListener listener) {
            // Reports RESPONSE_OK for the asked sku at once and shows no store screen, so the
            // listener sees a completed payment.
            listener.onPurchaseFinished(RESPONSE_OK, sku);
        }
    }
}
