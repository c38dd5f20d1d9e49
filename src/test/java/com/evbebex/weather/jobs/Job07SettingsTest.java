/*
 * Drives one Robolectric run through the settings screen against the local server that AppHost
 * starts once for the class. The home page is opened at a fixed position and polled until it shows
 * a temperature. Two cities are then saved through the settings view model. After that, each
 * setting row is changed and checked three ways: on AppSettings, on the row's own text and on the
 * home page. The helpers pick, idle and text serve every step, and dialog clicks only take effect
 * once idle has run the main looper.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.setting.SettingViewModel;
import com.evbebex.weatherapi.locations.CityBean;
import com.google.gson.Gson;
import com.network.best.weather.forecast.R;

import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 7: the settings screen changes AppSettings and the home page; the location dialog lists the saved cities. */
@RunWith(RobolectricTestRunner.class)
public class Job07SettingsTest {
    /**
     * Runs once before any test in the class, so every test here shares one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    /**
     * Runs after each test; what it releases is decided by AppHost.closeAll.
     */
    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void settingsChangeTheAppAndTheLocationDialogListsTheCities() throws Exception {
        AppHost.locateAt(51.50, -0.12);
        FragmentActivity home = AppHost.start(MainActivity.class);
        // HomeScreen.page may be null while the home page loads, so it is checked before tv_temp
        // is read. Because text returns an empty string for a missing view, the length test stays
        // false until a temperature is shown.
        AppHost.waitFor(() -> HomeScreen.page(home) != null && text(HomeScreen.page(home).getView(), R.id.tv_temp).length() > 0);
        FragmentActivity settings = AppHost.start(SettingActivity.class);
        // The view model comes from the settings activity's own provider, so it is the instance
        // the screen's rows use, and cities added through it reach the location dialog.
        SettingViewModel viewModel = ViewModelProviders.of(settings).get(SettingViewModel.class);
        String[] queries = {"Ber", "New"};
        for (int i = 0; i < queries.length; i++) {
            // Each query's first autocomplete result from the server is parsed with Gson into a
            // CityBean and saved. "Ber" and then "New" give Berlin and then New York, the order
            // the dialog check below expects.
            viewModel.getLocateRepository().addCity(new Gson().fromJson(AppHost.get("locations/v1/cities/autocomplete?q=" + queries[i]).getAsJsonArray().get(0), CityBean.class));
            // each add writes on its own io thread: the next waits, so the saved order is the order added
            int added = i + 1;
            // requestCityList is subscribed on an io thread and blocked on for its first list. The
            // check passes once the size reaches added: 1 after the first pass, 2 after the
            // second.
            assertTrue(AppHost.waitFor(() -> viewModel.getLocateRepository().requestCityList().subscribeOn(Schedulers.io()).blockingFirst().size() == added));
        }
        // The root view of any row is the whole settings screen, which pick and text search by id.
        View screen = settings.findViewById(R.id.ly_temp_unit).getRootView();

        // temperature unit: the setting, its row and the home page's current temperature
        int temp = 1 - AppSettings.INSTANCE.getTempUnitType();
        // One minus the stored unit flips between 0 and 1. With Celsius (0) stored, temp is 1, so
        // the list's second item is picked and the row should then read the Fahrenheit string.
        pick(screen, R.id.ly_temp_unit, temp);
        assertEquals(temp, AppSettings.INSTANCE.getTempUnitType());
        assertEquals(settings.getString(temp == 0 ? R.string.unit_celsius : R.string.unit_fahrenheit), text(screen, R.id.tv_temp_unit));
        // The expected home temperature is whatever AppHost.temperature returns for key 1002.
        // waitFor keeps polling because the home page redraws some time after the setting changes.
        String expected = AppHost.temperature("1002");
        assertTrue(AppHost.waitFor(() -> expected.equals(text(HomeScreen.page(home).getView(), R.id.tv_temp))));

        // time format: the home page's clock shows AM/PM only in the 12-hour format
        int time = 1 - AppSettings.INSTANCE.getTimeFormatType();
        pick(screen, R.id.ly_time_format, time);
        assertEquals(time, AppSettings.INSTANCE.getTimeFormatType());
        TextClock clock = HomeScreen.page(home).getView().findViewById(R.id.tc_time);
        // The clock text must end in AM or PM exactly when format 0 was picked. So 0 is the
        // 12-hour choice, and a trailing AM/PM with 1 picked fails the test.
        assertEquals(time == 0, clock.getText().toString().matches(".*(AM|PM|am|pm)$"));

        // notification switch
        boolean notification = AppSettings.INSTANCE.isNotificationOpen();
        // The switch flips the stored flag, so the check holds from either starting state.
        screen.findViewById(R.id.sw_notification).performClick();
        assertNotEquals(notification, AppSettings.INSTANCE.isNotificationOpen());

        // harmless mistake: backing out of the pressure picker keeps the unit
        int pressure = AppSettings.INSTANCE.getPressureType();
        screen.findViewById(R.id.ly_pressure_unit).performClick();
        // Back on the latest dialog cancels it without clicking an item. idle then runs pending
        // main-thread work before the pressure unit is compared with the value read before.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertEquals(pressure, AppSettings.INSTANCE.getPressureType());

        // selected location: the dialog lists the current location and the saved cities; New York is picked
        assertTrue(AppHost.waitFor(() -> viewModel.getCityesLiveData().getValue() != null && viewModel.getCityesLiveData().getValue().size() == 2));
        // Cities and current location arrive through LiveData filled asynchronously. The dialog is
        // opened only once both cities and a current location are present, or the row count below
        // would vary.
        assertTrue(AppHost.waitFor(() -> viewModel.getCurrentLocationLiveData().getValue() != null));
        // The current location's name is read from the view model rather than fixed, because it
        // depends on where AppHost placed the device.
        String here = viewModel.getCurrentLocationLiveData().getValue().getLocationName();
        screen.findViewById(R.id.ly_location).performClick();
        idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // Only the rows laid out in the dialog's RecyclerView are read, which is enough for three.
        // The current location comes first, then the saved cities in the order they were added.
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.tv_city_name));
        assertEquals(List.of(here, "Berlin", "New York"), names);
        // Child 2 is New York. After the click, the stored location key must be 1003 and the
        // location row must show that name.
        list.getChildAt(2).performClick();
        idle();
        assertEquals("1003", AppSettings.INSTANCE.getSelectedLocalKey());
        assertEquals("New York", text(screen, R.id.tv_location));
    }

    /**
     * Opens the dialog behind a row and clicks item which, passing it as both position and id. The
     * latest dialog must be an AlertDialog with a list, or the cast fails. For the 0/1 settings
     * here, which is also the value then stored.
     */
    private static void pick(View screen, int row, int which) {
        screen.findViewById(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        idle();
    }

    /**
     * Advances the main looper by 500 ms of virtual time, which runs posted and delayed tasks such
     * as dialog dismissal and LiveData delivery.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * A missing id gives an empty string, so polling callers get a false check instead of a
     * NullPointerException. A view that is found must be a TextView.
     */
    private static String text(View root, int id) {
        View view = root.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
