/*
 * Drives a 4x2 home-screen weather widget with clocks. The provider callbacks react to host
 * broadcasts and to the widget's own refresh action, and the shared AppolloWidgetUpdater turns
 * current conditions, daily forecasts and a location into RemoteViews. A tap on the refresh button
 * broadcasts refreshAction back to this provider. Its onReceive then swaps the button for a
 * progress bar, schedules AppolloWidgetHideTask to swap it back, and asks WeatherWorkScheduler for
 * new data. This provider never calls updateWidget or updateWidgets itself, so weather data
 * reaches the widget only through those updater methods. Every full update must bind the refresh
 * click again, because it replaces the whole view tree the host holds.
 */
package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.evbebex.commonutil.AppIntents;
import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.network.best.weather.forecast.R;

import java.util.Calendar;
import java.util.Locale;

public final class AppolloWidget extends android.appwidget.AppWidgetProvider {
    @org.jetbrains.annotations.NotNull()
    public static final com.evbebex.weather.ui.appwidget.AppolloWidget.AppolloWidgetUpdater updater = new AppolloWidgetUpdater();
    /**
     * The refresh button's PendingIntent carries this action, and onReceive matches it by string
     * equality; both read this one constant, so they cannot drift apart.
     */
    private static final String refreshAction = "com.weather.channel.appwidget.clock.AppolloWidget.REFRSH";
    
    @java.lang.Override
    public void onDeleted(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Records an analytics event whenever the host reports removed instances of this provider.
        AnalyticsTracker.INSTANCE.trackCustomEvent("\u79fb\u9664Widget");
    }
    
    @java.lang.Override
    public void onEnabled(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // The host calls onEnabled when the first instance of this provider is placed, so these
        // events count the widget type being enabled rather than each added copy.
        super.onEnabled(context);
        AnalyticsTracker.INSTANCE.trackCustomEvent("\u6dfb\u52a0Widget");
        AnalyticsTracker.INSTANCE.trackEventIfEnabled("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "appollo");
    }
    
    @java.lang.Override
    public void onReceive(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.content.Intent intent) {
        // A null intent or action skips everything, including super.onReceive, so no provider
        // callback fires for it.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (refreshAction.equals(action)) {
                // The progress bar appears at once, the hide is scheduled 2000 ms ahead, and only
                // then is new data requested; the hide is tied to the timer, not to the requested
                // update finishing.
                updater.showProgress(context);
                // Restore the refresh button after two seconds
                RunnableExtensionsKt.delayRun$default(new AppolloWidgetHideTask(context), 2000L, null, 2, null);
                WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 2, null);
            }
            // super.onReceive still runs for the refresh action; AppWidgetProvider ignores actions
            // it does not recognise and routes the standard widget broadcasts to onUpdate,
            // onDeleted and onEnabled.
            super.onReceive(context, intent);
        }
    }
    
    @java.lang.Override
    public void onUpdate(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.appwidget.AppWidgetManager appWidgetManager, @org.jetbrains.annotations.NotNull()
    int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // No views are drawn here; the host's update request is handed to the scheduler with
        // different flag arguments from those used on the refresh path.
        WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, true, 1, null);
    }
    
    public AppolloWidget() {
        super();
    }
    
    /**
     * Single shared renderer. The full updates build a fresh RemoteViews and push it with
     * updateAppWidget, which replaces what the host holds for the widget; showProgress and
     * hideProgress apply partial updates instead.
     */
    public static final class AppolloWidgetUpdater {
        
        /**
         * Pushes the bare layout to every instance of this provider through its ComponentName,
         * with only the refresh click bound, so the refresh button works even though no weather
         * fields are filled in.
         */
        public final void updatePlaceholder(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            ComponentName name = new ComponentName(context, AppolloWidget.class);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
            bindRefreshIntent(context, views);
            AppWidgetManager.getInstance(context).updateAppWidget(name, views);
        }
        
        public final void updateWidget(@org.jetbrains.annotations.NotNull()
        android.content.Context context, int appWidgetId, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.current.CurrentConditionBean currentCondition, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.forecast.DailyForecastsBean dailyDataResouce, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.locations.LocationBean locationModel) {
            // The view tree starts from the plain layout on every call, so any view this method
            // does not set shows the layout's own content.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The calendar is in the device's default zone until the location's zone replaces it
            // below.
            Calendar calendar = Calendar.getInstance();
            // The refresh area is hidden or shown from the app setting on each redraw, so changing
            // the setting takes effect only at the next full update.
            views.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isHideWidgetRefresh() ? View.GONE : View.VISIBLE);
            // Clocks follow the time zone of the shown location
            TimeZoneBean timeZone = locationModel.getTimeZone();
            // Without a zone or a zone name, the clocks keep their default zone and the calendar
            // stays in the device zone, so the AM/PM choice below then follows device time.
            if (timeZone != null) {
                String name = timeZone.getName();
                if (name != null) {
                    views.setString(R.id.widget_minite, "setTimeZone", name);
                    views.setString(R.id.time_up, "setTimeZone", name);
                    views.setString(R.id.time_down, "setTimeZone", name);
                    views.setString(R.id.widget_hour, "setTimeZone", name);
                    views.setString(R.id.time_day, "setTimeZone", name);
                    TimeZoneBean locationTimeZone = locationModel.getTimeZone();
                    // The calendar is moved to the same zone as the clocks so that the AM/PM check
                    // below agrees with the time they display.
                    calendar.setTimeZone(locationTimeZone != null ? locationTimeZone.getTimeZone() : null);
                }
            }
            // Example: at 15:00 in the location's zone AM_PM is PM, so time_up is hidden and
            // time_down shown, and at 09:00 it is the reverse; this is worked out once per redraw,
            // so it changes only when the widget is updated again.
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                views.setViewVisibility(R.id.time_up, View.VISIBLE);
                views.setViewVisibility(R.id.time_down, View.GONE);
            } else {
                views.setViewVisibility(R.id.time_up, View.GONE);
                views.setViewVisibility(R.id.time_down, View.VISIBLE);
            }
            views.setTextViewText(R.id.city, locationModel.getLocationName());
            // Both the 12-hour and the 24-hour pattern get the same string, so the date looks the
            // same whatever the system clock setting; with setting 0 the 5th of March shows as
            // 05/03 followed by the weekday, and any other value gives 03/05.
            if (AppSettings.INSTANCE.getDateFormatType() == 0) {
                views.setCharSequence(R.id.time_day, "setFormat12Hour", "dd/MM   EE");
                views.setCharSequence(R.id.time_day, "setFormat24Hour", "dd/MM   EE");
            } else {
                views.setCharSequence(R.id.time_day, "setFormat12Hour", "MM/dd   EE");
                views.setCharSequence(R.id.time_day, "setFormat24Hour", "MM/dd   EE");
            }
            // The app's own 12-hour preference wins over the system one, because both patterns get
            // the same letters; with hh, 15:00 shows as 03.
            if (TimeUtils.INSTANCE.is12HourFormat()) {
                views.setCharSequence(R.id.widget_hour, "setFormat12Hour", "hh");
                views.setCharSequence(R.id.widget_hour, "setFormat24Hour", "hh");
            } else {
                views.setCharSequence(R.id.widget_hour, "setFormat12Hour", "kk");
                views.setCharSequence(R.id.widget_hour, "setFormat24Hour", "kk");
            }
            // The clock-intent click handlers are attached only on KitKat and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Both clock views build the same intent with request code 0, so they share one
                // PendingIntent, which FLAG_UPDATE_CURRENT refreshes in place.
                views.setOnClickPendingIntent(R.id.widget_minite,
                        PendingIntent.getActivity(context, 0, AppIntents.INSTANCE.clockIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                views.setOnClickPendingIntent(R.id.widget_hour,
                        PendingIntent.getActivity(context, 0, AppIntents.INSTANCE.clockIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            // Only the first daily entry is used; when the list is empty, max_min keeps the
            // layout's own text.
            if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
                DailyForecastItemBean bean = dailyDataResouce.getDailyForecasts().get(0);
                // Unit setting 0 is Celsius
                if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                    Locale locale = Locale.getDefault();
                    // The minimum comes first: a minimum of 12 and a maximum of 20 give 12°/20 °.
                    String s = String.format(locale, "%d\u00b0/%d \u00b0", bean.getTempMinC(), bean.getTempMaxC());
                    views.setTextViewText(R.id.max_min, s);
                } else {
                    Locale locale = Locale.getDefault();
                    String s = String.format(locale, "%d\u00b0/%d \u00b0", bean.getTempMinF(), bean.getTempMaxF());
                    views.setTextViewText(R.id.max_min, s);
                }
            }
            // The icon is chosen from the condition's icon id together with the day or night flag.
            views.setImageViewResource(R.id.img_icon,
                    WeatherIconMapper2.instance.getApolloIcon(currentCondition.getIconId(), currentCondition.isDayTime()));
            views.setTextViewText(R.id.des, currentCondition.getWeatherDesc());
            // Math.round gives the nearest whole degree, so a reading of 21.6 is shown as 22°.
            if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                views.setTextViewText(R.id.temp, String.valueOf(Math.round(currentCondition.getTempC())) + "\u00b0");
            } else {
                views.setTextViewText(R.id.temp, String.valueOf(Math.round(currentCondition.getTempF())) + "\u00b0");
            }
            // A tap anywhere else on the widget opens MainActivity with the ACTION_WIDGET action.
            views.setOnClickPendingIntent(R.id.view_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
            // The fresh RemoteViews carries no click handlers, so without this call the refresh
            // button would stop responding after every full update.
            bindRefreshIntent(context, views);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        
        /**
         * The intent names this provider class explicitly, so the broadcast arrives in its
         * onReceive; FLAG_IMMUTABLE stops the host from filling in the intent.
         */
        public final void bindRefreshIntent(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        android.widget.RemoteViews remoteViews) {
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh,
                    PendingIntent.getBroadcast(context, 0,
                    new Intent(context, AppolloWidget.class).setAction(refreshAction),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        
        /**
         * Redraws every placed instance with the same data; when none is placed, the id array is
         * empty and nothing happens.
         */
        public final void updateWidgets(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.current.CurrentConditionBean currentCondition, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.forecast.DailyForecastsBean dailyDataResouce, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.locations.LocationBean locationModel) {
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, AppolloWidget.class));
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetId, currentCondition, dailyDataResouce, locationModel);
            }
        }
        
        /**
         * The partial update is merged into each instance's current views and changes only the
         * visibility of the progress bar and the refresh button, so the weather text already on
         * screen stays.
         */
        public final void showProgress(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            ComponentName name = new ComponentName(context, AppolloWidget.class);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            views.setViewVisibility(R.id.btn_refresh, View.GONE);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(name), views);
        }
        
        /**
         * This is the reverse of showProgress. A later full update also resets both views to the
         * layout's defaults, because it starts from a fresh RemoteViews.
         */
        public final void hideProgress(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            ComponentName name = new ComponentName(context, AppolloWidget.class);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
            views.setViewVisibility(R.id.progress_bar, View.GONE);
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(name), views);
        }
        
        /**
         * The constructor is private, so the static updater field stays the only instance.
         */
        private AppolloWidgetUpdater() {
            super();
        }
    }
}
