package com.evbebex.weather.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import androidx.lifecycle.ViewModelProvider;

import app.billing.BillingRepository;
import app.billing.Security;
import base.common.rx.EventBus;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.evbebex.weather.AppConfig;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.rx.IntValue;
import com.evbebex.weather.ads.AdManager;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The remove-ads state through the billing and ad stand-ins; the request starts from the bus event in the started app. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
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
        for (int i = 0; i < 500 && repo.getPurchaseLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Boolean.FALSE, repo.getPurchaseLiveData().getValue());
        return repo;
    }

    @Test
    public void removeAdsRequestStaysUnpaid() throws Exception {
        // The remove-ad product's details as a former session cached them; the stand-in finds none.
        app.getSharedPreferences("BILLING", 0).edit().putString(BillingRepository.Companion.getPurchaseKey(), "{\"productId\":\"remove_ad\"}").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel vm = new ViewModelProvider(activity).get(HomeViewModel.class);
        assertTrue(AppHost.waitFor(() -> vm.getSku() != null));
        EventBus.INSTANCE.post(new IntValue(0));
        assertTrue(AppHost.waitFor(() -> ShadowLog.getLogsForTag("BillingRepository").stream().anyMatch(l -> "response code 4".equals(l.msg))));
        assertFalse(AdManager.INSTANCE.isAdRemoved());
    }

    @Test
    public void badlySignedPurchaseLeavesAdsOn() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        BillingClient.addTestPurchase(new Purchase(JSON, "YmFk"));
        connect(Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
        assertFalse(AdManager.INSTANCE.isAdRemoved());
    }

    @Test
    public void purchaseSignedWithAnotherKeyIsRefusedWithTheAppKey() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(JSON.getBytes("UTF-8"));
        String sig = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        assertTrue(Security.verifyPurchase(Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP), JSON, sig));
        BillingClient.addTestPurchase(new Purchase(JSON, sig));
        connect(AppConfig.getPlaceholder());
        assertFalse(AdManager.INSTANCE.isAdRemoved());
    }
}
