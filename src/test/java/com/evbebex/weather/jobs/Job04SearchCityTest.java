/*
 * Searches from the home page's add button. A blank query and a name with no match both show the
 * empty view, while "lon" lists results whose first row matches the server's first autocomplete
 * entry. Picking London saves it; the test then turns the pager to London's page and compares its
 * temperature with the server's.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.ui.home.MainActivity;
import com.google.gson.JsonObject;
import com.network.best.weather.forecast.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 4: from the home page's add button, search part of a name and pick the city: it is saved and gets its page. */
@RunWith(RobolectricTestRunner.class)
public class Job04SearchCityTest {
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
    public void searchPartOfANameAndAddTheCity() throws Exception {
        AppHost.locateAt(52.52, 13.40);
        FragmentActivity activity = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        assertTrue(AppHost.waitFor(() -> "Berlin".equals(HomeScreen.location(activity))));
        // The add button starts the search screen for a result, which HomeScreen.search takes from
        // the started intent.
        HomeScreen.page(activity).getView().findViewById(R.id.btn_add_city).performClick();

        // Nothing typed, then a name no city has: the empty state.
        Activity search = HomeScreen.search(activity, " ");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
        HomeScreen.type(search, "zzqx");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());

        HomeScreen.type(search, "lon");
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());
        RecyclerView results = search.findViewById(R.id.recycler_view);
        JsonObject london = AppHost.get("locations/v1/cities/autocomplete?q=lon").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(london.get("LocalizedName").getAsString(),
                ((TextView) results.getChildAt(0).findViewById(R.id.tv_city_name)).getText().toString());
        // Picking London adds one page and hands the search result back to the home page.
        HomeScreen.pick(activity, search, "London");

        // The saved city's page is the one before the add-location page, with the server's weather.
        HomeScreen.pager(activity).setCurrentItem(1);
        assertTrue(AppHost.waitFor(() -> "London".equals(HomeScreen.location(activity))));
        String key = london.get("Key").getAsString();
        String expected = AppHost.temperature(key);
        TextView temp = HomeScreen.page(activity).getView().findViewById(R.id.tv_temp);
        // The text view can be on screen before the weather arrives, so the test waits for text
        // before comparing.
        assertTrue(AppHost.waitFor(() -> temp.getText().length() > 0));
        assertEquals(expected, temp.getText().toString());
    }
}
