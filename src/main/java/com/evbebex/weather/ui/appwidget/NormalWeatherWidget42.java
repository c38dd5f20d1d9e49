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

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.Locale;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00102\u00020\u0001:\u0001\u0010B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u001a\u0010\n\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J \u0010\r\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\u0011", d2 = {"Lcom/evbebex/weather/ui/appwidget/NormalWeatherWidget42;",
        "Landroid/appwidget/AppWidgetProvider;", "()V", "onDeleted", "", "context", "Landroid/content/Context;",
        "appWidgetIds", "", "onEnabled", "onReceive", "intent", "Landroid/content/Intent;", "onUpdate",
        "appWidgetManager", "Landroid/appwidget/AppWidgetManager;", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class NormalWeatherWidget42 extends AppWidgetProvider {
    private static final String REFRESH_ACTION = "com.weather.channel.appwidget.NormalWeatherWidget42.REFRSH";
    public static final Companion Companion = new Companion(null);

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onEnabled(context);
        AnalyticsTracker.INSTANCE.trackCustomEvent("添加Widget");
        AnalyticsTracker.INSTANCE.trackEventIfEnabled("Widget相关", "添加widget种类", "normal_42");
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDeleted(@NotNull Context context, @NotNull int[] appWidgetIds) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appWidgetIds, "appWidgetIds");
        super.onDeleted(context, appWidgetIds);
        AnalyticsTracker.INSTANCE.trackCustomEvent("移除Widget");
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(@NotNull Context context, @Nullable Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (action != null && action.hashCode() == 984173838 && action.equals("com.weather.channel.appwidget.NormalWeatherWidget42.REFRSH")) {
            Companion.showProgress(context);
            WeatherDailyWidget.Companion.showProgress(context);
            // restores the refresh button after two seconds; the last optional argument keeps its default
            RunnableExtensionsKt.delayRun$default(new RefreshButtonRunnable(context), 2000L, null, 2, null);
            // the second argument keeps its default
            WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 2, null);
        }
        super.onReceive(context, intent);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, @NotNull int[] appWidgetIds) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        Intrinsics.checkParameterIsNotNull(appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Companion.initWidget(context);
        // the first argument keeps its default
        WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, true, 1, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void initWidget(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            ComponentName watchWidget = new ComponentName(context, NormalWeatherWidget42.class);
            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
            Companion companion = NormalWeatherWidget42.Companion;
            companion.bindRefreshButton(context, updateViews);
            AppWidgetManager it = AppWidgetManager.getInstance(context);
            it.updateAppWidget(watchWidget, updateViews);
        }

        public final void updateAllWidgets(@NotNull Context context, @NotNull CurrentConditionBean current, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(current, "current");
            Intrinsics.checkParameterIsNotNull(dailyDataResouce, "dailyDataResouce");
            Intrinsics.checkParameterIsNotNull(locationModel, "locationModel");
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NormalWeatherWidget42.class));
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetId, current, dailyDataResouce, locationModel);
            }
        }

        public final void updateWidget(@NotNull Context context, int appWidgetId, @NotNull CurrentConditionBean current, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(current, "current");
            Intrinsics.checkParameterIsNotNull(dailyDataResouce, "dailyDataResouce");
            Intrinsics.checkParameterIsNotNull(locationModel, "locationModel");
            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
            updateViews.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isHideWidgetRefresh() ? View.GONE : View.VISIBLE);
            AppWidgetManager it = AppWidgetManager.getInstance(context);
            TimeZoneBean timeZone = locationModel.getTimeZone();
            if (timeZone != null) {
                String name = timeZone.getName();
                if (name != null) {
                    String timezone = name;
                    updateViews.setString(R.id.tc_date, "setTimeZone", timezone);
                    updateViews.setString(R.id.tc_time, "setTimeZone", timezone);
                    updateViews.setString(R.id.tc_time_ap, "setTimeZone", timezone);
                }
            }
            updateViews.setTextViewText(R.id.tv_location, locationModel.getLocationName());
            if (AppSettings.INSTANCE.getDateFormatType() == 0) {
                updateViews.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, dd MMMM");
                updateViews.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, dd MMMM");
            } else {
                updateViews.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, MMMM dd");
                updateViews.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, MMMM dd");
            }
            if (TimeUtils.INSTANCE.is12HourFormat()) {
                updateViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm");
                updateViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm");
                updateViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa");
                updateViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa");
            } else {
                updateViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm");
                updateViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm");
                updateViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "");
                updateViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "");
            }
            if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
                DailyForecastItemBean dailyForecastItemBean = dailyDataResouce.getDailyForecasts().get(0);
                if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    Object[] temps = {dailyForecastItemBean.getTempMinC(), dailyForecastItemBean.getTempMaxC()};
                    String value = String.format(locale, "%d° / %d °", Arrays.copyOf(temps, temps.length));
                    Intrinsics.checkExpressionValueIsNotNull(value, "java.lang.String.format(locale, format, *args)");
                    updateViews.setTextViewText(R.id.tv_temp_max_min, value);
                } else {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    Object[] temps = {dailyForecastItemBean.getTempMinF(), dailyForecastItemBean.getTempMaxF()};
                    String value2 = String.format(locale, "%d° / %d °", Arrays.copyOf(temps, temps.length));
                    Intrinsics.checkExpressionValueIsNotNull(value2, "java.lang.String.format(locale, format, *args)");
                    updateViews.setTextViewText(R.id.tv_temp_max_min, value2);
                }
            }
            updateViews.setImageViewResource(R.id.img_icon, WeatherIconMapper2.instance.getThemedIconMin(current.getIconId(), current.isDayTime()));
            AppWidgetConfig.ClassicWidgetConfig config = AppWidgetConfig.INSTANCE.getNormalConfig();
            // background alpha in percent: fully shown from 95, hidden at 5 or below
            int alpha = (int) (config.getAlpha(appWidgetId) * 100.0f);
            if (alpha >= 95) {
                updateViews.setImageViewResource(R.id.img_bg, WeatherIconMapper2.instance.getWidgetIcon(current.getIconId(), current.isDayTime()));
                updateViews.setViewVisibility(R.id.img_bg, View.VISIBLE);
            } else if (alpha <= 5) {
                updateViews.setViewVisibility(R.id.img_bg, View.GONE);
            } else {
                updateViews.setImageViewResource(R.id.img_bg, WeatherIconMapper2.instance.getWidgetIcon(current.getIconId(), current.isDayTime()));
                updateViews.setViewVisibility(R.id.img_bg, View.VISIBLE);
                updateViews.setInt(R.id.img_bg, "setAlpha", (int) (config.getAlpha(appWidgetId) * 255.0f));
            }
            updateViews.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
            if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                updateViews.setTextViewText(R.id.tv_temp, String.valueOf(MathKt.roundToInt(current.getTempC())) + "°");
                updateViews.setTextViewText(R.id.tv_temp_unit, "C");
            } else {
                updateViews.setTextViewText(R.id.tv_temp, String.valueOf(MathKt.roundToInt(current.getTempF())) + "°");
                updateViews.setTextViewText(R.id.tv_temp_unit, "F");
            }
            updateViews.setOnClickPendingIntent(R.id.widget_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
            Companion companion = NormalWeatherWidget42.Companion;
            companion.bindRefreshButton(context, updateViews);
            it.updateAppWidget(appWidgetId, updateViews);
        }

        public final void bindRefreshButton(@NotNull Context context, @NotNull RemoteViews remoteViews) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(remoteViews, "remoteViews");
            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, NormalWeatherWidget42.class).setAction("com.weather.channel.appwidget.NormalWeatherWidget42.REFRSH"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, refreshPendingIntent);
        }

        public final void hideProgress(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            ComponentName watchWidget = new ComponentName(context, NormalWeatherWidget42.class);
            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
            updateViews.setViewVisibility(R.id.progress_bar, View.GONE);
            updateViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
            AppWidgetManager it = AppWidgetManager.getInstance(context);
            it.partiallyUpdateAppWidget(it.getAppWidgetIds(watchWidget), updateViews);
        }

        public final void showProgress(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            ComponentName watchWidget = new ComponentName(context, NormalWeatherWidget42.class);
            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
            updateViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            updateViews.setViewVisibility(R.id.btn_refresh, View.GONE);
            AppWidgetManager it = AppWidgetManager.getInstance(context);
            it.partiallyUpdateAppWidget(it.getAppWidgetIds(watchWidget), updateViews);
        }
    }
}
