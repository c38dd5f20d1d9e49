/*
 * Follows the ongoing weather notification from app start to switch-off. After the App's delayed
 * start, NotificationService posts a placeholder under NOTIFICATION_ID. Once MainActivity has
 * loaded London's weather, the service reposts with it, and each of the five themes set through
 * StyleViewModel must repost it with its own look. The settings switch then stops the service, and
 * destroying it leaves no notification. AppSettings and WeatherStore are singletons shared by
 * every test in the JVM, so the test sets them at its start and the @After puts them back.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.WeatherStore;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.style.StyleViewModel;
import com.network.best.weather.forecast.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Job 12: the ongoing notification of the selected city, its five styles, and switching it off. */
@RunWith(RobolectricTestRunner.class)
public class Job12NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @After
    public void backToDefaults() { // for the tests after this one in the JVM
        // A null selected key and notifications on are the state later tests expect.
        AppSettings.INSTANCE.setSelectedLocalKey(null);
        AppSettings.INSTANCE.setNotificationOpen(true);
    }

    @Test
    public void notificationShowsTheSelectedCityInEachStyleUntilSwitchedOff() throws Exception {
        // a fresh process: no weather in the store yet, notifications on (both objects outlive earlier tests)
        WeatherStore.INSTANCE.setCurrentCondition(Resource.Companion.loading(null));
        AppSettings.INSTANCE.setNotificationOpen(true);
        AppSettings.INSTANCE.setSelectedLocalKey("1002"); // London, chosen earlier; the device is in Berlin
        AppHost.locateAt(52.52, 13.40);
        // Advances the main looper's clock so the delayed start runs; the shadow application only
        // records the service intent, so the test builds the service from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // App starts the service after 3 s
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // Created and started with flags 0 and start id 1, as the system would deliver the first
        // start.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        // no weather yet: only the placeholder, on channel WEATHER
        Notification placeholder = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
        assertEquals("WEATHER", placeholder.getChannelId());
        // The placeholder has no custom view, so texts() of it would be empty.
        assertEquals(null, placeholder.contentView);

        String london = AppHost.temperature("1002") + "°";
        Robolectric.buildActivity(MainActivity.class).setup();
        // Opening MainActivity fills the store; waitFor polls until the posted notification's view
        // contains London's temperature.
        assertTrue(AppHost.waitFor(() -> texts(posted().contentView).contains(london)));

        StyleViewModel style = new StyleViewModel(app);
        Set<String> looks = new HashSet<>();
        // Themes go from 4 down to 0; only theme 0 may lack a big view, which the check below
        // allows.
        for (int theme = 4; theme >= 0; theme--) {
            Thread.sleep(1000); // past the service's one-second throttle
            style.setNotificationTheme(theme);
            Notification notification = posted();
            assertEquals("WEATHER", notification.getChannelId());
            assertTrue("style " + theme, texts(notification.contentView).contains(london));
            assertTrue("style " + theme, theme == 0 || !texts(notification.bigContentView).isEmpty());
            // The key joins layout id and big-view texts, so five distinct keys mean every theme
            // gave a different look.
            looks.add(notification.contentView.getLayoutId() + " " + texts(notification.bigContentView));
        }

        assertEquals(5, looks.size());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Clicking the switch turns notifications off, and the shadow application records the stop
        // of the service.
        settings.findViewById(R.id.sw_notification).performClick();
        assertFalse(AppSettings.INSTANCE.isNotificationOpen());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(NotificationService.class.getName(), stopped.getComponent().getClassName());
        service.destroy(); // the system ends the stopped service
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    private Notification posted() {
        return shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
    }

    private List<String> texts(RemoteViews views) {
        // Inflates the RemoteViews into a throwaway FrameLayout parent and collects its texts;
        // null views, such as the placeholder's or theme 0's big view, give an empty list.
        return views == null ? new ArrayList<>() : AppHost.texts(views.apply(app, new FrameLayout(app)));
    }
}
