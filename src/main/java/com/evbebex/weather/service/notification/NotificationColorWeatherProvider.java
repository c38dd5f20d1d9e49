/*
 * Builds the colour-themed weather notification from the current conditions, the daily forecast
 * list and the location. provideNotification fills a compact and an expanded RemoteViews with the
 * same temperature, location, description, icon and background, then appends up to six later days
 * to the expanded layout only. The background drawable comes from getNotifyBackgroundRes, fed with
 * the icon index that WeatherIconMapper2 derives from the condition's icon id and day flag. The
 * daily list must hold at least one entry, since its first item supplies today's high and low.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;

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

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Locale;

/**
 * 彩色天气通知栏
 */
public final class NotificationColorWeatherProvider extends NotificationProvider {

    /**
     * Maps an icon index to a background drawable: 1 gives the night-clear image, 2 to 7 the
     * cloudy one, 8 and 9 fog, 10 haze, 11 and 13 rain, 12 snow, and any other value, including 0
     * and negatives, the clear image.
     */
    @DrawableRes
    public final int getNotifyBackgroundRes(int iconId) {
        switch (iconId) {
            case 1:
                return R.drawable.notify_color_bg_n_clear;
            case 2:
                return R.drawable.notify_color_bg_cloudy;
            case 3:
                return R.drawable.notify_color_bg_cloudy;
            case 4:
                return R.drawable.notify_color_bg_cloudy;
            case 5:
                return R.drawable.notify_color_bg_cloudy;
            case 6:
                return R.drawable.notify_color_bg_cloudy;
            case 7:
                return R.drawable.notify_color_bg_cloudy;
            case 8:
                return R.drawable.notify_color_bg_fog;
            case 9:
                return R.drawable.notify_color_bg_fog;
            case 10:
                return R.drawable.notify_color_bg_haze;
            case 11:
                return R.drawable.notify_color_bg_rain;
            case 12:
                return R.drawable.notify_color_bg_snow;
            case 13:
                return R.drawable.notify_color_bg_rain;
            default:
                return R.drawable.notify_color_bg_clear;

        }
    }

    public NotificationColorWeatherProvider(@NotNull Context context, int id, @NotNull String notificationChannelID) {
        super(context, id, notificationChannelID);
    }

    @Override
    @NotNull
    public Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel, @NotNull LocationBean locationModel) {

        int temp = 0;
        int max = 0;
        int min = 0;
        // CollectionsKt.first throws NoSuchElementException when the daily list is empty, so at
        // least one day is needed before anything is drawn.
        DailyForecastItemBean todayDailyForecast = CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_color_weather);
        RemoteViews bigRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_color_weather_big);

        getBuilder().setCustomContentView(remoteViews);
        getBuilder().setCustomBigContentView(bigRemoteViews);
        // Unit 0 selects Celsius and any other value Fahrenheit. The current temperature is
        // rounded to the nearest whole degree with halves going up, so 21.5 shows as 22 and -2.5
        // as -2, while the daily high and low are used as given.
        if (getTempUnit() == 0) {
            temp = Math.round(currentConditionModel.getTempC());
            max = todayDailyForecast.getTempMaxC();
            min = todayDailyForecast.getTempMinC();

        } else {
            temp = Math.round(currentConditionModel.getTempF());
            max = todayDailyForecast.getTempMaxF();
            min = todayDailyForecast.getTempMinF();
        }

        // Compact and expanded layouts get identical header text; the range string puts the high
        // first, so 25 and 14 give "25°/14°".
        remoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        remoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", max, min));

        bigRemoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        bigRemoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", max, min));

        // The ticker repeats the rounded temperature, and the status-bar icon is chosen from that
        // same number rather than from the weather condition.
        getBuilder().setTicker(String.format(Locale.getDefault(), "%d°", temp));
        getBuilder().setSmallIcon(getTempIconMapper().getIconRes(temp));

        remoteViews.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        remoteViews.setTextViewText(R.id.tv_weather_text, currentConditionModel.getWeatherDesc());

        bigRemoteViews.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        bigRemoteViews.setTextViewText(R.id.tv_weather_text, currentConditionModel.getWeatherDesc());

        // The large themed icon depends on both the condition icon id and whether it is daytime,
        // so one id can draw a different image by day and by night.
        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper2.instance.getThemedIconMax(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        bigRemoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper2.instance.getThemedIconMax(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));

        // The background is chosen in two steps: WeatherIconMapper2 reduces the icon id and day
        // flag to an index, and getNotifyBackgroundRes turns that index into a drawable; both
        // layouts receive the same image.
        bigRemoteViews.setImageViewResource(R.id.img_bg, getNotifyBackgroundRes(WeatherIconMapper2.instance.getIconIndex(currentConditionModel.getIconId(), currentConditionModel.isDayTime())));
        remoteViews.setImageViewResource(R.id.img_bg, getNotifyBackgroundRes(WeatherIconMapper2.instance.getIconIndex(currentConditionModel.getIconId(), currentConditionModel.isDayTime())));
        /**
         * 每日天气预报
         */
        int forecastSize = Math.min(7, dailyForecastModel.getDailyForecasts().size());
        // Clears the row container before rows are appended, so only the day rows built below
        // appear in it.
        bigRemoteViews.removeAllViews(R.id.notification_linear);
        // Starting at 1 skips today, which the header already shows; with the cap of 7, a ten-day
        // list gives rows for indices 1 to 6, a three-day list rows for 1 and 2, and a one-day
        // list none.
        for (int i = 1; i < forecastSize; i++) {
            DailyForecastItemBean item = dailyForecastModel.getDailyForecasts().get(i);
            RemoteViews weeklyRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_color_item);
            // Here unit 1 selects Fahrenheit and every other value Celsius, the reverse test of
            // the header branch above.
            if (getTempUnit() == 1) {
                weeklyRemoteViews.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", (item.getTempMaxF()), (item.getTempMinF())));
            } else {
                weeklyRemoteViews.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", (item.getTempMaxC()), (item.getTempMinC())));
            }
            TimeZoneBean timeZone = locationModel.getTimeZone();
            // The weekday name is formatted in the location's time zone; when the location has
            // none, null is passed on to TimeUtils.formatWeek.
            weeklyRemoteViews.setTextViewText(R.id.tv_week_day, TimeUtils.INSTANCE.formatWeek(item.getEpochDateMillis(), timeZone != null ? timeZone.getTimeZone() : null));
            // Day rows always use the daytime variant of the small themed icon, taken from the day
            // icon.
            weeklyRemoteViews.setImageViewResource(R.id.img_weekly_icon, WeatherIconMapper2.instance.getThemedIconMin(item.getDayIcon(), true));
            // Precipitation probability is shown as the number followed by a percent sign, so 40
            // gives "40%".
            weeklyRemoteViews.setTextViewText(R.id.tv_precip, String.valueOf(item.getPrecipitationProbability()) + "%");
            bigRemoteViews.addView(R.id.notification_linear, weeklyRemoteViews);
        }

        Notification notification = getBuilder().build();
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }
}
