/*
 * Backs the style pages. It reads and writes the chosen icon type and notification theme in
 * AppSettings, and lists the choices each page offers. Storing an icon type redraws the widgets
 * from cached data. Storing a notification theme either switches notifications on, starts the
 * service and asks for a data update, or, if notifications were already on, only redraws the
 * current notification. Each list getter builds a fresh list inside a new LiveData that already
 * holds it, so observers get the value at once and no list is shared between calls.
 */
package com.evbebex.weather.ui.style;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weather.model.WidgetItem;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.CWeatherWidget21;
import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.NormalWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;
import com.evbebex.weather.work.WeatherWorkScheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class StyleViewModel extends AndroidViewModel {
    
    /**
     * The Application comes from the Dagger graph, and the factory builds the view model through
     * this constructor.
     */
    @Inject
    public StyleViewModel(Application applicaton) {
        super(applicaton);
    }

    /**
     * index is stored without a range check. The widget update must come after the write so that
     * the widgets are drawn with the new icon type.
     */
    public final void setIconTheme(int index) {
        AppSettings.INSTANCE.setIconType(index);
        WeatherWorkScheduler weatherWorkScheduler = WeatherWorkScheduler.INSTANCE;
        Application application = getApplication();
        weatherWorkScheduler.updateWidgetsFromCache(application);
    }

    public final void setNotificationTheme(int index) {
        AppSettings.INSTANCE.setNotificationTheme(index);
        // Picking a theme while notifications are off also switches them on, so the open flag is
        // true after this call in both branches.
        if(!AppSettings.INSTANCE.isNotificationOpen()) {
            AppSettings.INSTANCE.setNotificationOpen(true);
            NotificationService.Companion notificationServiceControl =
                    NotificationService.Companion;
            Application application = getApplication();
            // The service start comes first, so the following update request has a running service
            // to show the new theme.
            notificationServiceControl.startServiceSafely(application);
            // mask 3: both arguments take their default values
            WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 3, null);
        } else {
            NotificationService.Companion notificationServiceControl =
                    NotificationService.Companion;
            Application application = getApplication();
            // Notifications are already on, so only the existing notification is redrawn with the
            // new theme.
            notificationServiceControl.refreshNotification(application);
        }
    }

    public final int getIconTheme() {
        return AppSettings.INSTANCE.getIconType();
    }

    /**
     * Entries appear in list order, so the first IconTheme arguments run 1, 2, 0.
     */
    public final LiveData<List<IconTheme>> getIconThemes() {
        MutableLiveData<List<IconTheme>> liveData = new MutableLiveData<>();
        List<IconTheme> list = new ArrayList<>();

        list.add(new IconTheme(1, "file:///android_asset/icons/icon_preview1.png"));
        list.add(new IconTheme(2, "file:///android_asset/icons/icon_preivew2.png"));
        list.add(new IconTheme(0, "file:///android_asset/icons/icon_preiview3.png"));

        // MutableLiveData.setValue must be called on the main thread, so this getter must be too.
        liveData.setValue(list);
        return liveData;
    }

    public final int getNotificationTheme() {
        return AppSettings.INSTANCE.getNotificationTheme();
    }

    /**
     * Five entries whose first arguments run 0 to 4 in order. The image files do not follow that
     * order: entry 2 uses notification_4 and entry 3 uses notification_3.
     */
    public final LiveData<List<NotificationTheme>> getNotificationThemes() {
        MutableLiveData<List<NotificationTheme>> liveData = new MutableLiveData<>();
        List<NotificationTheme> list = new ArrayList<>();
        list.add(new NotificationTheme(0, "file:///android_asset/image/notification_1.webp"));
        list.add(new NotificationTheme(1, "file:///android_asset/image/notification_2.webp"));
        list.add(new NotificationTheme(2, "file:///android_asset/image/notification_4.webp"));
        list.add(new NotificationTheme(3, "file:///android_asset/image/notification_3.webp"));
        list.add(new NotificationTheme(4, "file:///android_asset/image/notification_5.webp"));
        liveData.setValue(list);
        return liveData;
    }

    /**
     * Each WidgetItem pairs a number, a preview image URI and a widget provider class. The
     * LiveData is raw-typed, but it holds only this WidgetItem list.
     */
    public final LiveData<List<WidgetItem>> getWidgetItems() {
        MutableLiveData liveData = new MutableLiveData<>();
        List<WidgetItem> list = new ArrayList();
        // Nine entries in display order, one per widget provider. The first arguments are unsorted,
        // and 5 does not appear.
        list.add(new WidgetItem(8, "android.resource://com.network.best.weather.forecast/2131231291", NormalWeatherWidget42.class));
        list.add(new WidgetItem(7, "android.resource://com.network.best.weather.forecast/2131231292", WeatherDailyWidget.class));
        list.add(new WidgetItem(4, "android.resource://com.network.best.weather.forecast/2131231305", AppolloWidget.class));
        list.add(new WidgetItem(3, "android.resource://com.network.best.weather.forecast/2131231307", ClockSenseWidget.class));
        list.add(new WidgetItem(9, "android.resource://com.network.best.weather.forecast/2131231303", HourlyChartWidget.class));
        list.add(new WidgetItem(2, "android.resource://com.network.best.weather.forecast/2131231294", WeatherTransparentDailyWidget.class));
        list.add(new WidgetItem(1, "android.resource://com.network.best.weather.forecast/2131231290", CWeatherWidget41.class));
        list.add(new WidgetItem(0, "android.resource://com.network.best.weather.forecast/" + com.network.best.weather.forecast.R.drawable.widget_preview_cweather21, CWeatherWidget21.class));
        list.add(new WidgetItem(6, "android.resource://com.network.best.weather.forecast/2131231293", CWeatherWidget42.class));
        // Like the other getters, this sets the value at once and so must be called on the main
        // thread.
        liveData.setValue(list);
        return liveData;
    }
}
