/*
 * Checks which notification provider NotificationProviderFactory builds for each theme number,
 * with the same context and the string WEATHER each time.
 */
package com.evbebex.weather.work;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.service.notification.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void notificationStyleFollowsThemeNumber() {
        NotificationProviderFactory f = NotificationProviderFactory.INSTANCE;
        assertTrue(f.createProvider(app, 0, "WEATHER") instanceof NormalNotificationProvider);
        assertTrue(f.createProvider(app, 1, "WEATHER") instanceof HourlyWeatherNotification);
        assertTrue(f.createProvider(app, 2, "WEATHER") instanceof NotificationHourlyChartProvider);
        assertTrue(f.createProvider(app, 3, "WEATHER") instanceof NotificationColorWeatherProvider);
        assertTrue(f.createProvider(app, 4, "WEATHER") instanceof DailyWeatherNotification);
        // 7, past the five numbers mapped above, yields the same normal provider as 0 rather than
        // an error.
        assertTrue(f.createProvider(app, 7, "WEATHER") instanceof NormalNotificationProvider);
    }
}
