/*
 * Drives a home-screen app widget that shows current conditions, a clock and date in the
 * location's time zone, and a short daily forecast. The system lifecycle callbacks only log
 * analytics events or ask WeatherWorkScheduler for fresh data. The views themselves are built by
 * the Companion, whose updateAllWidgets sends one data set to every placed instance through
 * updateWidget. A tap on the refresh button broadcasts ACTION_REFRESH back to this provider, which
 * shows a spinner and requests an update. A delayed HideProgressRunnable then calls
 * showRefreshButton to bring the button back.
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
import java.util.TimeZone;

/**
 * WeatherTransparentDailyWidget 透明每日预报widget，点击刷新按钮刷新
 */
public final class WeatherTransparentDailyWidget extends AppWidgetProvider {

    /**
     * Single shared instance through which the receiver, HideProgressRunnable and outside callers
     * reach the view-building helpers.
     */
    public static final Companion COMPANION = new Companion();
    /**
     * Must stay equal to the action literal in bindRefreshButton, otherwise taps on the refresh
     * button will no longer match in onReceive.
     */
    public static final String ACTION_REFRESH = "com.weather.channel.appwidget.WeatherTransparentDailyWidget.REFRSH";

    /**
     * The framework calls onEnabled when the first instance of this provider is placed, so the
     * "added" events are logged once per first placement, not once per instance.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AnalyticsTracker.INSTANCE.trackCustomEvent("添加Widget");
        AnalyticsTracker.INSTANCE.trackEventIfEnabled("Widget相关", "添加widget种类", "widget_transparent_daily");
    }

    /**
     * Called for each removal batch, so the "removed" event is logged whenever instances are
     * deleted, even when others remain.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AnalyticsTracker.INSTANCE.trackCustomEvent("移除Widget");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // No views are drawn here; the update is delegated to the work scheduler, and the passed
        // appWidgetIds play no part in it.
        WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, true, 1, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive, which dispatches to onUpdate, onEnabled and onDeleted, is reached only
        // when both the intent and its action are non-null.
        if (intent != null) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                if (action != null) {
                    // The hash comparison is only a quick filter; equals makes the actual match
                    // against ACTION_REFRESH.
                    if (action.hashCode() == 2139561438 && action.equals(ACTION_REFRESH)) {
                        COMPANION.showProgress(context);
                        // restore the refresh button after two seconds
                        RunnableExtensionsKt.delayRun$default((Runnable) (new HideProgressRunnable(context)), 2000L, null, 2, null);
                        // The spinner is shown before the update is requested, so feedback appears
                        // even if the update takes longer or fails; the delayed runnable hides it
                        // regardless of the outcome.
                        WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 2, null);
                    }
                }

                super.onReceive(context, intent);
            }
        }
    }

    /**
     * Holds all view-building logic; every method builds a fresh RemoteViews from the same layout
     * and pushes it through AppWidgetManager.
     */
    public static final class Companion {
        public final void updateAllWidgets(Context context,
                                           CurrentConditionBean current,
                                           DailyForecastsBean dailyDataResouce,
                                           LocationBean locationModel) {
            // Without current conditions nothing is drawn, and existing widget content stays as it
            // was.
            if (current == null) {
                return;
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName name = new ComponentName(context, WeatherTransparentDailyWidget.class);
            // With zero placed instances the loop does nothing; otherwise each id gets the same
            // full rebuild.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(name);
            int length = appWidgetIds.length;
            for (int i = 0; i < length; i++) {
                int appWidgetId = appWidgetIds[i];
                COMPANION.updateWidget(context, appWidgetId, current, dailyDataResouce, locationModel);
            }
        }

        /**
         * Requires non-null locationModel and dailyDataResouce, since both are dereferenced
         * without checks.
         */
        public final void updateWidget(Context context,
                                       int appWidgetId,
                                       CurrentConditionBean current,
                                       DailyForecastsBean dailyDataResouce,
                                       LocationBean locationModel) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
            // The progress area is hidden or shown according to the user setting on each full
            // rebuild.
            remoteViews.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isHideWidgetRefresh() ? View.GONE : View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_city_touming, locationModel.getLocationName());
            TimeZoneBean locationTimeZone = locationModel.getTimeZone();
            if (locationTimeZone != null) {
                String timeZoneName = locationTimeZone.getName();
                if (timeZoneName != null) {
                    // The named setter is invoked on the clock views by reflection, so the time
                    // and date they display follow the location's zone rather than the device's
                    // zone.
                    remoteViews.setString(R.id.widget_clock, "setTimeZone", timeZoneName);
                    remoteViews.setString(R.id.widget_week_touming, "setTimeZone", timeZoneName);
                }
            }
            TimeZoneBean timeZoneBean = locationModel.getTimeZone();
            TimeZone tz;
            if (timeZoneBean != null) {
                tz = timeZoneBean.getTimeZone();
            } else {
                tz = null;
            }
            // The device zone is the fallback when the location has no zone or the zone object
            // yields null; this tz is used only for the forecast weekday labels.
            if (tz == null) {
                tz = TimeZone.getDefault();
            }
            if (AppSettings.INSTANCE.getDateFormatType() == 0) {
                // The 12-hour and 24-hour formats are set to the same pattern, so the date looks
                // the same whatever the system clock mode; type 0 puts the day first, e.g. 25/12,
                // and any other type gives 12/25.
                remoteViews.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", "dd/MM   EE");
                remoteViews.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", "dd/MM   EE");
            } else {
                remoteViews.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", "MM/dd   EE");
                remoteViews.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", "MM/dd   EE");
            }
            boolean is12hour = TimeUtils.INSTANCE.is12HourFormat();
            // The app's own 12/24-hour setting picks the pattern, and writing it into both format
            // slots overrides the system mode.
            if (is12hour) {
                remoteViews.setCharSequence(R.id.widget_clock, "setFormat12Hour", "hh:mm");
                remoteViews.setCharSequence(R.id.widget_clock, "setFormat24Hour", "hh:mm");
            } else {
                remoteViews.setCharSequence(R.id.widget_clock, "setFormat12Hour", "kk:mm");
                remoteViews.setCharSequence(R.id.widget_clock, "setFormat24Hour", "kk:mm");
            }

            DailyForecastItemBean itemBean;
            // With an empty forecast list, the header range and the grid keep their layout
            // defaults.
            if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
                String format;
                Object[] formatArgs;
                RemoteViews remoteViews1;
                Locale locale;
                String text;
                // The grid is cleared first, so the children added below never pile up on top of
                // old rows.
                remoteViews.removeAllViews(R.id.grid_daily_weather_touming);
                int i;
                // the first day fills the header, up to four more days go into the grid
                int count = Math.min(5, dailyDataResouce.getDailyForecasts().size());
                for (i = 0; i < count; ++i) {
                    itemBean = dailyDataResouce.getDailyForecasts().get(i);
                    if (i == 0) {
                        if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                            // %d needs integral arguments; a min of 12 and a max of 20 render as
                            // "12° ~ 20 °" in the device locale's digits.
                            format = "%d° ~ %d °";
                            locale = Locale.getDefault();
                            formatArgs = new Object[]{itemBean.getTempMinC(), itemBean.getTempMaxC()};
                            text = String.format(locale, format, Arrays.copyOf(formatArgs, formatArgs.length));
                            remoteViews.setTextViewText(R.id.tv_temp_max_min_touming, text);
                        } else {
                            format = "%d° ~ %d °";
                            locale = Locale.getDefault();
                            formatArgs = new Object[]{itemBean.getTempMinF(), itemBean.getTempMaxF()};
                            text = String.format(locale, format, Arrays.copyOf(formatArgs, formatArgs.length));
                            remoteViews.setTextViewText(R.id.tv_temp_max_min_touming, text);
                        }
                    } else {
                        remoteViews1 = new RemoteViews(context.getPackageName(), R.layout.widget_daily_transparent_item);
                        // Weekday names are worked out in the location's zone, so a day boundary
                        // matches the forecast city, not the phone.
                        remoteViews1.setTextViewText(R.id.tv_week_day_touming, TimeUtils.INSTANCE.formatWeek(itemBean.getEpochDateMillis(), tz));
                        if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                            format = "%d°/%d°";
                            // Grid rows use English digits, unlike the header, so 12 and 20 always
                            // render as "12°/20°".
                            locale = Locale.ENGLISH;
                            formatArgs = new Object[]{itemBean.getTempMinC(), itemBean.getTempMaxC()};
                            text = String.format(locale, format, Arrays.copyOf(formatArgs, formatArgs.length));
                            remoteViews1.setTextViewText(R.id.tv_item_temp_touming, text);
                        } else {
                            format = "%d°/%d°";
                            locale = Locale.ENGLISH;
                            formatArgs = new Object[]{itemBean.getTempMinF(), itemBean.getTempMaxF()};
                            text = String.format(locale, format, Arrays.copyOf(formatArgs, formatArgs.length));
                            remoteViews1.setTextViewText(R.id.tv_item_temp_touming, text);
                        }

                        remoteViews1.setImageViewResource(R.id.img_weather_item_icon_touming, WeatherIconMapper2.instance.getMinIcon(itemBean.getDayIcon(), true));
                        // Rows are appended in list order, so the grid follows the order of the
                        // forecast list.
                        remoteViews.addView(R.id.grid_daily_weather_touming, remoteViews1);
                    }
                }
            }


            remoteViews.setTextViewText(R.id.tv_weather_desc_touming, current.getWeatherDesc());
            boolean tempUnit = AppSettings.INSTANCE.getTempUnitType() == 0;
            if (tempUnit) {
                // Rounded half up, e.g. 21.5 gives "22°" and -2.5 gives "-2°".
                remoteViews.setTextViewText(R.id.tv_temp_value_touming, String.valueOf(Math.round(current.getTempC())) + '°');
            } else {
                remoteViews.setTextViewText(R.id.tv_temp_value_touming, String.valueOf(Math.round(current.getTempF())) + '°');
            }
            remoteViews.setImageViewResource(R.id.img_weather_icon_touming, WeatherIconMapper2.instance.getMaxIcon(current.getIconId(), current.isDayTime()));


            // Tapping anywhere in the content area opens MainActivity with the widget action.
            PendingIntent contentIntent = MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET");
            remoteViews.setOnClickPendingIntent(R.id.ly_content_touming, contentIntent);
            // A full update replaces every view property, so the refresh click must be bound again
            // each time.
            COMPANION.bindRefreshButton(context, remoteViews);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        public final void bindRefreshButton(Context context, RemoteViews remoteViews) {
            Intent intent = new Intent(context, WeatherTransparentDailyWidget.class).setAction("com.weather.channel.appwidget.WeatherTransparentDailyWidget.REFRSH");
            // FLAG_UPDATE_CURRENT: an existing PendingIntent keeps its identity and takes the new
            // extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Request code 0 and an identical intent give every instance the same PendingIntent,
            // so any instance's button reaches the single refresh path in onReceive.
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent);
        }

        /**
         * Pushes the unfilled layout with only the refresh button wired to every instance at once
         * through the ComponentName, replacing any data drawn earlier.
         */
        public final void updateDefault(Context context) {
            ComponentName name = new ComponentName(context, WeatherTransparentDailyWidget.class);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
            COMPANION.bindRefreshButton(context, remoteViews);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(name, remoteViews);
        }

        /**
         * Applies to every instance at once, because it updates every widget id found for the
         * ComponentName.
         */
        public final void showProgress(Context context) {
            ComponentName name = new ComponentName(context, WeatherTransparentDailyWidget.class);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // A partial update merges only these two visibility changes, keeping the text and
            // images set by updateWidget; a full update would wipe them.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(name), remoteViews);
        }

        /**
         * The reverse of showProgress, and likewise applied to every instance; reached through
         * HideProgressRunnable after the delay.
         */
        public final void showRefreshButton(Context context) {
            ComponentName name = new ComponentName(context, WeatherTransparentDailyWidget.class);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(name), remoteViews);
        }

        /**
         * Private, so COMPANION is the only instance.
         */
        private Companion() {
        }
    }
}
