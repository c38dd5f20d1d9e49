/*
 * Builds an ongoing weather notification whose collapsed view shows the current temperature,
 * today's high/low, location, description and condition icon, and whose expanded view repeats
 * these and adds one row per upcoming day. Both custom views are attached to the inherited builder
 * first and filled in afterwards. The same builder then gets ticker text and a small icon chosen
 * from the rounded current temperature. The value of getTempUnit decides whether the Celsius or
 * the Fahrenheit getters feed every number shown.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.network.best.weather.forecast.R;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.jetbrains.annotations.NotNull;

public final class DailyWeatherNotification extends NotificationProvider {

    /**
     * Context, id and channel ID go straight to NotificationProvider, which supplies the builder,
     * package name, temperature unit and icon mapper used below.
     */
    public DailyWeatherNotification(@NotNull Context context, int id, @NotNull String notificationChannelID) {
        super(context, id, notificationChannelID);
    }

    @NotNull
    @Override
    public Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel, @NotNull LocationBean locationModel) {
        // The first daily entry is treated as today for the high/low; Kotlin's first throws
        // NoSuchElementException on an empty list, so callers must supply at least one day.
        DailyForecastItemBean currentDay = CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.notification_black_weather);
        RemoteViews remoteViewsBig = new RemoteViews(this.getPackageName(), R.layout.notification_black_weather_big);
        this.getBuilder().setCustomContentView(remoteViews);
        this.getBuilder().setCustomBigContentView(remoteViewsBig);

        int maxTemp ;
        int minTemp ;
        int temp ;
        // Unit 0 selects Celsius and any other value falls back to Fahrenheit; Math.round rounds
        // half up, so 21.5 becomes 22 and -3.5 becomes -3.
        if (this.getTempUnit() == 0){
            temp = Math.round(currentConditionModel.getTempC());
            maxTemp = currentDay.getTempMaxC();
            minTemp = currentDay.getTempMinC();
        }else {
            temp = Math.round(currentConditionModel.getTempF());

            maxTemp = currentDay.getTempMaxF();
            minTemp = currentDay.getTempMinF();
        }

        Locale locale = Locale.getDefault();
        Object[] tempArgs = new Object[]{temp};
        // Formatting with the default locale makes the digits follow the device locale; only a
        // degree sign is appended, with no unit letter, so 22 gives "22°".
        String text = String.format(locale, "%d°", Arrays.copyOf(tempArgs, tempArgs.length));
        remoteViews.setTextViewText(R.id.tv_temp, text);

        locale = Locale.getDefault();
        Object[] rangeArgs = new Object[]{maxTemp, minTemp};
        // The high comes first and then the low, so a max of 25 and a min of 14 give "25°/14°".
        text = String.format(locale, "%d°/%d°", Arrays.copyOf(rangeArgs, rangeArgs.length));
        remoteViews.setTextViewText(R.id.tv_max_min_temp, text);

        locale = Locale.getDefault();
        tempArgs = new Object[]{temp};
        text = String.format(locale, "%d°", Arrays.copyOf(tempArgs, tempArgs.length));
        remoteViewsBig.setTextViewText(R.id.tv_temp, text);

        locale = Locale.getDefault();
        rangeArgs = new Object[]{maxTemp, minTemp};
        text = String.format(locale, "%d°/%d°", Arrays.copyOf(rangeArgs, rangeArgs.length));
        remoteViewsBig.setTextViewText(R.id.tv_max_min_temp, text);

        locale = Locale.getDefault();
        tempArgs = new Object[]{temp};
        text = String.format(locale, "%d°", Arrays.copyOf(tempArgs, tempArgs.length));
        this.getBuilder().setTicker(text);

        // The status-bar icon depends on the rounded current temperature, not on the weather
        // condition.
        this.getBuilder().setSmallIcon(this.getTempIconMapper().getIconRes(temp));
        remoteViews.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        remoteViews.setTextViewText(R.id.tv_weather_text, currentConditionModel.getWeatherDesc());
        remoteViewsBig.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        remoteViewsBig.setTextViewText(R.id.tv_weather_text, currentConditionModel.getWeatherDesc());
        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper2.instance.getThemedIconMax(currentConditionModel.getIconId(),currentConditionModel.isDayTime()));
        remoteViewsBig.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper2.instance.getThemedIconMax(currentConditionModel.getIconId(),currentConditionModel.isDayTime()));
        // At most seven daily entries are considered, and the loop starts at index 1 to skip
        // today, so the expanded view gets up to six rows; a one-day list yields none.
        int count = Math.min(7, dailyForecastModel.getDailyForecasts().size());
        // Removes any children the layout itself declares in this container, so only the rows
        // added below appear.
        remoteViewsBig.removeAllViews(R.id.notification_linear);

        for(int i = 1; i < count; ++i) {
            DailyForecastItemBean dayItem = dailyForecastModel.getDailyForecasts().get(i);
            RemoteViews rvModel = new RemoteViews(this.getPackageName(), R.layout.notification_black_item);
            // The same unit rule as the header applies here, using each day's own high and low.
            if (this.getTempUnit() == 0) {//摄氏
                Locale dayLocale = Locale.getDefault();
                Object[] dayArgs = new Object[]{dayItem.getTempMaxC(), dayItem.getTempMinC()};
                String dayText = String.format(dayLocale, "%d°/%d°", Arrays.copyOf(dayArgs, dayArgs.length));
                rvModel.setTextViewText(R.id.tv_week_temp, dayText);
            }else {
                Locale dayLocale = Locale.getDefault();
                Object[] dayArgs = new Object[]{dayItem.getTempMaxF(), dayItem.getTempMinF()};
                String dayText = String.format(dayLocale, "%d°/%d°", Arrays.copyOf(dayArgs, dayArgs.length));
                rvModel.setTextViewText(R.id.tv_week_temp, dayText);
            }
            TimeUtils instance = TimeUtils.INSTANCE;
            long epochDateMillis = dayItem.getEpochDateMillis();
            TimeZoneBean timeZone = locationModel.getTimeZone();
            // A missing time zone passes null to formatWeek rather than skipping the weekday
            // label.
            rvModel.setTextViewText(R.id.tv_week_day, instance.formatWeek(epochDateMillis, timeZone != null ? timeZone.getTimeZone() : null));
            remoteViewsBig.addView(R.id.notification_linear, rvModel);
            rvModel.setImageViewResource(R.id.img_weekly_icon, WeatherIconMapper2.instance.getThemedIconMin(dayItem.getDayIcon(),true));
            rvModel.setTextViewText(R.id.tv_precip, String.valueOf(dayItem.getPrecipitationProbability()) + "%");
        }

        Notification notification = this.getBuilder().build();
        // 32 is Notification.FLAG_NO_CLEAR, so the user's clear-all action does not remove this
        // notification.
        notification.flags |= 32;
        return notification;
    }
}
