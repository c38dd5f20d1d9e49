/*
 * Drives a 2x1 weather widget whose black background takes an opacity set for each instance. Host
 * update broadcasts and the refresh button's own action both end in a WeatherWorkScheduler
 * request. Views are drawn only when updateAllWidgets or updateWidget is called with current
 * conditions, daily forecasts and a location. A refresh tap shows the progress bar, and
 * CWeatherWidget21HideTask restores the button two seconds later through the shared
 * CWeatherWidget21Updater. Full updates replace each instance's views, so the refresh click is
 * bound again every time.
 */
package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.network.best.weather.forecast.R;

import java.util.Locale;

public final class CWeatherWidget21 extends android.appwidget.AppWidgetProvider {
    @org.jetbrains.annotations.NotNull()
    public static final com.evbebex.weather.ui.appwidget.CWeatherWidget21.CWeatherWidget21Updater updater = new CWeatherWidget21Updater();
    /**
     * This action differs from the other widget's action, and the intent is explicit to this
     * class, so each provider reacts only to its own refresh button.
     */
    private static final java.lang.String refreshAction = "com.weather.channel.appwidget.ClassicWeatherWidget21.REFRSH";
    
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
        // These events run only when the first instance of this provider is placed, and they tag
        // the widget kind as classic_21.
        super.onEnabled(context);
        AnalyticsTracker.INSTANCE.trackCustomEvent("\u6dfb\u52a0Widget");
        AnalyticsTracker.INSTANCE.trackEventIfEnabled("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "classic_21");
    }
    
    @java.lang.Override
    public void onReceive(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.content.Intent intent) {
        // A null intent or action skips everything, including super.onReceive.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (refreshAction.equals(action)) {
                // The progress bar is shown first, then the 2000 ms hide is scheduled, then new
                // data is requested; the timer alone brings the button back.
                updater.showProgress(context);
                // Restore the refresh button after two seconds
                RunnableExtensionsKt.delayRun$default(new CWeatherWidget21HideTask(context), 2000L, null, 2, null);
                WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 2, null);
            }
            // AppWidgetProvider ignores the custom action here and still routes the standard
            // widget broadcasts to onUpdate, onDeleted and onEnabled.
            super.onReceive(context, intent);
        }
    }
    
    @java.lang.Override
    public void onUpdate(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.appwidget.AppWidgetManager appWidgetManager, @org.jetbrains.annotations.NotNull()
    int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // No views are drawn here; the host's request is only forwarded to the scheduler.
        WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, true, 1, null);
    }
    
    public CWeatherWidget21() {
        super();
    }
    
    public static final class CWeatherWidget21Updater {
        
        /**
         * Pushes the bare transparent layout to every instance with just the refresh click bound.
         */
        public final void updatePlaceholder(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            ComponentName name = new ComponentName(context, CWeatherWidget21.class);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
            bindRefreshIntent(context, views);
            AppWidgetManager.getInstance(context).updateAppWidget(name, views);
        }
        
        public final void updateWidget(@org.jetbrains.annotations.NotNull()
        android.content.Context context, int appWidgetId, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.current.CurrentConditionBean currentCondition, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.forecast.DailyForecastsBean dailyDataResouce, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.locations.LocationBean locationModel) {
            // Each call starts from the plain layout, so any view left unset shows the layout's
            // own content.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The refresh area is hidden or shown from the app setting on each redraw.
            views.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isHideWidgetRefresh() ? View.GONE : View.VISIBLE);
            // Background opacity is configured per widget instance
            views.setInt(R.id.widget_root, "setBackgroundColor",
                    Color.argb((int) (AppWidgetConfig.INSTANCE.getClassicConfig21().getAlpha(appWidgetId) * 255.0F), 0, 0, 0));
            // The zone name drives the date, time and AM/PM clocks. The location label is also set
            // only inside this branch, so it keeps the layout's text when the location has no
            // zone.
            if (locationModel.getTimeZone() != null) {
                TimeZoneBean timeZone = locationModel.getTimeZone();
                String name = timeZone.getName();
                views.setString(R.id.tc_date, "setTimeZone", name);
                views.setString(R.id.tc_time, "setTimeZone", name);
                views.setString(R.id.tc_time_ap, "setTimeZone", name);
                // The leading separator places the name after the clock text, as in " | Paris".
                views.setTextViewText(R.id.tv_location, " | " + locationModel.getLocationName());
            }
            // Only the first daily entry is used; with an empty list, tv_temp_max_min keeps the
            // layout's text.
            if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
                DailyForecastItemBean bean = dailyDataResouce.getDailyForecasts().get(0);
                // Unit setting 0 is Celsius
                if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                    Locale locale = Locale.getDefault();
                    // A minimum of 12 and a maximum of 20 give 12° ~ 20 °.
                    String s = String.format(locale, "%d\u00b0 ~ %d \u00b0", bean.getTempMinC(), bean.getTempMaxC());
                    views.setTextViewText(R.id.tv_temp_max_min, s);
                } else {
                    Locale locale = Locale.getDefault();
                    String s = String.format(locale, "%d\u00b0 ~ %d \u00b0", bean.getTempMinF(), bean.getTempMaxF());
                    views.setTextViewText(R.id.tv_temp_max_min, s);
                }
            }
            // This widget uses the themed icon set, chosen from the icon id and the day or night
            // flag.
            views.setImageViewResource(R.id.img_icon,
                    WeatherIconMapper2.instance.getThemedIconMax(currentCondition.getIconId(), currentCondition.isDayTime()));
            views.setTextViewText(R.id.tv_weather_desc, currentCondition.getWeatherDesc());
            // Both the current and the feels-like temperature are rounded to whole degrees in the
            // chosen unit; a feels-like value of 18.4 puts 18 into the real_feel_format string.
            if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                views.setTextViewText(R.id.tv_temp, String.valueOf(Math.round(currentCondition.getTempC())) + "\u00b0");
                views.setTextViewText(R.id.tv_feels_like,
                        context.getString(R.string.real_feel_format,
                        "" + String.valueOf(Math.round(currentCondition.getRealFeelTempC()))));
            } else {
                views.setTextViewText(R.id.tv_temp, String.valueOf(Math.round(currentCondition.getTempF())) + "\u00b0");
                views.setTextViewText(R.id.tv_feels_like,
                        context.getString(R.string.real_feel_format,
                        "" + String.valueOf(Math.round(currentCondition.getRealFeelTempF()))));
            }
            // A tap on the widget root opens MainActivity with the ACTION_WIDGET action.
            views.setOnClickPendingIntent(R.id.widget_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
            // The refresh click must be bound again because updateAppWidget below replaces the
            // host's copy, including its click handlers.
            bindRefreshIntent(context, views);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        
        public final void bindRefreshIntent(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        android.widget.RemoteViews remoteViews) {
            // With request code 0 and FLAG_UPDATE_CURRENT, every instance shares one refresh
            // PendingIntent, and a tap on any instance refreshes all of them.
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh,
                    PendingIntent.getBroadcast(context, 0,
                    new Intent(context, CWeatherWidget21.class).setAction(refreshAction),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        
        /**
         * Redraws every placed instance with the same data, while each instance keeps its own
         * background alpha; when none is placed, nothing happens.
         */
        public final void updateAllWidgets(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.current.CurrentConditionBean resource, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.forecast.DailyForecastsBean dailyDataResouce, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.locations.LocationBean locationModel) {
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, CWeatherWidget21.class));
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetId, resource, dailyDataResouce, locationModel);
            }
        }
        
        /**
         * The partial update changes only the progress bar and the refresh button, leaving the
         * rest of each instance's views as they are.
         */
        public final void showProgress(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            ComponentName name = new ComponentName(context, CWeatherWidget21.class);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            views.setViewVisibility(R.id.btn_refresh, View.GONE);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(name), views);
        }
        
        /**
         * This undoes showProgress; a full update from a fresh RemoteViews also returns both views
         * to the layout's defaults.
         */
        public final void hideProgress(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            ComponentName name = new ComponentName(context, CWeatherWidget21.class);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
            views.setViewVisibility(R.id.progress_bar, View.GONE);
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(name), views);
        }
        
        /**
         * The constructor is private, so the static updater field stays the only instance.
         */
        private CWeatherWidget21Updater() {
            super();
        }
    }
}
