/*
 * Places all nine widget providers in Robolectric's app-widget host, with AppHost's local server
 * supplying weather by location key, and checks three things. Each widget shows the located city,
 * and one widget's configure screen can move it alone to another city. The refresh button shows a
 * spinner and enqueues a new one-off update. Six config screens store the chosen alpha under their
 * widget id. openConfigure finds the configure activity the way the system does, configure opens
 * it for a widget id, and pickCity drives its city search; the first test relies on the WIDGETS
 * row order for its indexes (0 Apollo, 4 sense, 5 normal 4x2).
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.SeekBar;

import androidx.work.WorkManager;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.ui.appwidget.*;
import com.evbebex.weather.ui.widgetconfig.*;
import com.network.best.weather.forecast.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

/** Job 11: the nine widgets show the weather of their city; refresh; the config screens. */
@RunWith(RobolectricTestRunner.class)
public class Job11WidgetsTest {
    /**
     * Each row pairs a provider class with the layout the shadow host inflates for it; placeAll
     * casts column 0 to a provider class and column 1 to Integer, so a row of other types fails
     * with ClassCastException.
     */
    private static final Object[][] WIDGETS = {
            {AppolloWidget.class, R.layout.widget_weather_apollo_4x2}, {CWeatherWidget21.class, R.layout.widget_layout_2x1_transparent},
            {CWeatherWidget41.class, R.layout.widget_layout_4x1_transparent}, {CWeatherWidget42.class, R.layout.widget_layout_4x2_transparent},
            {ClockSenseWidget.class, R.layout.widget_weather_sense}, {NormalWeatherWidget42.class, R.layout.widget_layout_4x2_normal},
            {WeatherTransparentDailyWidget.class, R.layout.widget_weather_transparent_daily},
            {WeatherDailyWidget.class, R.layout.widget_weather_daily}, {HourlyChartWidget.class, R.layout.widget_hourly_chart}};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AppWidgetManager; its getViewFor gives the host view a widget currently
     * shows, which shows() and the refresh test read.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once per class, before any test locates the device or asks AppHost for a
        // temperature.
        AppHost.server();
    }

    @SuppressWarnings("unchecked")
    private int[] placeAll() {
        // The ids come back in WIDGETS order, so ids[i] is the widget of row i.
        int[] ids = new int[WIDGETS.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = widgets.createWidget((Class<? extends AppWidgetProvider>) WIDGETS[i][0], (Integer) WIDGETS[i][1]);
        }
        return ids;
    }

    @Test
    public void eachWidgetShowsTheWeatherOfItsCity() throws Exception {
        AppHost.locateAt(52.52, 13.40);
        int[] ids = placeAll();
        // as a launcher does on placing it, the sense widget's configure screen opens
        Activity senseScreen = openConfigure(ids[4]);
        // Expected texts are the server's temperature for the key with a degree sign appended,
        // e.g. a temperature of 12 becomes "12°", which is how the widgets must render it.
        String berlin = AppHost.temperature("1001") + "°", london = AppHost.temperature("1002") + "°";
        for (int id : ids) {
            // waitFor polls until the widget's view holds both texts; a false result fails with
            // the widget id in the message.
            assertTrue("widget " + id, AppHost.waitFor(() -> shows(id, "Berlin", berlin)));
        }
        // there the sense widget gets London, picked from the search
        assertEquals(Activity.RESULT_OK, pickCity(senseScreen, "1002"));
        assertTrue(AppHost.waitFor(() -> shows(ids[4], "London", london)));
        // The normal 4x2 widget still shows Berlin, so the pick was stored for the sense widget's
        // id only.
        assertTrue(shows(ids[5], "Berlin", berlin));
        // a city the server has no weather for: the widget keeps what it shows
        pickCity(openConfigure(ids[0]), "9999");
        // Waits until every widget-update work is finished so the check sees the state after the
        // failed fetch; waitFor's result is ignored here because the next line asserts the
        // finished state itself.
        AppHost.waitFor(() -> widgetWorkDone());
        assertTrue(widgetWorkDone() && shows(ids[0], "Berlin", berlin));
    }

    /** The configure screen that the widget's appwidget-provider XML names (read as the system reads it), opened for the widget. */
    private Activity openConfigure(int widgetId) throws Exception {
        // The provider instance the shadow host created gives the class for the ComponentName,
        // from which the manifest receiver and its meta-data are looked up.
        ComponentName provider = new ComponentName(app, widgets.getAppWidgetProviderFor(widgetId).getClass());
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(provider, PackageManager.GET_META_DATA);
        // The meta-data value under the appwidget-provider key is the id of the provider's XML
        // resource.
        XmlResourceParser xml = app.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (xml.next() != XmlPullParser.START_TAG) ;
        // The configure attribute, in the Android namespace, holds the activity's fully qualified
        // class name, which Class.forName loads below.
        String screen = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
        assertNotNull(provider.getShortClassName() + " names no configure screen", screen);
        return configure(Class.forName(screen), widgetId);
    }

    /**
     * Clicks add-city, which starts a search screen; the test answers that started activity with
     * RESULT_OK and the location key in the "data" extra, checks the key now stored for the
     * screen's widget id (0 if the intent has none), and returns the configure screen's own result
     * code.
     */
    private int pickCity(Activity screen, String key) {
        screen.findViewById(R.id.btn_add_city).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", key));
        int widgetId = screen.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        assertEquals(key, AppWidgetConfig.INSTANCE.getLocationKeyForWidgets(java.util.Collections.singletonList(widgetId)));
        return shadowOf(screen).getResultCode();
    }

    private static boolean widgetWorkDone() {
        try {
            // True only when every work tagged for widget update has reached a finished state;
            // with no such work allMatch also gives true. Checked exceptions from the future
            // become AssertionError so lambdas can call this.
            return WorkManager.getInstance().getWorkInfosByTag("WORK_TAG_WIDGET_UPDATE").get().stream().allMatch(w -> w.getState().isFinished());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher's side of two calls Robolectric's shadow leaves out: a partial update changes the views shown, a full one replaces them. */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            // Applies the new actions onto the view each widget already shows, so views a partial
            // update leaves alone keep their content.
            for (int id : ids) views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // With recreate on, the shadow inflates fresh views for every id, so a full update
            // leaves nothing of the earlier content; the call then goes to the int[] overload for
            // all ids of the provider.
            setAlwaysRecreateViewsDuringUpdate(true);
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    @Config(shadows = Launcher.class)
    public void refreshButtonAsksForAnUpdate() throws Exception {
        AppHost.locateAt(52.52, 13.40);
        int[] ids = placeAll();
        String berlin = AppHost.temperature("1001") + "°";
        for (int id : ids) {
            assertTrue(AppHost.waitFor(() -> shows(id, "Berlin", berlin)));
            Thread.sleep(1000); // past the scheduler's one-second gate (wall clock)
            // The unique update work's id before the click; a different id afterwards means the
            // click enqueued a new request under that name.
            UUID before = updateWork();
            widgets.getViewFor(id).findViewById(R.id.btn_refresh).performClick();
            // Runs the click's pending main-thread tasks so the partial update that raises the
            // spinner is applied before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // the spinner comes up over the weather shown, which stays, and goes after 2 s
            assertEquals("widget " + id, View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.progress_bar).getVisibility());
            assertTrue("widget " + id, shows(id, "Berlin", berlin));
            // Moves the main looper's clock forward 2 s, which runs the delayed task that hides
            // the spinner.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.progress_bar).getVisibility());
            assertTrue(shows(id, "Berlin", berlin));
            assertTrue(AppHost.waitFor(() -> !before.equals(updateWork())));
        }
    }

    /** The app's one-off weather update in WorkManager. */
    private static UUID updateWork() {
        try {
            // Takes the first WorkInfo of the unique work; with none, get(0) throws
            // IndexOutOfBoundsException, which the catch turns into an AssertionError.
            return WorkManager.getInstance().getWorkInfosForUniqueWork("WORK_UNIQUE_UPDATE_NAME").get().get(0).getId();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Robolectric 4.18's own wallpaper shadow needs API 36 classes; the test device has no wallpaper. */
    @Implements(WallpaperManager.class)
    public static class NoWallpaper {
        @Implementation
        protected Drawable getDrawable() {
            // Returning null replaces the framework's getDrawable, so the config screens get no
            // wallpaper drawable.
            return null;
        }
    }

    @Test
    @Config(shadows = NoWallpaper.class)
    public void configScreensStoreTheAlphaOfTheirWidget() {
        Class<?>[] screens = {ClassicWidget21ConfigActivity.class, ClassicWidget41ConfigActivity.class, ClassicWidget42ConfigActivity.class,
                ImageBgNormalConfigActivity.class, ImageBgDailyConfigActivity.class, ImageBgChartConfigActivity.class};
        AppWidgetConfig c = AppWidgetConfig.INSTANCE;
        // screens[i] and stores[i] are paired by index; each store keeps one alpha per widget id.
        AppWidgetConfig.ClassicWidgetConfig[] stores = {c.getClassicConfig21(), c.getClassicConfig41(), c.getClassicConfig42(),
                c.getNormalConfig(), c.getDailyConfig(), c.getChartConfig()};
        for (int i = 0; i < screens.length; i++) {
            // Widget ids 40 to 45 give each screen its own id, so each store is read under the id
            // its screen wrote.
            Activity screen = configure(screens[i], 40 + i);
            ((SeekBar) screen.findViewById(R.id.seek_bar_alpha)).setProgress(30 + i);
            screen.findViewById(R.id.btn_done).performClick();
            // The seek bar's 0–100 progress must be stored as a fraction, e.g. i = 2 sets 32 and
            // expects 0.32, compared within 1e-6.
            assertEquals((30 + i) / 100f, stores[i].getAlpha(40 + i), 1e-6);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertTrue(screen.isFinishing());
        }
        // opened without the launcher's configure action, the screen closes at once
        assertTrue(Robolectric.buildActivity(ClassicWidget21ConfigActivity.class).setup().get().isFinishing());
    }

    private static Activity configure(Class<?> screen, int widgetId) {
        // The intent carries the configure action and widget id as a launcher sends them; setup
        // runs create, start and resume, so the screen is live on return, and asSubclass throws
        // ClassCastException for a class that is not an Activity.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    private boolean shows(int id, String city, String temp) {
        List<String> texts = AppHost.texts(widgets.getViewFor(id));
        // The temperature must equal one text exactly, while the city need only end a text, so a
        // label with text before the city name still counts.
        return texts.contains(temp) && texts.stream().anyMatch(t -> t.endsWith(city));
    }
}
