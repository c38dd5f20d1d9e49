/*
 * The brief is checked through the system's side of it. briefJob looks up the pending JobScheduler
 * job by its service class. fire builds DailyWeatherJobService and calls onStartJob with
 * parameters AppHost makes from the JobInfo, and the BriefActivity start is caught among the
 * shadow app's started activities and built from its intent. MainActivity must have stored key
 * 1001 before the switch is used, and all three controllers are destroyed at the end.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.service.brief.DailyWeatherJobService;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.work.DailyWeatherWork;
import com.google.gson.JsonObject;
import com.network.best.weather.forecast.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Job 13, the daily brief from the start: the settings switch schedules the job at the next
 * 08:00/20:00 slot; the job, fired as the system does, has DailyWeatherWork fetch the city's weather
 * and open BriefActivity, which shows the server's values. Switched off, a job still fired shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Job13DailyBriefTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void briefFromTheSettingsSwitch() throws Exception {
        // Resets app state, so the brief switch starts off and no job is pending.
        AppHost.freshInstall();
        AppHost.locateAt(52.52, 13.405);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the located city's key is stored; the result is not asserted, the later
        // checks fail instead.
        AppHost.waitFor(() -> "1001".equals(AppSettings.INSTANCE.getLastLocalKey()));
        assertNull(briefJob()); // the brief is off: no job
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        Activity settings = setting.get();
        settings.findViewById(R.id.sw_daily_brief).performClick();
        JobInfo job = briefJob();
        Calendar at = Calendar.getInstance();
        // The run time is now plus the latency, with one second added; e.g. scheduled at 14:30,
        // the latency is about 5.5 h and the time lands just past 20:00, so hour 20 and minute 0.
        at.setTimeInMillis(System.currentTimeMillis() + job.getMinLatencyMillis() + 1000);
        // The two slots are 12 h apart, so the next one is never farther away than that.
        assertTrue(job.getMinLatencyMillis() <= TimeUnit.HOURS.toMillis(12));
        assertTrue(at.get(Calendar.HOUR_OF_DAY) == 8 || at.get(Calendar.HOUR_OF_DAY) == 20);
        assertEquals(0, at.get(Calendar.MINUTE));
        // the system fires the job: the brief's weather is fetched and BriefActivity opened with it
        fire(job);
        // After a run the job is scheduled again with a plain 12 h latency.
        assertEquals(TimeUnit.HOURS.toMillis(12), briefJob().getMinLatencyMillis()); // the next run
        Intent[] brief = new Intent[1];
        // Started activities are drained one per poll until BriefActivity's intent appears; the
        // one-element array lets the lambda keep it.
        assertTrue(AppHost.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(BriefActivity.class.getName())) {
                brief[0] = next;
            }
            return brief[0] != null;
        }));
        ActivityController<BriefActivity> briefScreen = Robolectric.buildActivity(BriefActivity.class, brief[0]).setup();
        Activity shown = briefScreen.get();
        // The expected description is read straight from the server's current-conditions JSON for
        // key 1001, first element.
        JsonObject current = AppHost.get("currentconditions/v1/1001.json").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Berlin", text(shown, R.id.tv_location));
        assertEquals(AppHost.temperature("1001"), text(shown, R.id.tv_temp));
        assertEquals(current.get("WeatherText").getAsString(), text(shown, R.id.tv_desc));
        // the switch turned off again cancels the job
        settings.findViewById(R.id.sw_daily_brief).performClick();
        assertNull(briefJob());
        // a job the system still fires after that finds the brief off: no fetch, no brief
        fire(job);
        // Still only one DailyWeatherWork: the first firing's; the firing after switch-off
        // enqueued none.
        assertEquals(1, WorkManager.getInstance().getWorkInfosByTag(DailyWeatherWork.class.getName()).get().size());
        briefScreen.pause().stop().destroy(); // no screen left observing the stores in the next test
        setting.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    private static void fire(JobInfo job) throws Exception {
        // A new service instance for each firing; onStartJob's return value is not checked.
        Robolectric.buildService(DailyWeatherJobService.class).create().get().onStartJob(AppHost.jobParameters(job));
    }

    private JobInfo briefJob() {
        // The first pending job whose service is DailyWeatherJobService, or null when none is
        // scheduled.
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (job.getService().getClassName().equals(DailyWeatherJobService.class.getName())) return job;
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A missing view fails here rather than with a NullPointerException below.
        assertNotNull(view);
        return view.getText().toString();
    }
}
