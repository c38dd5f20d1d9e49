/*
 * Builds the persistent weather notification from the current conditions and the first daily
 * forecast entry. It fills a custom layout with the current, high and low temperatures in the unit
 * chosen in app settings, plus the location name, a themed condition icon and the description. The
 * base class creates its builder once per provider and reuses it, so each call reconfigures that
 * same builder before building.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NormalNotificationProvider extends NotificationProvider {
    public NormalNotificationProvider(@NotNull Context context, int id, @NotNull String notificationChannelID) {
        super(context, id, notificationChannelID);
    }

    @NotNull
    @Override
    public Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel, @NotNull LocationBean locationModel) {
        int tempValue;
        // The first entry is treated as today. An empty forecast list makes get(0) throw
        // IndexOutOfBoundsException before any view is built.
        DailyForecastItemBean todayForecast = dailyForecastModel.getDailyForecasts().get(0);
        // 0 means Celsius
        if (getTempUnit() == 0) {
            // Math.round rounds half up, so 21.5 shows as 22 and -2.5 shows as -2. The same
            // rounded value later picks the small icon.
            tempValue = Math.round(currentConditionModel.getTempC());
        } else {
            tempValue = Math.round(currentConditionModel.getTempF());
        }
        int maxTemp = getTempUnit() == 0 ? todayForecast.getTempMaxC() : todayForecast.getTempMaxF();
        String maxTempValue = maxTemp + "°";
        int minTemp = getTempUnit() == 0 ? todayForecast.getTempMinC() : todayForecast.getTempMinF();
        // The slash is part of the min text, so the two fields read as "25°/14°" when shown side
        // by side.
        String minTempValue = "/" + minTemp + "°";
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.notification_weather_normal);
        remoteViews.setTextViewText(R.id.tv_temp_max, maxTempValue);
        remoteViews.setTextViewText(R.id.tv_temp_min, minTempValue);
        remoteViews.setTextViewText(R.id.tv_temp, tempValue + "°");
        remoteViews.setTextViewText(R.id.tv_weather_location, locationModel.getLocationName());
        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper2.instance.getThemedIconMax(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        remoteViews.setTextViewText(R.id.tv_weather_desc, currentConditionModel.getWeatherDesc());
        // The status-bar icon is chosen from the rounded current temperature, not from the weather
        // condition.
        getBuilder().setSmallIcon(getTempIconMapper().getIconRes(tempValue));
        getBuilder().setCustomContentView(remoteViews);
        getBuilder().setContent(remoteViews);
        Notification notification = getBuilder().build();
        // The flag is set on the built object, so only this returned notification resists being
        // cleared by the user.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }
}
