/*
 * Starts the home page with the device in Berlin, then adds London and New York through the
 * add-location page and the search screen. After each pick, the set-as-default dialog is answered:
 * cancel for London, OK for New York. The test then checks the pages, the selected key, the page
 * each pager position shows, and that a new home activity opens on New York.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.base.LocationSetDialogFragment;
import com.evbebex.weather.ui.home.AddLocationFragment;
import com.evbebex.weather.ui.home.MainActivity;
import com.network.best.weather.forecast.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 3: each saved city gets a page before the trailing add-location page; set-as-default opens the home on it. */
@RunWith(RobolectricTestRunner.class)
public class Job03SavedCitiesTest {
    private ActivityController<MainActivity> home;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    @Test
    public void twoSavedCitiesGiveTwoPagesAndTheDefaultOpensFirst() throws Exception {
        AppHost.locateAt(52.52, 13.40);
        FragmentActivity activity = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // The current-location page must show Berlin before any city is added, so the pager starts
        // with just that page and the add page.
        assertTrue(AppHost.waitFor(() -> "Berlin".equals(HomeScreen.location(activity))));
        String[] cities = {"London", "New York"};
        for (int i = 0; i < cities.length; i++) {
            ViewPager pager = HomeScreen.pager(activity);
            // The add-location page is always the last, so moving to count minus one brings it
            // into view.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            assertTrue(AppHost.waitFor(() -> HomeScreen.page(activity) instanceof AddLocationFragment));
            HomeScreen.page(activity).getView().findViewById(R.id.card_view).performClick();
            // Searches the first three letters, "Lon" then "New", and taps the row with the full
            // name.
            HomeScreen.pick(activity, HomeScreen.search(activity, cities[i].substring(0, 3)), cities[i]);
            // The set-as-default dialog is a child of MainFragment and appears after the pick, so
            // the test waits for both the fragment and its Dialog.
            assertTrue(AppHost.waitFor(() -> dialog(activity) != null && dialog(activity).getDialog() != null));
            // London's dialog is cancelled and New York's accepted, so only New York becomes the
            // default.
            dialog(activity).getDialog().findViewById(i == 0 ? R.id.btn_cancle : R.id.btn_ok).performClick();
        }
        ViewPager pager = HomeScreen.pager(activity);
        // Four pages: current location at 0, London at 1, New York at 2, and the add page at 3.
        assertEquals(4, pager.getAdapter().getCount());
        String newYork = AppHost.get("locations/v1/search?q=New%20York").getAsJsonArray().get(0).getAsJsonObject().get("Key").getAsString();
        assertEquals(newYork, AppSettings.INSTANCE.getSelectedLocalKey());
        // Accepting the default also turns the pager to that city's page, position 2.
        assertTrue(AppHost.waitFor(() -> pager.getCurrentItem() == 2 && "New York".equals(HomeScreen.location(activity))));
        pager.setCurrentItem(1);
        assertTrue(AppHost.waitFor(() -> "London".equals(HomeScreen.location(activity))));
        pager.setCurrentItem(3);
        assertTrue(AppHost.waitFor(() -> HomeScreen.page(activity) instanceof AddLocationFragment));

        // The home page opened again starts on the default city.
        home.pause().stop().destroy();
        FragmentActivity again = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        assertTrue(AppHost.waitFor(() -> "New York".equals(HomeScreen.location(again))));
        // The reopened home page starts on the default city's position, not on the current
        // location at 0.
        assertEquals(2, HomeScreen.pager(again).getCurrentItem());
    }

    /**
     * Returns null while no set-as-default dialog is attached, so the wait above keeps polling.
     */
    private static LocationSetDialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : HomeScreen.main(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof LocationSetDialogFragment) return (LocationSetDialogFragment) f;
        }
        return null;
    }
}
