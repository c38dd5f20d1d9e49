/*
 * A Robolectric test that opens the home page for Berlin and records the resource of the first
 * hourly icon. It then follows the theme button into StyleActivity and drives that screen's icon,
 * notification and widget pages in turn. Shared AppSettings carries each choice to the home page
 * and to NotificationService, and the assertions read it back. The helpers find a page fragment
 * two levels down, tap a list row and press apply in the sheet that row opens, idling the main
 * looper after each step so the effects land.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.weather.holder.HourlyWeatherHolder;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.style.StyleViewModel;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.network.best.weather.forecast.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

/** Job 10: the style screen's icon theme, notification theme and widget list, opened from the home page. */
@RunWith(RobolectricTestRunner.class)
public class Job10StyleTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the class, before the home activity is built.
        AppHost.server();
    }

    @Test
    public void styleScreenChangesHomeIconsTurnsTheNotificationOnAndListsTheWidgets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The notification starts off, so the later apply has to switch it on.
        AppSettings.INSTANCE.setNotificationOpen(false); // the user has the notification off
        AppHost.locateAt(52.52, 13.40);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty temperature text shows that the weather data has been bound to the home
        // cards.
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.tv_temp) != null
                && ((TextView) home.findViewById(R.id.tv_temp)).getText().length() > 0));
        // The loop climbs the parent chain from the alert view until it reaches the RecyclerView
        // that holds the home cards.
        View v = home.findViewById(R.id.ly_alert);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        RecyclerView cards = (RecyclerView) v;
        // Position 1 is the hourly card, and idling after the scroll lets the card bind.
        cards.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        HourlyWeatherHolder hourly = (HourlyWeatherHolder) cards.findViewHolderForAdapterPosition(1);
        // This is the icon of the first hour in the card's inner list.
        ImageView hourIcon = ((RecyclerView) hourly.itemView.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_icon);
        // The drawable's source resource id is recorded so it can be compared after the theme
        // changes.
        int before = shadowOf(hourIcon.getDrawable()).getCreatedFromResId();

        home.findViewById(R.id.btn_theme).performClick();
        // Robolectric records the started activity instead of launching it, so StyleActivity is
        // built by hand from the same intent.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(StyleActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<StyleActivity> styleScreen = Robolectric.buildActivity(StyleActivity.class, open).setup();
        FragmentActivity style = styleScreen.get();
        shadowOf(Looper.getMainLooper()).idle();

        // icons: the theme in use opens nothing (mistake); another one, applied, redraws the home hours
        IconStyleFragment icons = page(style, IconStyleFragment.class);
        List<IconTheme> themes = icons.getViewModel().getIconThemes().getValue();
        int current = 0;
        while (themes.get(current).getId() != AppSettings.INSTANCE.getIconType()) current++;
        tap(icons, current);
        // Tapping the theme already in use opens no sheet, so the page has no child fragments.
        assertTrue(icons.getChildFragmentManager().getFragments().isEmpty());
        // The next theme is picked with wraparound, so with 4 themes and the current one at index
        // 3, (3+1) % 4 gives index 0.
        int picked = (current + 1) % themes.size();
        tap(icons, picked);
        apply(icons);
        assertEquals(themes.get(picked).getId(), AppSettings.INSTANCE.getIconType());
        // The first hour of the forecast the server gives for key 1001 is the input to the
        // expected icon.
        JsonObject hour = AppHost.get("forecasts/v1/hourly/12hour/1001.json").getAsJsonArray().get(0).getAsJsonObject();
        // The expected resource comes from the mapper under the icon type just stored.
        int after = WeatherIconMapper2.instance.getThemedIconMin(hour.get("WeatherIcon").getAsString(), hour.get("IsDaylight").getAsBoolean());
        assertNotEquals(before, after);
        // The same ImageView now holds the new drawable, so the home page redraws its hours in
        // place.
        assertEquals(after, shadowOf(hourIcon.getDrawable()).getCreatedFromResId());
        // the screen turned: the change still counts when the screen is left
        style = styleScreen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StyleActivity.Companion.isThemeChanged());

        // notification: a theme switches the notification on; the service posts it in that theme's layout
        while (shadowOf(app).getNextStartedService() != null) ;
        ((TabLayout) style.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationStyleFragment notes = page(style, NotificationStyleFragment.class);
        // Row 2 is expected to store notification theme 2.
        tap(notes, 2);
        apply(notes);
        assertTrue(AppSettings.INSTANCE.isNotificationOpen());
        assertEquals(2, AppSettings.INSTANCE.getNotificationTheme());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        // The service is built by hand from the recorded intent, with start flags 0 and start id
        // 1.
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        // The wait ends when the foreground notification has a content view, since the view may be
        // posted after startCommand returns.
        assertTrue(AppHost.waitFor(() -> shadowOf(service).getLastForegroundNotification().contentView != null));
        // Theme 2 must post the notification_hourly_chart layout.
        assertEquals(R.layout.notification_hourly_chart, shadowOf(service).getLastForegroundNotification().contentView.getLayoutId());

        // widgets: one row per widget provider the package manager lists for the app
        ((TabLayout) style.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected list holds the names of the app-package receivers that answer the widget
        // update action. It is sorted so the comparison ignores order.
        List<String> providers = app.getPackageManager().queryBroadcastReceivers(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setPackage(app.getPackageName()), 0).stream().map(r -> r.activityInfo.name).sorted().collect(Collectors.toList());
        // The view model is taken with the style activity as owner and mapped to sorted provider
        // class names.
        List<String> listed = new ViewModelProvider(style).get(StyleViewModel.class).getWidgetItems().getValue().stream()
                .map(item -> item.getProvider().getName()).sorted().collect(Collectors.toList());
        assertEquals(providers, listed);
        // The widget page's list shows one row per provider.
        assertEquals(providers.size(), list(page(style, WidgetStyleFragment.class)).getAdapter().getItemCount());
    }

    private static <T extends Fragment> T page(FragmentActivity style, Class<T> type) {
        // The search covers the activity's fragments and then their children.
        for (Fragment main : style.getSupportFragmentManager().getFragments()) {
            for (Fragment page : main.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) return type.cast(page);
            }
        }
        // If no page is found, the AssertionError names the missing type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment page) {
        // requireView() throws if the page's view has not been created.
        return page.requireView().findViewById(R.id.recycler_view);
    }

    private static void tap(Fragment page, int position) {
        RecyclerView list = list(page);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The first idle binds the holder after the scroll, and the second runs the click's
        // effects, such as showing the sheet.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses "apply" in the theme's bottom sheet. */
    private static void apply(Fragment page) {
        // The sheet is taken as the page's first child fragment.
        DialogFragment sheet = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        // Idling after the click lets the apply's effects on settings and views run before the
        // caller asserts.
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
