/*
 * Turns a notification style number into its provider: 1 hourly weather, 2 hourly chart, 3 colour
 * weather, 4 daily weather, and any other value the normal provider, with a new instance on each
 * call.
 */
package com.evbebex.weather.service.notification;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class NotificationProviderFactory {
    /**
     * Single shared factory; the private constructor blocks other instances.
     */
    public static final NotificationProviderFactory INSTANCE = new NotificationProviderFactory();

    private NotificationProviderFactory() {
    }
    @NotNull
    public final NotificationProvider createProvider(@NotNull Context context, int type, @NotNull String channelID) {
        // The style number is also passed on as the provider's id.
        switch(type) {
            case 1:
                return new HourlyWeatherNotification(context, type, channelID);
            case 2:
                return new NotificationHourlyChartProvider(context, type, channelID);
            case 3:
                return new NotificationColorWeatherProvider(context, type, channelID);
            case 4:
                return new DailyWeatherNotification(context, type, channelID);
            default:
                return new NormalNotificationProvider(context, type, channelID);
        }
    }
}
