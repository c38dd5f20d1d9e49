/*
 * Opens MainActivity step by step to check that the splash is the container's first fragment and
 * is later replaced by MainFragment. It then reaches into one weather page's view model to compare
 * its current conditions with the server's JSON and to see an unknown key end in ERROR. Last, it
 * opens the drawer and picks a unit from three list dialogs, checking that each picked position is
 * stored and an unrelated setting is unchanged. It then resets three units so later tests start
 * from the same values.
 */
package com.evbebex.weather.ui.home;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evbebex.weather.AppConfig;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.network.best.weather.forecast.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.IntSupplier;

/** The home screen's rules, from the start: the splash hand-over, the drawer's unit pickers and the page's state. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void splashDrawerAndPageState() throws Exception {
        AppHost.locateAt(52.52, 13.40);
        // Only create runs here, so the container can be checked before start lets the splash hand
        // over; executePendingTransactions commits the splash's pending add first.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        fm.executePendingTransactions();
        assertTrue(fm.findFragmentById(R.id.container) instanceof SplashFragment);
        MainActivity activity = controller.start().resume().visible().get();
        assertTrue(AppHost.waitFor(() -> fm.findFragmentById(R.id.container) instanceof MainFragment));
        assertTrue(AppConfig.isReady);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(pager.getAdapter().getCount() >= 2);

        // The page's view model: the server's current conditions, then an unknown key.
        Fragment page = null;
        // Keeps the last WeatherFragment among MainFragment's children; if none is found, page
        // stays null and the provider call below throws.
        for (Fragment f : fm.findFragmentByTag("MainFragment").getChildFragmentManager().getFragments())
            if (f instanceof com.evbebex.weather.ui.home.holder.WeatherFragment) page = f;
        // A provider on the page's own store returns the instance the page already uses, so its
        // live data is the page's.
        WeatherPagerViewModel vm = new ViewModelProvider(page).get(WeatherPagerViewModel.class);
        assertTrue(AppHost.waitFor(() -> vm.getCurrentConditionLiveData().getValue() != null));
        Resource<CurrentConditionBean> cc = vm.getCurrentConditionLiveData().getValue();
        assertEquals(Resource.Status.SUCCESS, cc.getStatus());
        float temp = AppHost.get("currentconditions/v1/1001.json").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("Temperature").getAsJsonObject("Metric").get("Value").getAsFloat();
        // The expected temperature is Temperature.Metric.Value of the first element in the served
        // current conditions for key 1001, matched to within 0.01.
        assertEquals(temp, cc.getData().getTempC(), 0.01f);
        vm.requestCurrentConditions("9999", false, false);
        assertTrue(AppHost.waitFor(() -> vm.getCurrentConditionLiveData().getValue().getStatus() == Resource.Status.ERROR));

        // The drawer's pickers save into their own setting and leave the others alone.
        activity.findViewById(R.id.btn_menu).performClick();
        pick(activity, R.id.ly_pressure_unit, 2, AppSettings.INSTANCE::getPressureType, AppSettings.INSTANCE::getPrecipitationType);
        pick(activity, R.id.ly_visibility_unit, 2, AppSettings.INSTANCE::getVisibilityUnitType, AppSettings.INSTANCE::getTempUnitType);
        pick(activity, R.id.ly_precip_unit, 0, AppSettings.INSTANCE::getPrecipitationType, AppSettings.INSTANCE::getTimeFormatType);
        AppSettings.INSTANCE.setPressureType(0); // the en-US units again, for the tests after
        AppSettings.INSTANCE.setVisibilityUnitType(1);
        AppSettings.INSTANCE.setPrecipitationType(1);
    }

    /**
     * Clicks the row once it is enabled and picks list position which from the dialog the click
     * opened. It then checks that the setting holds which itself (for example 2 for the pressure
     * row) and that other reads what it did before.
     */
    private static void pick(MainActivity activity, int row, int which, IntSupplier saved, IntSupplier other) throws Exception {
        int before = other.getAsInt();
        View view = activity.findViewById(row);
        assertTrue(AppHost.waitFor(view::isEnabled));
        view.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getListView().performItemClick(null, which, which);
        AppHost.waitFor(() -> !dialog.isShowing());
        assertEquals(which, saved.getAsInt());
        assertEquals(before, other.getAsInt());
    }
}
