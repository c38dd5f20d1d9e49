/*
 * Runs MainActivity against AppHost's server with the device in Berlin and checks the ad slots and
 * the remove-ads purchase. home() starts and records each activity so the @After can end it, and
 * returns once the temperature is shown. settle() lets main-looper tasks and other threads run in
 * turns, and HomeScreen gives access to the pager and its page fragments. The first test checks
 * that the list's ad items, the add-location page and the exit dialog stay empty. The second
 * follows the purchase flow to a cancelled result in the BillingRepository log. The third adds a
 * purchase signed with a freshly generated RSA key and expects the app's check to keep none of it.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.billing.Security;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.ads.AdManager;
import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ui.home.AddLocationFragment;
import com.evbebex.weather.ui.home.ExitAppDialogFragment;
import com.evbebex.weather.ui.home.HomeViewModel;
import com.evbebex.weather.ui.home.MainActivity;
import com.network.best.weather.forecast.R;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Job 15 from the start: stand-in ads that load nothing, and the remove-ads purchase that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class Job15AdsAndPurchaseTest {
    /**
     * The purchase data signed in the third test; the same string goes to verifyPurchase and to
     * the Purchase, so the signature matches its bytes exactly.
     */
    private static final String JSON = "{\"productId\":\"remove_ad\",\"purchaseToken\":\"t\",\"purchaseState\":0}";

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** The activities end with the test, so none of them outlives it. */
    @After
    public void finishActivities() {
        // Each controller is paused, stopped and destroyed in turn, then the list is emptied for
        // the next test.
        started.forEach(c -> c.pause().stop().destroy());
        started.clear();
    }

    private MainActivity home() throws Exception {
        AppHost.locateAt(52.52, 13.40);
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity activity = started.get(started.size() - 1).get();
        // A missing tv_temp counts as not ready yet, like an empty text.
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.tv_temp) != null
                && ((TextView) activity.findViewById(R.id.tv_temp)).getText().length() > 0));
        return activity;
    }

    private static void settle() throws InterruptedException {
        // Ten rounds of advancing the looper 100 ms and sleeping 20 ms of wall time, 1 s of looper
        // time in all, so results from other threads can post back between rounds.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void adsLoadNothingAndTheExitDialogStaysEmpty() throws Exception {
        MainActivity activity = home();
        for (int position : new int[]{2, 5}) {
            // The page in view is looked up each time: the pager may rebuild its pages as the data arrives.
            assertTrue(AppHost.waitFor(() -> {
                if (HomeScreen.page(activity) == null) return false;
                RecyclerView list = HomeScreen.page(activity).getView().findViewById(R.id.recycler_view);
                list.scrollToPosition(position);
                // Null while the item is not laid out yet, so waitFor scrolls and asks again.
                return list.findViewHolderForAdapterPosition(position) != null;
            }));
            RecyclerView list = HomeScreen.page(activity).getView().findViewById(R.id.recycler_view);
            View ad = list.findViewHolderForAdapterPosition(position).itemView;
            settle();
            // The ad item is collapsed and its ad_view has no children, i.e. no ad was added.
            assertEquals(View.GONE, ad.getVisibility());
            assertEquals(0, ((ViewGroup) ad.findViewById(R.id.ad_view)).getChildCount());
        }
        ViewPager pager = HomeScreen.pager(activity);
        // The last pager item is the add-location page, which the fragment lookup below confirms.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        Fragment addPage = HomeScreen.main(activity).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddLocationFragment).findFirst().get();
        assertTrue(addPage.getUserVisibleHint());
        assertEquals(View.GONE, addPage.requireView().findViewById(R.id.ly_ad_container).getVisibility());

        // The three trailing arguments are passed as null; the dialog is shown on the activity's
        // fragment manager.
        DialogFragment exit = FragmentArgs.INSTANCE.showDialog(ExitAppDialogFragment.class,
                activity.getSupportFragmentManager(), null, null, null);
        settle();
        assertTrue(exit.getDialog().isShowing());
        assertEquals(0, ((ViewGroup) exit.requireView().findViewById(R.id.ly_ad_container)).getChildCount());
        // "No" closes the dialog without finishing the activity, as the checks below require.
        exit.requireView().findViewById(R.id.btn_no).performClick();
        settle();
        assertFalse(exit.isAdded());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void removeAdsStartsThePurchaseAndStaysUnpaid() throws Exception {
        // A fresh install: no product details cached; the app asks the store for the remove-ad product.
        MainActivity activity = home();
        // The activity-scoped provider returns the same HomeViewModel the activity uses, so its
        // loaded SKU is visible here.
        HomeViewModel vm = new ViewModelProvider(activity).get(HomeViewModel.class);
        assertTrue(AppHost.waitFor(() -> vm.getSku() != null));
        assertEquals("remove_ad", vm.getSku().getSku());
        activity.findViewById(R.id.btn_menu).performClick();
        // The menu must be opened first so the remove-ad entry can be clicked.
        activity.findViewById(R.id.ly_remove_ad).performClick();
        // The flow ran for that product and the store sheet was closed without paying.
        assertTrue(AppHost.waitFor(() -> ShadowLog.getLogsForTag("BillingRepository").stream()
                .anyMatch(l -> l.msg.equals("response code " + BillingClient.BillingResponseCode.USER_CANCELED))));
        settle();
        assertFalse(AdManager.INSTANCE.isAdRemoved());
        // The entry stays visible, since the cancelled flow changed nothing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_remove_ad).getVisibility());
    }

    @Test
    public void purchaseSignedWithATestKeyIsRefusedAtStart() throws Exception {
        // Each run signs with a new key pair of the provider's default size.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(JSON.getBytes("UTF-8"));
        String sig = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        // Shows that the signature is valid for the generated key, so the refusal later comes from
        // the app's own check of the purchase.
        assertTrue(Security.verifyPurchase(Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP), JSON, sig));
        // Added before home() starts MainActivity, so the purchase is there from the start.
        BillingClient.addTestPurchase(new Purchase(JSON, sig));
        MainActivity activity = home();
        // The app's own check ran on the purchase and kept none of it.
        assertTrue(AppHost.waitFor(() -> ShadowLog.getLogsForTag("BillingRepository").stream()
                .anyMatch(l -> l.msg.equals("processPurchases non-consumables content []"))));
        activity.findViewById(R.id.btn_menu).performClick();
        settle();
        assertFalse(AdManager.INSTANCE.isAdRemoved());
        // Ads are still shown and the remove-ad entry is still offered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_remove_ad).getVisibility());
    }
}
