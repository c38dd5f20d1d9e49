/*
 * Opens the home page's drawer and works each entry. Entries are checked by the activity they
 * start, a unit picker's effect on the shown values, a cancelled picker, two toggles, the feedback
 * and policy intents, and the rating dialog. The helpers scroll the drawer list so an entry exists
 * before clicking it, pick dialog rows by position, and run the main looper after each action.
 * They also read texts from either an activity or a fragment without failing on a missing view.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.AppConfig;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.google.gson.JsonObject;
import com.network.best.weather.forecast.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 6: the drawer's entries, unit pickers, toggles, rate, feedback and privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class Job06DrawerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void drawerEntriesPickersAndToggles() throws Exception {
        // The device is placed in New York; the weather read below is for key "1003".
        AppHost.locateAt(40.71, -74.0);
        FragmentActivity home = AppHost.start(MainActivity.class);
        // Waits until the first page shows a temperature before opening the drawer; the outcome of
        // the wait is not asserted.
        AppHost.waitFor(() -> HomeScreen.page(home) != null && text(HomeScreen.page(home), R.id.tv_temp).length() > 0);
        JsonObject current = AppHost.get("currentconditions/v1/1003.json").getAsJsonArray().get(0).getAsJsonObject();
        HomeScreen.page(home).getView().findViewById(R.id.btn_menu).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // no frames are drawn here, so the drawer's slide is stepped as a frame would
        assertTrue(AppHost.waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(Gravity.START); }));
        RecyclerView menu = home.findViewById(R.id.container_drawer).findViewById(R.id.recycler_view);

        // the locations and settings entries
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity consumes the intent, so each later check sees only the activity
        // started after it.
        assertEquals(LocationManagerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.icon_settings);
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the temperature picker: the other unit, the current temperature follows
        int temp = 1 - AppSettings.INSTANCE.getTempUnitType();
        click(home, R.id.ly_temp_unit);
        // Picks the dialog row at that position, which is the unit's type.
        pick(temp);
        assertEquals(temp, AppSettings.INSTANCE.getTempUnitType()); // so AppHost.temperature reads the picked unit
        String expected = AppHost.temperature("1003");
        assertTrue(AppHost.waitFor(() -> text(HomeScreen.page(home), R.id.tv_temp).equals(expected)));
        // The unit label next to the temperature must change with the picked type.
        assertEquals(home.getString(temp == 0 ? R.string.celsius : R.string.fahrenheit), text(home, R.id.tv_temp_unit));

        // the wind picker: km/h on the wind card
        click(home, R.id.ly_win_unit);
        // Row 0 of the wind picker is km/h, type 0.
        pick(0);
        assertEquals(0, AppSettings.INSTANCE.getWindUnitType());
        RecyclerView list = HomeScreen.page(home).getView().findViewById(R.id.recycler_view);
        // The card shows the metric value as a float, a space and the km/h string, such as "14.8 "
        // followed by that string.
        String wind = current.getAsJsonObject("Wind").getAsJsonObject("Speed").getAsJsonObject("Metric").get("Value").getAsFloat() + " " + home.getString(R.string.kmh);
        assertTrue(AppHost.waitFor(() -> {
            // Each poll scrolls 200 pixels so the wind card is bound when it comes into view.
            list.scrollBy(0, 200);
            return wind.equals(text(HomeScreen.page(home), R.id.tv_wind));
        }));

        // harmless mistake: a cancelled pressure picker keeps the unit
        int pressure = AppSettings.INSTANCE.getPressureType();
        click(home, R.id.ly_pressure_unit);
        // Cancelling, as back or an outside tap would, leaves the dialog without picking a row.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals(pressure, AppSettings.INSTANCE.getPressureType());

        // toggles
        boolean hidden = AppSettings.INSTANCE.isHideBackgroundImage();
        click(home, R.id.ly_background);
        // Each toggle is checked only for having changed, whatever its start value.
        assertNotEquals(hidden, AppSettings.INSTANCE.isHideBackgroundImage());
        int night = AppSettings.INSTANCE.getDailyItemType();
        click(home, R.id.ly_night_info);
        assertNotEquals(night, AppSettings.INSTANCE.getDailyItemType());

        // feedback mail and privacy policy
        click(home, R.id.ly_feedback);
        // The feedback entry starts a chooser; the mail intent itself is its EXTRA_INTENT.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(AppConfig.getEmail(), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject is fixed text joined with the version.
        assertEquals("Weather feedback-v1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        click(home, R.id.ly_privacy_policy);
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(AppConfig.getPrivacyPolicyUrl(), policy.getDataString());

        // rate: five stars open the store page
        click(home, R.id.ly_rate);
        RatingBar stars = ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar);
        // A press and release near the bar's right edge sets the highest rating, which opens the
        // store page.
        touch(stars, MotionEvent.ACTION_DOWN);
        touch(stars, MotionEvent.ACTION_UP);
        Intent store = shadowOf(home).getNextStartedActivity();
        // The store link is built from the app's package name.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    private static void click(FragmentActivity home, int id) throws InterruptedException {
        RecyclerView menu = home.findViewById(R.id.container_drawer).findViewById(R.id.recycler_view);
        // The later entries sit at the bottom of the drawer list, so scrolling to its end lays
        // them out before the lookup.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        // Waits until the entry exists and is enabled; the outcome of the wait is not checked, so
        // a missing entry fails on the click.
        AppHost.waitFor(() -> home.findViewById(id) != null && home.findViewById(id).isEnabled());
        home.findViewById(id).performClick();
        // The click's dialogs and settings changes are posted to the main looper, so it runs
        // before the caller checks them.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void pick(int which) throws InterruptedException {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A null view is enough: the list's item click listener gets the position, with the same
        // number as the id.
        items.performItemClick(null, which, which);
        idle();
    }

    private static void touch(View view, int action) {
        // Down and event time are both now; the point is one pixel inside the right edge at
        // mid-height, with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, view.getWidth() - 1, view.getHeight() / 2f, 0));
    }

    private static String text(Object where, int id) {
        // Reads from an activity or from a fragment's view, so the same helper serves the drawer
        // and the page in view.
        View view = where instanceof Activity ? ((Activity) where).findViewById(id) : ((Fragment) where).getView().findViewById(id);
        // A view not found gives "" rather than failing, so polling predicates can keep waiting.
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
