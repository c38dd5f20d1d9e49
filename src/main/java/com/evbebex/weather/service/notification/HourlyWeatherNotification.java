/*
 * Builds the same ongoing notification header as the daily variant (current temperature, today's
 * high/low, location, description and icon in both collapsed and expanded views) but fills the
 * expanded view's row with hourly forecasts instead of days. Only every third hourly entry among
 * the first eighteen is shown, giving at most six columns. Each column has a temperature, an hour
 * label, an optional AM/PM marker, an icon and a precipitation chance. All temperatures follow the
 * unit from getTempUnit, and time labels use the location's time zone when one is present.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.view.View;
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
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.math.MathKt;
import org.jetbrains.annotations.NotNull;

/**
 * 展示实时的天气和每小时的天气
 */

public final class HourlyWeatherNotification extends NotificationProvider {
    public HourlyWeatherNotification(@NotNull Context context, int id, @NotNull String notificationChannelID) {
        super(context, id, notificationChannelID);
    }

    @NotNull
    @Override
    public Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel,@NotNull LocationBean locationModel) {
       // Today's high and low come from the first daily entry; an empty daily list makes Kotlin's
       // first throw NoSuchElementException, even though the hourly data drives the rows.
       DailyForecastItemBean currentDay = CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.notification_black_weather);
        RemoteViews remoteViewsBig = new RemoteViews(this.getPackageName(), R.layout.notification_black_weather_big);
        this.getBuilder().setCustomContentView(remoteViews);
        this.getBuilder().setCustomBigContentView(remoteViewsBig);
        int maxTemp ;
        int minTemp ;
        int temp ;
        // 0 means Celsius and anything else means Fahrenheit; rounding is half up, so 18.5 shows
        // as 19.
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
        String text = String.format(locale, "%d°", Arrays.copyOf(tempArgs, tempArgs.length));
        remoteViews.setTextViewText(R.id.tv_temp, text);

        locale = Locale.getDefault();
        Object[] rangeArgs = new Object[]{maxTemp, minTemp};
        text = String.format(locale, "%d°/%d°", Arrays.copyOf(rangeArgs, rangeArgs.length));
        remoteViews.setTextViewText(R.id.tv_max_min_temp, text);

         // The expanded view repeats the collapsed header text, so both states show identical
         // current values.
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
        // The small icon is picked from the rounded temperature rather than from the weather
        // condition.
        this.getBuilder().setSmallIcon(this.getTempIconMapper().getIconRes(temp));


        remoteViews.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        remoteViews.setTextViewText(R.id.tv_weather_text, currentConditionModel.getWeatherDesc());

        remoteViewsBig.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        remoteViewsBig.setTextViewText(R.id.tv_weather_text, currentConditionModel.getWeatherDesc());
        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper2.instance.getThemedIconMax(currentConditionModel.getIconId(),currentConditionModel.isDayTime()));
        remoteViewsBig.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper2.instance.getThemedIconMax(currentConditionModel.getIconId(),currentConditionModel.isDayTime()));
        // Removes any children the layout declares in this container, so only the hourly columns
        // added below remain.
        remoteViewsBig.removeAllViews(R.id.notification_linear);
        // Iterating by hand keeps a running index alongside each item, and the position filter
        // below depends on that index.
        Iterator iterator = hourlyForecastModels.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {

                break;
            }

            Object item = iterator.next();
            int position = index++;
            // The index turns negative only if the int counter wraps after Integer.MAX_VALUE
            // items; Kotlin's throwIndexOverflow then raises ArithmeticException.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            HourlyForecastBean bean = (HourlyForecastBean)item;
            // Only positions 0, 3, 6, 9, 12 and 15 pass. Shorter lists give fewer columns; for
            // example, 10 entries give four (0, 3, 6, 9). The loop still walks the whole list past
            // position 15.
            if (CollectionsKt.contains(RangesKt.step((IntProgression)RangesKt.until(0, 18), 3), position)) {//只显示6个小时
                RemoteViews rv = new RemoteViews(this.getPackageName(), R.layout.notification_black_hourly_item);
                if (this.getTempUnit() == 0) {//摄氏
                    Locale hourLocale = Locale.getDefault();
                    // roundToInt rounds half up like Math.round, so 7.5 becomes 8, and it throws
                    // IllegalArgumentException on NaN.
                    Object[] hourArgs = new Object[]{MathKt.roundToInt(bean.getTempC())};
                    String hourText = String.format(hourLocale, "%d°", Arrays.copyOf(hourArgs, hourArgs.length));
                    rv.setTextViewText(R.id.tv_hourly_temp, hourText);

                }else {
                    Locale hourLocale = Locale.getDefault();
                    Object[] hourArgs = new Object[]{MathKt.roundToInt(bean.getTempF())};
                    String hourText = String.format(hourLocale, "%d°", Arrays.copyOf(hourArgs, hourArgs.length));
                    rv.setTextViewText(R.id.tv_hourly_temp, hourText);
                }
                TimeUtils instance = TimeUtils.INSTANCE;
                long epochDateMillies = bean.getEpochDateMillies();
                TimeZoneBean timeZone = locationModel.getTimeZone();
               String format = instance.formatHour(epochDateMillies, timeZone != null ? timeZone.getTimeZone() : null);
                rv.setTextViewText(R.id.tv_hourly_time, format);
                // With 12-hour time the AM/PM label is filled and made visible; otherwise GONE
                // hides it so it takes no space in the column.
                if (TimeUtils.INSTANCE.is12HourFormat()) {
                    TimeUtils instance2 = TimeUtils.INSTANCE;
                    long epochDateMillies2 = bean.getEpochDateMillies();
                    TimeZoneBean timeZone2 = locationModel.getTimeZone();
                    String ampmFormat = instance2.formatAmPm(epochDateMillies2, timeZone2 != null ? timeZone2.getTimeZone() : null);
                    rv.setTextViewText(R.id.tv_hourly_am, ampmFormat);
                    rv.setViewVisibility(R.id.tv_hourly_am, View.VISIBLE);
                } else {
                    rv.setViewVisibility(R.id.tv_hourly_am, View.GONE);
                }
                remoteViewsBig.addView(R.id.notification_linear, rv);
                rv.setImageViewResource(R.id.img_hourly_icon, WeatherIconMapper2.instance.getThemedIconMin(bean.getWeatherIcon(),true));
                rv.setTextViewText(R.id.tv_precip, String.valueOf(bean.getPrecipitationProbability()) + "%");
            }
        }

        Notification notification = this.getBuilder().build();
        // 32 is Notification.FLAG_NO_CLEAR, which keeps the notification in place through the
        // user's clear-all action.
        notification.flags |= 32;
        return notification;
    }
}
