/*
 * Draws weather data into a provider's widgets through RemoteViews. Subclasses fill the weather
 * views in render, and draw adds the shared parts: progress visibility from settings, a root tap
 * opening MainActivity, and a refresh button that broadcasts refreshAction to the provider. The
 * updateWidget overloads either draw every placed instance or one id after an ownership check.
 * showProgress and hideProgress partially update all instances, so only the button and progress
 * bar change. Static helpers format temperatures and clocks from AppSettings and the location.
 */
package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The static "Companion" of the later providers: draws the weather into one widget id or into all
 * instances of its provider, and swaps the refresh button for the progress bar.
 */
public abstract class WidgetRenderer {
    /**
     * The provider class whose placed instances are drawn and to which the refresh broadcast is
     * addressed.
     */
    private final Class<? extends AppWidgetProvider> provider;
    /**
     * Layout resource used for every RemoteViews built here, both in full draws and in progress
     * toggles.
     */
    private final int layout;
    /**
     * Carried by the refresh PendingIntent; WeatherWidgetProvider compares incoming actions
     * against it.
     */
    final String refreshAction;
    /**
     * Sent as the widget kind in the analytics event when the first instance is added.
     */
    final String tag;

    WidgetRenderer(Class<? extends AppWidgetProvider> provider, int layout, String refreshAction, String tag) {
        this.provider = provider;
        this.layout = layout;
        this.refreshAction = refreshAction;
        this.tag = tag;
    }

    /** Fills the weather views; hourly is null when the caller has no hourly list. */
    protected abstract void render(Context context, RemoteViews views, int appWidgetId, CurrentConditionBean current,
                                   List<HourlyForecastBean> hourly, DailyForecastsBean daily, LocationBean location);

    /**
     * Forwards with a null hourly list to the overload that draws all instances.
     */
    public final void updateWidget(Context context, CurrentConditionBean current, DailyForecastsBean daily, LocationBean location) {
        updateWidget(context, current, null, daily, location);
    }

    /**
     * Forwards with a null hourly list to the single-id overload, which checks ownership first.
     */
    public final void updateWidget(Context context, CurrentConditionBean current, DailyForecastsBean daily, LocationBean location, int appWidgetId) {
        updateWidget(context, current, null, daily, location, appWidgetId);
    }

    /** Draws every placed instance of the provider. */
    public final void updateWidget(Context context, CurrentConditionBean current, List<HourlyForecastBean> hourly,
                                   DailyForecastsBean daily, LocationBean location) {
        // When no instance is placed, the id array is empty and nothing is drawn.
        for (int appWidgetId : widgetIds(context)) {
            draw(context, current, hourly, daily, location, appWidgetId);
        }
    }

    /** Draws one id, if it belongs to this provider (callers pass every widget id to every provider). */
    public final void updateWidget(Context context, CurrentConditionBean current, List<HourlyForecastBean> hourly,
                                   DailyForecastsBean daily, LocationBean location, int appWidgetId) {
        // Without this check, an id of another provider would be overwritten with this provider's
        // layout.
        if (owns(context, provider, appWidgetId)) {
            draw(context, current, hourly, daily, location, appWidgetId);
        }
    }

    /** True when the id is one of the provider's placed widgets. */
    public static boolean owns(Context context, Class<?> provider, int appWidgetId) {
        // Each call queries AppWidgetManager again and scans the ids linearly.
        for (int id : AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, provider))) {
            if (id == appWidgetId) {
                return true;
            }
        }
        return false;
    }

    private void draw(Context context, CurrentConditionBean current, List<HourlyForecastBean> hourly,
                      DailyForecastsBean daily, LocationBean location, int appWidgetId) {
        // A fresh RemoteViews for each draw, and updateAppWidget replaces the widget's views with
        // it, so every view state must be set here.
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        // When the hide-refresh setting is on, ly_progress is gone after every full draw.
        views.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isHideWidgetRefresh() ? View.GONE : View.VISIBLE);
        render(context, views, appWidgetId, current, hourly, daily, location);
        // The root tap and the refresh button are bound after render, so they override any click
        // intent render set on the same ids.
        views.setOnClickPendingIntent(R.id.widget_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
        bindRefreshButton(context, views);
        // A full update also wipes a progress state left by showProgress.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
    }

    private int[] widgetIds(Context context) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, provider));
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT gives all instances of the provider one shared
     * PendingIntent. The explicit intent reaches only this provider. Android 12 and later require
     * a mutability flag, hence FLAG_IMMUTABLE.
     */
    public final void bindRefreshButton(Context context, RemoteViews views) {
        Intent intent = new Intent(context, provider).setAction(refreshAction);
        views.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public final void showProgress(Context context) {
        setProgress(context, true);
    }

    public final void hideProgress(Context context) {
        setProgress(context, false);
    }

    /**
     * partiallyUpdateAppWidget merges these two visibility changes into each instance's current
     * views rather than replacing them, so the drawn weather stays. For example, loading true
     * shows progress_bar and hides btn_refresh, and false reverses both.
     */
    private void setProgress(Context context, boolean loading) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        views.setViewVisibility(R.id.progress_bar, loading ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.btn_refresh, loading ? View.GONE : View.VISIBLE);
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetIds(context), views);
    }

    // Helpers for the renderers.

    static boolean celsius() {
        // Unit type 0 reads as Celsius; any other value falls to the Fahrenheit branch of callers.
        return AppSettings.INSTANCE.getTempUnitType() == 0;
    }

    static String temp(CurrentConditionBean current) {
        // Math.round rounds half up: 21.5 gives "22°" and -0.5 gives "0°".
        return Math.round(celsius() ? current.getTempC() : current.getTempF()) + "°";
    }

    /** Today's range, minimum first: "12° ~ 20 °". */
    static String minMax(DailyForecastItemBean day) {
        // Both branches share one pattern, and only the getters change with the unit setting.
        return celsius() ? String.format(Locale.getDefault(), "%d° ~ %d °", day.getTempMinC(), day.getTempMaxC())
                : String.format(Locale.getDefault(), "%d° ~ %d °", day.getTempMinF(), day.getTempMaxF());
    }

    static TimeZone timeZone(LocationBean location) {
        // Falls back to the device zone when the location has no zone bean or the bean holds no
        // zone.
        return location.getTimeZone() != null && location.getTimeZone().getTimeZone() != null
                ? location.getTimeZone().getTimeZone() : TimeZone.getDefault();
    }

    /** Puts a TextClock in the location's zone with the app's 12/24 hour choice. */
    static void clock(RemoteViews views, int id, LocationBean location) {
        // These are reflective RemoteViews calls on TextClock setters, so the id must name a
        // TextClock for the widget to apply them.
        views.setString(id, "setTimeZone", timeZone(location).getID());
        // The same pattern goes into both the 12-hour and 24-hour slots, so the device's own
        // 24-hour setting no longer picks the format.
        String format = TimeUtils.INSTANCE.is12HourFormat() ? "hh:mm" : "kk:mm";
        views.setCharSequence(id, "setFormat12Hour", format);
        views.setCharSequence(id, "setFormat24Hour", format);
    }
}
