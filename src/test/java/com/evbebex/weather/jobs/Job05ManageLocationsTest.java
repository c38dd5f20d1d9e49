/*
 * Drives LocationManagerActivity next to a running home page and checks that both follow the same
 * saved list. Three cities are added in order through the view model. London is selected by
 * tapping its row, then edit mode reorders and swipes a row away and saves. Edit mode then deletes
 * the selected city. Each step checks the manager's rows, the keys the home pager's adapter holds,
 * the page count and the selected key in AppSettings.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.WeatherStore;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.MainFragment;
import com.evbebex.weather.ui.locationmanager.LocationItemTouchCallback;
import com.evbebex.weather.ui.locationmanager.LocationListener;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.locationmanager.LocationManagerViewModel;
import com.evbebex.weatherapi.locations.CityBean;
import com.google.gson.Gson;
import com.network.best.weather.forecast.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 5: the location manager lists, reorders, deletes and selects the saved cities; the home pager follows. */
@RunWith(RobolectricTestRunner.class)
public class Job05ManageLocationsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @After
    public void close() {
        // Both activities started here are closed after the test.
        AppHost.closeAll();
    }

    @Test
    public void reorderDeleteAndSelectMoveTheHomePager() throws Exception {
        AppHost.locateAt(52.52, 13.40);
        FragmentActivity home = AppHost.start(MainActivity.class);
        ViewPager pager = HomeScreen.pager(home);
        FragmentActivity manager = AppHost.start(LocationManagerActivity.class);
        Fragment fragment = manager.getSupportFragmentManager().getFragments().get(0);
        // The view model scoped to the manager's fragment, so cities added through it reach the
        // list the test reads.
        LocationManagerViewModel viewModel = ViewModelProviders.of(fragment).get(LocationManagerViewModel.class);
        List<CityBean> added = new ArrayList<>();
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        for (String q : new String[]{"Ber", "Lon", "New"}) {
            // Each city is the first autocomplete entry for its prefix, parsed into the same
            // CityBean the app saves.
            added.add(new Gson().fromJson(AppHost.get("locations/v1/cities/autocomplete?q=" + q).getAsJsonArray().get(0), CityBean.class));
            viewModel.addCity(added.get(added.size() - 1));
            // each add writes on its own io thread: the next waits, so the saved order is the order added
            assertTrue(AppHost.waitFor(() -> list.getChildCount() == added.size()));
        }
        // Five pages: current location, the three cities, and the add page.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 3 && pager.getAdapter().getCount() == 5));
        assertEquals(List.of("Berlin", "London", "New York"), shown(list));
        // The current-location row shows Berlin because the device was placed at 52.52, 13.40.
        assertEquals("Berlin", ((TextView) manager.findViewById(R.id.tv_current_location)).getText().toString());

        // select London: the home pager turns to its page; the current-location row keeps the device's place
        Thread.sleep(1000); // the scheduler drops an update asked within 1 s of the last (the start's)
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tapped row at position 1 is London; its key is "1002".
        assertEquals("1002", AppSettings.INSTANCE.getSelectedLocalKey());
        // London's page is position 2, with the current location at 0 and Berlin at 1.
        assertTrue(AppHost.waitFor(() -> pager.getCurrentItem() == 2));
        assertTrue(AppHost.waitFor(() -> WeatherStore.INSTANCE.getLocation() != null && "1002".equals(WeatherStore.INSTANCE.getLocation().getKey())));
        assertEquals("Berlin", ((TextView) manager.findViewById(R.id.tv_current_location)).getText().toString());

        // edit: drag Berlin below New York, swipe New York away, save; the pager follows the new order
        shadowOf(manager).clickMenuItem(1);
        // Lets the main looper run the switch so the rows are rebound for editing before they are
        // moved.
        idle();
        LocationListener adapter = (LocationListener) list.getAdapter();
        // A callback on the list's own adapter applies moves and swipes as the touch helper would.
        LocationItemTouchCallback callback = new LocationItemTouchCallback(adapter);
        assertTrue(callback.isItemViewSwipeEnabled());
        // Moving position 0 to 2 turns Berlin, London, New York into London, New York, Berlin.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        idle();
        // After the move, position 1 holds New York, which the swipe removes.
        callback.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        shadowOf(manager).clickMenuItem(1);
        // Saving leaves London ("1002") then Berlin ("1001") in the home pager's adapter, in the
        // new order.
        assertTrue(AppHost.waitFor(() -> keys(home).equals(List.of("1002", "1001")) && list.getChildCount() == 2));
        assertEquals(List.of("London", "Berlin"), shown(list));
        // Four pages: current location, London, Berlin, and the add page.
        assertEquals(4, pager.getAdapter().getCount());

        // harmless mistake: deleting the selected city (delete button) clears the selection; home goes to the current location
        shadowOf(manager).clickMenuItem(1);
        idle();
        // Position 0 is London, the selected city, removed with its delete button rather than a
        // swipe.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        shadowOf(manager).clickMenuItem(1);
        // With the selected city gone, the home pager returns to the current-location page at 0.
        assertTrue(AppHost.waitFor(() -> keys(home).equals(List.of("1001")) && pager.getCurrentItem() == 0));
        assertNull(AppSettings.INSTANCE.getSelectedLocalKey());
        // Three pages: current location, Berlin, and the add page.
        assertEquals(3, pager.getAdapter().getCount());
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 500 ms of looper time, which lets posted UI
        // work and short animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static List<String> keys(List<CityBean> cities) {
        List<String> keys = new ArrayList<>();
        for (CityBean city : cities) keys.add(city.getKey());
        return keys;
    }

    private static List<String> keys(FragmentActivity home) {
        // Reads the cities the home pager's adapter holds, which is what the pages are built from.
        return keys(MainFragment.getAdapter(HomeScreen.main(home)).getCityBeans());
    }

    /**
     * Reads only the rows laid out as children; with three short rows that is the whole list.
     */
    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_city_name)).getText().toString());
        }
        return names;
    }
}
