/*
 * Starts the home page at Berlin and walks from its cards into each forecast screen. What each
 * screen shows is compared with the same JSON the local server returns through AppHost.get. Every
 * step follows one pattern: click taps a view after a pause, then open takes the intent that the
 * tap started and builds that activity from it. home must run first because it sets the cards
 * field that card searches. row and card scroll and idle so the holder at a position is bound
 * before it is read.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.weather.holder.CurrentConditionHolder;
import com.evbebex.weather.ui.home.weather.holder.DailyWeatherHolder;
import com.evbebex.weather.ui.home.weather.holder.HourlyWeatherHolder;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.network.best.weather.forecast.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Job 8: the daily list and detail, the hourly detail and list, and the alert detail, from the home cards. */
@RunWith(RobolectricTestRunner.class)
public class Job08ForecastScreensTest {
    /**
     * Runs once for the class, so the server is up before home fetches anything.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void homeCardsOpenTheForecastScreens() throws Exception {
        Activity home = home();
        // The alert row becomes visible only after Berlin's alert has loaded, so waiting here
        // means the cards are filled before any are searched.
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.ly_alert).getVisibility() == View.VISIBLE));
        // Unit 0 gives metric=true. The flag is appended to the forecast queries below so the
        // expected values are fetched in the unit the setting selects.
        String metric = "?metric=" + (AppSettings.INSTANCE.getTempUnitType() == 0);
        // daily card "more" -> the 25-day list; the second day -> its detail
        click(card(DailyWeatherHolder.class).itemView.findViewById(R.id.btn_more));
        Activity daily = open(home, DailyForecastActivity.class);
        RecyclerView days = daily.findViewById(R.id.recycler_view);
        JsonArray served = AppHost.get("forecasts/v1/daily/25day/1001.json" + metric).getAsJsonObject().getAsJsonArray("DailyForecasts");
        // Polls until the adapter holds one row per day in the served DailyForecasts array.
        assertTrue(AppHost.waitFor(() -> days.getAdapter().getItemCount() == served.size()));
        click(row(days, 1));
        Activity detail = open(daily, DailyDetailActivity.class);
        // Tapping list row 1 must open the detail pager on page 1, the same index as
        // served.get(1).
        assertEquals(1, ((ViewPager2) detail.findViewById(R.id.view_pager)).getCurrentItem());
        JsonObject day = served.get(1).getAsJsonObject();
        assertEquals(day.getAsJsonObject("Day").get("LongPhrase").getAsString(), text(detail, R.id.tv_day_weather_desc));
        // The maximum is rounded to a whole number and given a degree sign, so 21.6 becomes "22°".
        assertEquals(Math.round(day.getAsJsonObject("Temperature").getAsJsonObject("Maximum").get("Value").getAsFloat()) + "°",
                text(detail, R.id.tv_day_temp));

        // an hour of the hourly strip -> the hourly detail at that hour
        HourlyWeatherHolder hourly = card(HourlyWeatherHolder.class);
        RecyclerView strip = hourly.itemView.findViewById(R.id.recycler_view);
        JsonArray hours = AppHost.get("forecasts/v1/hourly/72hour/1001.json" + metric).getAsJsonArray();
        // Visibility unit 2 is stored before the tap so the hourly detail opens with it; row 7
        // below then reads metres.
        AppSettings.INSTANCE.setVisibilityUnitType(2);
        click(row(strip, 2));
        Activity hour = open(home, HourlyDetailActivity.class);
        assertEquals(2, ((ViewPager2) hour.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(hours.get(2).getAsJsonObject().get("IconPhrase").getAsString(), text(hour, R.id.tv_weather_desc));
        // visibility in metres (row 7): the km the app fetches, times 1000
        float km = AppHost.get("forecasts/v1/hourly/72hour/1001.json?metric=true").getAsJsonArray().get(2)
                .getAsJsonObject().getAsJsonObject("Visibility").get("Value").getAsFloat();
        // ViewPager2's first child is its internal RecyclerView, which is how the page holder at
        // position 2 is reached.
        RecyclerView pages = (RecyclerView) ((ViewPager2) hour.findViewById(R.id.view_pager)).getChildAt(0);
        View visibility = row(pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler_view), 7);
        // km is fetched with metric=true whatever the temperature unit. So 12.5 km must appear as
        // "12500.0" plus the m string, formatted in the default locale.
        assertTrue(AppHost.texts(visibility).contains(String.format(Locale.getDefault(), "%.1f %s", km * 1000, hour.getString(R.string.m))));
        // hourly card "more" -> the 72-hour list; an hour there -> its detail
        click(hourly.itemView.findViewById(R.id.btn_more));
        Activity list = open(home, HourlyForecastActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The 72-hour list holds more rows than the served hours because day headers sit among
        // them, so a count above hours.size() means the list is filled.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > hours.size()));
        // mistake: a day's header has no detail; tapping it opens nothing and keeps the hours shown
        int count = rows.getAdapter().getItemCount();
        // Row 0 is a day header. Tapping it must start no activity and leave the row count
        // unchanged.
        click(row(rows, 0));
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(count, rows.getAdapter().getItemCount());
        // Row 1 is the first hour, so its detail must open on page 0.
        click(row(rows, 1));
        Activity first = open(list, HourlyDetailActivity.class);
        assertEquals(0, ((ViewPager2) first.findViewById(R.id.view_pager)).getCurrentItem());

        // the alert card -> the alert with its text
        card(CurrentConditionHolder.class);
        JsonObject alert = AppHost.get("alerts/v1/1001.json").getAsJsonArray().get(0).getAsJsonObject();
        // The card call above scrolls the current-conditions card into view, so ly_alert is
        // attached when it is clicked.
        click(home.findViewById(R.id.ly_alert));
        Activity shown = open(home, AlertActivity.class);
        // The shown description must equal the Text of the first entry in the first alert's Area
        // array.
        assertEquals(alert.getAsJsonArray("Area").get(0).getAsJsonObject().get("Text").getAsString(), text(shown, R.id.tv_alert_desc));
    }

    /**
     * Set by home and read by card; card throws a NullPointerException if home has not run.
     */
    private RecyclerView cards;

    /** The home page at Berlin (1001), the city with an alert. */
    private Activity home() throws Exception {
        // Robolectric's setup runs create, start and resume; the wait then holds until tv_temp has
        // text.
        AppHost.locateAt(52.52, 13.40);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.tv_temp) != null && text(home, R.id.tv_temp).length() > 0));
        View v = home.findViewById(R.id.ly_alert);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        // Climbing from ly_alert to its first RecyclerView ancestor finds the home card list
        // without knowing that list's id.
        cards = (RecyclerView) v;
        return home;
    }

    /** The home page's card of that type, scrolled into the list. */
    private <T extends RecyclerView.ViewHolder> T card(Class<T> type) {
        // Scrolls each adapter position into view and idles so its holder is bound, then returns
        // the first holder of the asked type. A position that is not laid out gives null, which
        // isInstance rejects.
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
            if (type.isInstance(holder)) return type.cast(holder);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list's row at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The position must be laid out after the scroll; otherwise the holder lookup gives null
        // and reading itemView throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) throws InterruptedException {
        Thread.sleep(250); // clickDelay drops a second tap on one view within 200 ms
        view.performClick();
    }

    /** The activity the last tap started, built from its intent. */
    private static Activity open(Activity from, Class<? extends Activity> type) throws Exception {
        // getNextStartedActivity removes and returns the next recorded launch, so each open uses
        // up one tap's intent. If nothing was started, the result is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the intent passes its extras to the new activity, which is how the tapped
        // position reaches the detail pager.
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    private static String text(Activity activity, int id) {
        // Unlike Job07's helper, this one expects the id to exist and to be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
