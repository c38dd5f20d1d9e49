package com.evbebex.weather.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.TextView;

import com.evbebex.commonutil.Utils;
import com.evbebex.weather.service.brief.DailyWeatherJobService;
import com.evbebex.weather.service.notification.*;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.google.gson.Gson;
import com.network.best.weather.forecast.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void briefIsScheduledForTheNextEightOClockSlot() {
        long now = System.currentTimeMillis();
        DailyWeatherJobService.Companion.scheduleJob(app);
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(now + job.getMinLatencyMillis() + 1000);
        assertTrue(job.getMinLatencyMillis() <= TimeUnit.HOURS.toMillis(12));
        assertTrue(at.get(Calendar.HOUR_OF_DAY) == 8 || at.get(Calendar.HOUR_OF_DAY) == 20);
        assertEquals(0, at.get(Calendar.MINUTE));
    }

    @Test
    public void notificationStyleFollowsThemeNumber() {
        NotificationProviderFactory f = NotificationProviderFactory.INSTANCE;
        assertTrue(f.createProvider(app, 0, "WEATHER") instanceof NormalNotificationProvider);
        assertTrue(f.createProvider(app, 1, "WEATHER") instanceof HourlyWeatherNotification);
        assertTrue(f.createProvider(app, 2, "WEATHER") instanceof NotificationHourlyChartProvider);
        assertTrue(f.createProvider(app, 3, "WEATHER") instanceof NotificationColorWeatherProvider);
        assertTrue(f.createProvider(app, 4, "WEATHER") instanceof DailyWeatherNotification);
        assertTrue(f.createProvider(app, 7, "WEATHER") instanceof NormalNotificationProvider);
    }

    @Test
    public void widgetShowsTheGivenWeather() {
        Utils.init(app);
        AppSettings.INSTANCE.setTempUnitType(0);
        Gson gson = new Gson();
        CurrentConditionBean current = gson.fromJson("{WeatherText:'Sunny',WeatherIcon:'1',IsDayTime:true,"
                + "Temperature:{Metric:{Value:'21.6'},Imperial:{Value:'70.9'}}}", CurrentConditionBean.class);
        DailyForecastsBean daily = gson.fromJson("{DailyForecasts:[]}", DailyForecastsBean.class);
        LocationBean location = gson.fromJson("{LocalizedName:'Paris'}", LocationBean.class);
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(7, new ComponentName(app, ClockSenseWidget.class));
        ClockSenseWidget.companion.renderWidget(app, 7, current, daily, location);
        android.view.View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(7);
        assertEquals("22°", ((TextView) view.findViewById(R.id.tv_temp_value_sense)).getText().toString());
        assertEquals("Sunny", ((TextView) view.findViewById(R.id.widget_sense_tem_value)).getText().toString());
        assertEquals("Paris", ((TextView) view.findViewById(R.id.tv_city_sense)).getText().toString());
    }
}
