/*
 * Drives a home-screen widget that shows a clock alongside current weather and today's temperature
 * range. The system's update callback and a tap on the refresh button each ask the work scheduler
 * for a weather update. The companion's render methods fill a fresh RemoteViews for each placed
 * instance with clock formats, city, temperatures, icon and click targets. A refresh tap first
 * swaps the refresh button for a progress bar in all instances, and RefreshRunnable swaps it back
 * after a delay. The static refreshAction string links the broadcast built in bindRefreshButton to
 * the check in onReceive.
 */
package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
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
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.network.best.weather.forecast.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * Implementation of App Widget functionality.
 */
public final class ClockSenseWidget extends AppWidgetProvider {
    /**
     * Shared by the pending intent in bindRefreshButton and the equality test in onReceive, so
     * both must use the same value or refresh taps go unrecognised.
     */
    private static String refreshAction = "com.weather.channel.appwidget.ClockSenseWidget.REFRSH";
    /**
     * Holds no state; RefreshRunnable reaches showRefreshButton through this instance.
     */
    public static final ClockSenseWidget.Companion companion = new ClockSenseWidget.Companion();

    public static final String getRefreshAction() {
        return refreshAction;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Records analytics events when the first instance is placed, tagging the widget kind with
        // its last argument.
        AnalyticsTracker.INSTANCE.trackCustomEvent("添加Widget");
        AnalyticsTracker.INSTANCE.trackEventIfEnabled("Widget相关", "添加widget种类", "clock_42");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Records one removal event per callback, however many ids the array carries.
        AnalyticsTracker.INSTANCE.trackCustomEvent("移除Widget");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is dropped entirely, including the super call, so the base class
        // never dispatches it.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(refreshAction)) {
                // The progress bar appears at once, but the button returns after the fixed delay,
                // not when the requested update finishes.
                companion.showProgress(context);
                // switch back from the progress bar to the refresh button after two seconds
                RunnableExtensionsKt.delayRun$default(new RefreshRunnable(context), 2000L, null, 2, null);
                WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 2, null);
            }

            // Runs for the refresh action too, so the base class still routes standard widget
            // broadcasts to onUpdate and onDeleted.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Asks the scheduler for an update instead of drawing views here.
        WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, true, 1, null);
    }

    public static final class Companion {
        /**
         * As a full update by component name, this replaces every instance's views with a bare
         * layout whose only binding is the refresh click target.
         */
        public final void updateWidget(Context context) {
            ComponentName thisWidget = new ComponentName(context, ClockSenseWidget.class);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
            this.bindRefreshButton(context, remoteViews);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(thisWidget, remoteViews);
        }

        /**
         * Builds a complete view set for one widget id; current, dailyDataResouce and
         * locationModel must be non-null because their getters are called unchecked.
         */
        public final void renderWidget(Context context, int appWidgetId, CurrentConditionBean current, DailyForecastsBean dailyDataResouce, LocationBean locationModel) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // the refresh area is hidden when the user turned widget refreshing off
            remoteViews.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isHideWidgetRefresh() ? View.GONE : View.VISIBLE);
            // Reused later to hold the formatted temperature range.
            String value = null;
            TimeZoneBean timeZone = locationModel.getTimeZone();
            // Without a zone name the four clock views get no zone set here.
            if (timeZone != null) {
                value = timeZone.getName();
                if (value != null) {
                    // RemoteViews invokes setTimeZone on each view by name, so these ids must be
                    // views exposing that method, or applying the update fails on the host.
                    remoteViews.setString(R.id.tc_week, "setTimeZone", value);
                    remoteViews.setString(R.id.tv_hour, "setTimeZone", value);
                    remoteViews.setString(R.id.tc_munite, "setTimeZone", value);
                    remoteViews.setString(R.id.tc_time_ap, "setTimeZone", value);
                }

            }

            remoteViews.setTextViewText(R.id.tv_city_sense, locationModel.getLocationName());
            // Type 0 puts the day first, e.g. 05/03 for the fifth of March; any other value puts
            // the month first, and both 12- and 24-hour slots get the same pattern so the device
            // clock setting doesn't change the date.
            if (AppSettings.INSTANCE.getDateFormatType() == 0) {
                remoteViews.setCharSequence(R.id.tc_week, "setFormat12Hour", "dd/MM   EE");
                remoteViews.setCharSequence(R.id.tc_week, "setFormat24Hour", "dd/MM   EE");
            } else {
                remoteViews.setCharSequence(R.id.tc_week, "setFormat12Hour", "MM/dd   EE");
                remoteViews.setCharSequence(R.id.tc_week, "setFormat24Hour", "MM/dd   EE");
            }

            // In 12-hour mode the hour uses hh with aa for the AM/PM marker; otherwise the hour
            // uses kk and the marker view gets an empty pattern so it shows nothing.
            if (TimeUtils.INSTANCE.is12HourFormat()) {
                remoteViews.setCharSequence(R.id.tv_hour, "setFormat12Hour", "hh");
                remoteViews.setCharSequence(R.id.tv_hour, "setFormat24Hour", "hh");
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa");
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa");
            } else {
                remoteViews.setCharSequence(R.id.tv_hour, "setFormat12Hour", "kk");
                remoteViews.setCharSequence(R.id.tv_hour, "setFormat24Hour", "kk");
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "");
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "");
            }

            // Below this version the time area gets no click intent of its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Request code 0 makes every instance share one PendingIntent.
                remoteViews.setOnClickPendingIntent(R.id.widget_time, PendingIntent.getActivity(context, 0, AppIntents.INSTANCE.clockIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }

            String format;
            Locale locale;
            Object[] args;
            // An empty list leaves the range text as the layout defines it; only the first day is
            // read.
            if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
                DailyForecastItemBean wsi = (DailyForecastItemBean) dailyDataResouce.getDailyForecasts().get(0);
                if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                    locale = Locale.getDefault();
                    format = "%d° / %d °";
                    // Unit type 0 reads Celsius fields, any other value Fahrenheit; min 12 and max
                    // 20 format as "12° / 20 °", and %d requires the getters to yield whole-number
                    // types.
                    args = new Object[]{wsi.getTempMinC(), wsi.getTempMaxC()};
                    value = java.lang.String.format(locale, format, Arrays.copyOf(args, args.length));
                    remoteViews.setTextViewText(R.id.tv_temp_max_min_sense, value);
                } else {
                    locale = Locale.getDefault();
                    format = "%d° / %d °";
                    args = new Object[]{wsi.getTempMinF(), wsi.getTempMaxF()};
                    value = java.lang.String.format(locale, format, Arrays.copyOf(args, args.length));
                    remoteViews.setTextViewText(R.id.tv_temp_max_min_sense, value);
                }
            }

            remoteViews.setImageViewResource(R.id.img_weather_icon_sense, WeatherIconMapper2.instance.getWidgetIcon(current.getIconId(), current.isDayTime()));
            remoteViews.setTextViewText(R.id.widget_sense_tem_value, current.getWeatherDesc());
            if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                // Math.round rounds half up, so 21.5 shows as 22 and -3.5 as -3.
                remoteViews.setTextViewText(R.id.tv_temp_value_sense, String.valueOf(Math.round(current.getTempC())) + "°");
            } else {
                remoteViews.setTextViewText(R.id.tv_temp_value_sense, String.valueOf(Math.round(current.getTempF())) + "°");
            }

            // A tap anywhere on the widget opens the pending intent MainActivity's companion
            // builds for the "ACTION_WIDGET" tag.
            remoteViews.setOnClickPendingIntent(R.id.view_widget_root_sense, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
            // Needed on every render because the fresh RemoteViews replaces the previous one
            // whole, dropping its click targets.
            this.bindRefreshButton(context, remoteViews);
            // Updates only this instance by id.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        public final void bindRefreshButton(Context context, RemoteViews remoteViews) {
            // The explicit component sends the tap to this provider's onReceive; request code 0
            // with FLAG_UPDATE_CURRENT makes every instance share one pending intent.
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, 0, (new Intent(context, ClockSenseWidget.class)).setAction(ClockSenseWidget.getRefreshAction()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        public final void renderAllWidgets(Context context, CurrentConditionBean current, DailyForecastsBean dailyDataResouce, LocationBean locationModel) {
            // With no placed instances the array is empty and nothing is drawn; every instance
            // receives the same data.
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ClockSenseWidget.class));
            int[] ids = appWidgetIds;
            int count = appWidgetIds.length;

            for (int index = 0; index < count; ++index) {
                int appWidgetId = ids[index];
                this.renderWidget(context, appWidgetId, current, dailyDataResouce, locationModel);
            }

        }

        public final void showRefreshButton(Context context) {
            ComponentName thisWidget = new ComponentName(context, ClockSenseWidget.class);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
            // A partial update changes only the two visibilities, keeping the text and click
            // targets set by renderWidget; a full update here would wipe them.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget), remoteViews);
        }

        public final void showProgress(Context context) {
            ComponentName thisWidget = new ComponentName(context, ClockSenseWidget.class);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE);
            // Mirrors showRefreshButton with the visibilities reversed.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget), remoteViews);
        }

        /**
         * Private, so the static field holds the only instance.
         */
        private Companion() {
        }
    }
}
