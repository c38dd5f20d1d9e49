/*
 * Runs WorkManager's periodic works from a fresh install. MainActivity's start enqueues them, and
 * fire runs one by finding the JobScheduler job whose work-spec extra matches an enqueued WorkInfo
 * of that unique work and calling SystemJobService.onStartJob on it. Between firings AppHost moves
 * the device from London to New York to Berlin. The results are read from the sense widget's
 * temperature text, WeatherStore, AppSettings' last key and notifications on the alert channel.
 * The order matters: works must be enqueued before fire can find their jobs, and the location push
 * needs the one-second gap after the periodic update.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.WeatherStore;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.google.gson.JsonObject;
import com.network.best.weather.forecast.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 14, background work from the start: App.onCreate initialises WorkManager, MainActivity's start
 * schedules the periodic works, and each periodic work runs when the system fires its job
 * (WorkManager's SystemJobService; WorkManager 2.3 runs periodic work only through the job scheduler).
 */
@RunWith(RobolectricTestRunner.class)
public class Job14BackgroundWorkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WeatherWorkScheduler works = WeatherWorkScheduler.INSTANCE;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void worksRunFromTheStart() throws Exception {
        AppHost.freshInstall();
        SPUtils.getInstance("APP_SETTING_PREF").remove("KEY_MAIN_LAUNCHER_COUNT"); // no rate prompt on the second start
        AppHost.locateAt(51.507, -0.128);
        // Placed before MainActivity starts, so every update afterwards renders into this widget.
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(ClockSenseWidget.class, R.layout.widget_weather_sense);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Both the located key and started() are needed, since fire fails when the unique work it
        // looks for has not been enqueued yet.
        assertTrue(AppHost.waitFor(() -> "1002".equals(AppSettings.INSTANCE.getLastLocalKey()) && started()));
        // the alert check for London, which has no alert, posts nothing
        assertTrue(AppHost.waitFor(fire(works.getPeriodicCheckTaskName())));
        assertEquals(0, alerts().size());
        // in New York, the periodic update fills the store and the widget with the located city's weather
        AppHost.locateAt(40.713, -74.006);
        // The finish supplier is dropped here; the widget's temperature is polled instead.
        fire(works.getPeriodicTaskUniqueName());
        String newYork = AppHost.temperature("1003") + "°";
        assertTrue(AppHost.waitFor(() -> newYork.equals(widgetTemp(widget))));
        // The store holds the located city's key, 1003, whose temperature the widget now shows.
        assertEquals("1003", WeatherStore.INSTANCE.getLocation().getKey());
        // in Berlin, the location push keeps the new city and asks for an update of the widget
        AppHost.locateAt(52.52, 13.405);
        Thread.sleep(1000); // the scheduler drops an update asked within 1 s of the last
        fire(works.getLocationPushUniqueName());
        assertTrue(AppHost.waitFor(() -> "1001".equals(AppSettings.INSTANCE.getLastLocalKey())));
        String berlin = AppHost.temperature("1001") + "°";
        assertTrue(AppHost.waitFor(() -> berlin.equals(widgetTemp(widget))));
        // the next start schedules the alert check again; Berlin's alert is posted
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        fire(works.getPeriodicCheckTaskName());
        assertTrue(AppHost.waitFor(() -> alerts().size() == 1));
        JsonObject alert = AppHost.get("alerts/v1/1001.json").getAsJsonArray().get(0).getAsJsonObject();
        Notification n = alerts().get(0);
        // The title is the localized description of the server's first alert for 1001, and the
        // text is city and country.
        assertEquals(alert.getAsJsonObject("Description").get("Localized").getAsString(),
                n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Berlin, Germany", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        second.pause().stop().destroy(); // no screen left observing the stores in the next test
        first.pause().stop().destroy();
    }

    /** Fires the scheduled job of the unique work as the system does; the supplier says when it finished. */
    private java.util.function.BooleanSupplier fire(String uniqueName) throws Exception {
        // Only ENQUEUED infos count, so a work already running or finished is never fired again;
        // the first pending job whose work-spec extra matches one of them runs on a new service
        // instance, and none matching throws AssertionError.
        List<String> ids = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance().getWorkInfosForUniqueWork(uniqueName).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) ids.add(info.getId().toString());
        }
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (ids.contains(job.getExtras().getString("EXTRA_WORK_SPEC_ID"))) {
                SystemJobService service = Robolectric.buildService(SystemJobService.class).create().get();
                service.onStartJob(AppHost.jobParameters(job));
                return () -> shadowOf(service).getIsJobFinished();
            }
        }
        throw new AssertionError("no job for " + uniqueName);
    }

    /** The start's services are scheduled and its own update has finished. */
    private boolean started() {
        try {
            // False while the location push has no work or any update work is unfinished; with no
            // update work at all the loop passes and the result is true.
            if (WorkManager.getInstance().getWorkInfosForUniqueWork(works.getLocationPushUniqueName()).get().isEmpty()) return false;
            for (WorkInfo info : WorkManager.getInstance().getWorkInfosForUniqueWork(works.getUniqueUpdateName()).get()) {
                if (!info.getState().isFinished()) return false;
            }
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<Notification> alerts() {
        List<Notification> list = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // Only the alert channel counts; notifications posted on other channels are left out.
            if ("WEATHER ALERT".equals(n.getChannelId())) list.add(n);
        }
        return list;
    }

    private String widgetTemp(int widget) {
        // Reads the sense layout's temperature text from the view the widget currently shows; a
        // widget of another layout would give a NullPointerException.
        return ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.tv_temp_value_sense)).getText().toString();
    }
}
