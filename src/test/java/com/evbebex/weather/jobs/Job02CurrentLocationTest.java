/*
 * Robolectric tests that build MainActivity against the server that AppHost.server() starts once
 * for the class, then poll with AppHost.waitFor until the home page shows a city. Each expected
 * value comes from the same server's JSON answers and is compared with the texts in the page's
 * list. Methods run in name order. closeHome takes the activity through pause, stop and destroy
 * and clears the stored local key, so the next method starts without a place. waitForPlace
 * supplies the expected city and its key, and text scrolls the list to a holder before reading it.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.LocationConfirmDialogFragment;
import com.evbebex.weather.ui.home.MainActivity;
import com.google.gson.JsonObject;
import com.network.best.weather.forecast.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.FixMethodOrder;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

/** Job 2: the home page shows the weather the server computed for the device's place; a swipe fetches again. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the located place first: the IP method's late answers must not reach it
public class Job02CurrentLocationTest {
    /**
     * Each test stores the controller it built here, so closeHome can take that same activity
     * through its teardown.
     */
    private ActivityController<MainActivity> home;

    @BeforeClass
    public static void startServer() throws Exception {
        // This runs once, before any activity is built, because both tests and their helpers query
        // this server.
        AppHost.server();
    }

    @After
    public void closeHome() {
        home.pause().stop().destroy();
        // AppSettings outlives the App within this class: the next method's start must not find this place.
        AppSettings.INSTANCE.setLastLocalKey(null);
    }

    @Test
    public void homePageShowsThePlacesWeatherAndSwipeFetchesAgain() throws Exception {
        // The place is set before the activity is built, so the first location the app asks for is
        // London.
        AppHost.locateAt(51.50, -0.12);
        // setup() takes the activity through create, start and resume, and makes it visible.
        FragmentActivity activity = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        String key = waitForPlace(activity, "51.50,-0.12");
        // The app's temperature unit type 0 maps to Metric, so for type 0 the forecast query
        // carries "metric=true" and the max/min matches what the app requested.
        String unit = AppSettings.INSTANCE.getTempUnitType() == 0 ? "Metric" : "Imperial";
        JsonObject current = AppHost.get("currentconditions/v1/" + key + ".json").getAsJsonArray().get(0).getAsJsonObject();
        JsonObject day = AppHost.get("forecasts/v1/daily/5day/" + key + ".json?metric=" + unit.equals("Metric"))
                .getAsJsonObject().getAsJsonArray("DailyForecasts").get(0).getAsJsonObject().getAsJsonObject("Temperature");
        // The list's holder positions used below are 0 for the temperature, 3 for the day's
        // max/min, 6 for wind, 7 for air quality and 9 for the moon phase.
        RecyclerView list = HomeScreen.page(activity).getView().findViewById(R.id.recycler_view);
        assertEquals(AppHost.temperature(key), text(list, 0, R.id.tv_temp));
        // The expected text is built from the rounded day extremes, so a maximum of 18.6 and a
        // minimum of 9.4 give "19° / 9°".
        assertEquals(round(day.getAsJsonObject("Maximum")) + "° / " + round(day.getAsJsonObject("Minimum")) + "°",
                text(list, 3, R.id.tv_simple_temp_max_min));
        // Wind unit type 1 selects the Imperial speed, and any other value selects Metric.
        String windUnit = AppSettings.INSTANCE.getWindUnitType() == 1 ? "Imperial" : "Metric";
        // Only the start of the text is compared, so anything the view shows after the float's
        // string form, such as "14.8", is not checked.
        assertTrue(text(list, 6, R.id.tv_wind).startsWith(String.valueOf(current.getAsJsonObject("Wind")
                .getAsJsonObject("Speed").getAsJsonObject(windUnit).get("Value").getAsFloat())));
        // The air-quality feed is asked with the coordinates written as "51.5;-0.12", not in the
        // place string's form.
        String aqi = AppHost.get("feed/geo:51.5;-0.12/").getAsJsonObject().getAsJsonObject("data").get("aqi").getAsString();
        assertEquals(aqi, text(list, 7, R.id.tv_aqi));
        assertTrue(text(list, 9, R.id.tv_moon_phase).length() > 0);

        // The device moves to Berlin; a swipe locates and fetches again.
        AppHost.locateAt(52.52, 13.40);
        SwipeRefreshLayout swipe = HomeScreen.page(activity).getView().findViewById(R.id.swipe_refresh_layout);
        // The private listener field is read by reflection and called directly, so the refresh
        // runs the app's own swipe code without simulating a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        String berlin = waitForPlace(activity, "52.52,13.40");
        // The temperature is read only after the page has switched to Berlin, so it is the value
        // for the new key.
        String now = AppHost.temperature(berlin);
        // The spinner must stop before the temperature is compared, because the refresh ends only
        // when the list has been rebound.
        assertTrue(AppHost.waitFor(() -> !swipe.isRefreshing()));
        assertEquals(now, text(list, 0, R.id.tv_temp));

        // The place's confirm sheet, turned with the screen: its "not accurate" has lost the search it opens, so it closes.
        HomeScreen.page(activity).getView().findViewById(R.id.ly_location_time).performClick();
        // Idling the main looper lets the fragment transaction run, so the dialog exists before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmSheetShown(activity));
        // recreate() rebuilds the activity as a configuration change does, and the three-second
        // idle runs any delayed main-thread work so the sheet can close.
        FragmentActivity turned = home.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(confirmSheetShown(turned));
    }

    private static boolean confirmSheetShown(FragmentActivity activity) {
        // The sheet sits three fragment levels down: the activity's fragments, their children,
        // then the page's children. The result is true only when the sheet's dialog exists and is
        // showing.
        return activity.getSupportFragmentManager().getFragments().stream().flatMap(main -> main.getChildFragmentManager().getFragments().stream())
                .flatMap(page -> page.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof LocationConfirmDialogFragment && ((LocationConfirmDialogFragment) f).getDialog() != null
                        && ((LocationConfirmDialogFragment) f).getDialog().isShowing());
    }

    @Test
    public void withoutLocationPermissionTheIpLookupGivesThePlace() throws Exception {
        // No place is set here, and the test relies on the app having no granted location
        // permission, so the activity must request it.
        FragmentActivity activity = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        AppHost.waitFor(() -> HomeScreen.page(activity) != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Only the first requested permission is checked.
        assertEquals("android.permission.ACCESS_FINE_LOCATION", asked.requestedPermissions[0]);
        // A denial is passed for each of two entries, and the app then falls back to looking up
        // the place from the IP address.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // the city of the address getip.aspx tells this machine, which the app must send on
        String address = AppHost.get("getip.aspx").getAsString();
        // The address from getip.aspx is sent to the city-by-IP search, and that search's
        // LocalizedName is the name the page must show.
        String name = AppHost.get("locations/v1/cities/ipaddress?q=" + address).getAsJsonObject().get("LocalizedName").getAsString();
        assertTrue(AppHost.waitFor(() -> name.equals(HomeScreen.location(activity))));
    }

    /** Waits until the visible page shows the city the server finds nearest to the place; returns its key. */
    private static String waitForPlace(FragmentActivity activity, String place) throws Exception {
        // The geoposition search returns the city the server takes as nearest to the given
        // coordinates.
        JsonObject city = AppHost.get("locations/v1/cities/geoposition/search.json?q=" + place).getAsJsonObject();
        assertTrue(AppHost.waitFor(() -> city.get("LocalizedName").getAsString().equals(HomeScreen.location(activity))));
        // The key is needed to fetch the matching conditions and forecasts.
        return city.get("Key").getAsString();
    }

    private static String round(JsonObject value) {
        // Math.round on a float rounds half up, so 18.5 becomes 19 and -0.5 becomes 0.
        return String.valueOf(Math.round(value.get("Value").getAsFloat()));
    }

    /** Scrolls the page's list to a holder, as a user does, and reads one of its texts. */
    private static String text(RecyclerView list, int position, int id) throws Exception {
        // Scrolling first makes the holder bound, since findViewById only searches views that are
        // attached to the list.
        list.scrollToPosition(position);
        // The wait continues until the text is non-empty, because a holder can be bound before its
        // data arrives.
        AppHost.waitFor(() -> list.findViewById(id) != null && ((TextView) list.findViewById(id)).getText().length() > 0);
        return ((TextView) list.findViewById(id)).getText().toString();
    }
}
