/*
 * Builds a weather notification whose expanded view adds an hour strip and a chart image of the
 * coming hours. provideNotification fills the compact and expanded RemoteViews with the same
 * header fields, picks a background through Companion.getHourBackgroundRes, then calls
 * fillHourRows, which both draws the strip and returns the sampled hours. Those same hours are
 * handed to the HourlyChartBitmaps instance held by the provider, so chart and strip show the same
 * times. A rendering failure leaves the chart image null instead of stopping the notification from
 * being built.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;

import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.views.HourlyChartBitmaps;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.network.best.weather.forecast.R;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 自定义通知栏，hourly weather chart pic
 */
public final class NotificationHourlyChartProvider extends NotificationProvider {
    /**
     * Static entry point that delegates to the shared Companion instance, so callers can use the
     * class name directly.
     */
    @JvmStatic
    @DrawableRes
    public static final int getHourBackgroundRes(int iconId) {
        return Companion.getHourBackgroundRes(iconId);
    }

    public static final class Companion {
        @JvmStatic
        @DrawableRes
        public final int getHourBackgroundRes(int iconId) {
            switch (iconId) {
                case 4:
                    return R.drawable.notify_hour_bg_brokenclouds;
                case 5:
                    return R.drawable.notify_hour_bg_brokenclouds;
                case 6:
                    return R.drawable.notify_hour_bg_brokenclouds;
                case 7:
                    return R.drawable.notify_hour_bg_brokenclouds;
                case 8:
                    return R.drawable.notify_hour_bg_fog;
                case 9:
                    return R.drawable.notify_hour_bg_fog;
                case 10:
                    return R.drawable.notify_hour_bg_hazy;
                case 11:
                    return R.drawable.notify_hour_bg_rain;
                case 12:
                    return R.drawable.notify_hour_bg_snow;
                case 13:
                    return R.drawable.notify_hour_bg_rain;
                default:
                    return R.drawable.notify_hour_bg_clear;

            }
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored and construction goes through the private constructor, as
         * the single instance below does when passed null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Created once per provider and reused for every notification that provider builds.
     */
    private HourlyChartBitmaps hourlyChartBitmaps;

    public NotificationHourlyChartProvider(@NotNull Context context, int id, @NotNull String notificationChannelID) {
        super(context, id, notificationChannelID);
        hourlyChartBitmaps = new HourlyChartBitmaps();
    }

    @Override
    @NotNull
    public Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel, @NotNull LocationBean locationModel) {

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart);
        RemoteViews bigRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart_big);

        getBuilder().setCustomContentView(remoteViews);
        getBuilder().setCustomBigContentView(bigRemoteViews);

        // Throws NoSuchElementException when the daily list is empty; its first entry supplies
        // today's high and low.
        DailyForecastItemBean todayDailyForecast = CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        int temp = 0;
        int max = 0;
        int min = 0;
        // Unit 0 means Celsius and anything else Fahrenheit; the current reading is rounded to the
        // nearest degree with halves going up, so 18.5 becomes 19.
        if (getTempUnit() == 0) {
            temp = Math.round(currentConditionModel.getTempC());
            max = todayDailyForecast.getTempMaxC();
            min = todayDailyForecast.getTempMinC();
        } else {
            temp = Math.round(currentConditionModel.getTempF());
            max = todayDailyForecast.getTempMaxF();
            min = todayDailyForecast.getTempMinF();
        }

        // Compact and expanded views share the header text; the range reads high first, so 30 and
        // 21 give "30°/21°".
        remoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        remoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", max, min));

        bigRemoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        bigRemoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", max, min));


        // Ticker text and status-bar icon both come from the rounded current temperature.
        getBuilder().setTicker(String.format(Locale.getDefault(), "%d°", temp));
        getBuilder().setSmallIcon(getTempIconMapper().getIconRes(temp));

        remoteViews.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        remoteViews.setTextViewText(R.id.tv_weather_text, currentConditionModel.getWeatherDesc());

        bigRemoteViews.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        bigRemoteViews.setTextViewText(R.id.tv_weather_text, currentConditionModel.getWeatherDesc());

        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper2.instance.getThemedIconMax(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        bigRemoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper2.instance.getThemedIconMax(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));

        // Computed once and applied to both layouts: the icon id and day flag are reduced to an
        // index, which is then mapped to a drawable.
        int resId = Companion.getHourBackgroundRes(WeatherIconMapper2.instance.getIconIndex(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));

        remoteViews.setImageViewResource(R.id.img_bg, resId);
        bigRemoteViews.setImageViewResource(R.id.img_bg, resId);


        // The location's zone, or null when it has none, decides the time zone in which the hour
        // labels are formatted.
        TimeZoneBean timeZone = locationModel.getTimeZone();
        // The returned list is exactly the subset shown in the strip, and the chart is drawn from
        // it, which keeps both views in step.
        List<HourlyForecastBean> timedHourlyModels = fillHourRows(getPackageName(), bigRemoteViews, hourlyForecastModels,
                timeZone != null ? timeZone.getTimeZone() : null);

        // Any Exception or OutOfMemoryError while rendering is swallowed, leaving bitmap null, and
        // that null is then set on the chart view as is.
        Bitmap bitmap = null;
        try {
            bitmap = hourlyChartBitmaps.createHourlyChartBitmap(timedHourlyModels);
        } catch (Exception ignore) {
        } catch (OutOfMemoryError e) {
        }

        bigRemoteViews.setImageViewBitmap(R.id.img_chart, bitmap);

        Notification notification = getBuilder().build();
        // FLAG_NO_CLEAR stops a clear-all action from dismissing the notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * Fills the hour strip with every third hour, six at most (of 24 entries, indices 0 to 15), and
     * returns those hours for the chart. A 12-hour clock shows times like "3:00 PM", otherwise
     * "15:00"; a null zone formats in the device's zone.
     */
    public static List<HourlyForecastBean> fillHourRows(String packageName, RemoteViews views, List<HourlyForecastBean> hourly,
                                                        @Nullable TimeZone zone) {
        // Samples every third entry and stops at six picks or at the end of the list: ten entries
        // give indices 0, 3, 6 and 9, and an empty list gives no rows and an empty result.
        List<HourlyForecastBean> picked = new ArrayList<HourlyForecastBean>();
        for (int i = 0; i < hourly.size() && picked.size() < 6; i += 3) {
            picked.add(hourly.get(i));
        }
        // The container is cleared first, so only the rows added here are shown in it.
        views.removeAllViews(R.id.notification_linear);
        // The pattern is chosen once from the device clock setting and reused for every row.
        String dateFormat = TimeUtils.INSTANCE.is12HourFormat() ? "h:mm a" : "HH:mm";
        for (HourlyForecastBean item : picked) {
            RemoteViews row = new RemoteViews(packageName, R.layout.item_nociyifation2);
            row.setTextViewText(R.id.tv_noti_hours_time, TimeUtils.INSTANCE.formatDate(item.getEpochDateMillies(), dateFormat, zone));
            row.setTextViewText(R.id.tv_precip, item.getPrecipitationProbability() + "%");
            // Each row's icon follows the entry's own daylight flag, so night hours can show night
            // icons.
            row.setImageViewResource(R.id.img_noti_hours_icon, WeatherIconMapper2.instance.getThemedIconMin(item.getWeatherIcon(), item.isDaylight()));
            views.addView(R.id.notification_linear, row);
        }
        return picked;
    }
}
