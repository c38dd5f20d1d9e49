/*
 * Gives BillingRepository a freshly generated RSA public key and, through
 * BillingClient.addTestPurchase, a purchase whose signature was not made with that key's private
 * half. It then checks that AdManager still reports ads not removed. connect pumps the main looper
 * until the purchase live data has a value and requires that value to be false.
 */
package com.evbebex.weather.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import app.billing.BillingRepository;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.ads.AdManager;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The remove-ads state through the billing stand-in: a purchase whose signature fails the check leaves the ads on. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    /**
     * purchaseState 0 is not 4, so the purchase reads as completed and only its signature can keep
     * the ads on.
     */
    private static final String JSON = "{\"productId\":\"remove_ad\",\"purchaseToken\":\"t\",\"purchaseState\":0}";
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    private BillingRepository connect(String key) throws InterruptedException {
        BillingRepository repo = BillingRepository.Companion.createInstance(app, key);
        repo.getPurchaseLiveData().observeForever(VipStateObserver.INSTANCE);
        repo.startDataSourceConnections();
        // Runs at most 500 rounds of idling the looper and sleeping 10 ms, about 5 s, for the
        // billing callbacks to arrive.
        for (int i = 0; i < 500 && repo.getPurchaseLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Boolean.FALSE, repo.getPurchaseLiveData().getValue());
        return repo;
    }

    @Test
    public void badlySignedPurchaseLeavesAdsOn() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        BillingClient.addTestPurchase(new Purchase(JSON, "YmFk"));
        connect(Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
        assertFalse(AdManager.INSTANCE.isAdRemoved());
    }
}
