/*
 * Abstract base for weather notifications. It holds the context, notification id, channel ID, a
 * temperature icon mapper and a lazily created NotificationCompat.Builder that subclasses fill in
 * through provideNotification. The constructor configures the builder once: a tap opens
 * MainActivity with a notification action, priority is max, sound and vibration are null,
 * auto-cancel is off and defaults are cleared. Because the builder lives as long as the provider,
 * anything set in one provideNotification call carries over to later calls on the same instance.
 * The temperature unit is read from settings on each call.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.curve.TempIconMapper;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class NotificationProvider {
    private final Context context;
    private final int id;
    private final String notificationChannelID;
    private final TempIconMapper tempIconMapper;
    private final Lazy builder$delegate;
    private final Lazy packageName$delegate;

    /**
     * Implementations set their content on the shared builder, whose constructor settings are
     * already in place, and return the built notification.
     */
    @NotNull
    public abstract Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel, @NotNull LocationBean locationModel);

    @NotNull
    protected final Context getContext() {
        return this.context;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getNotificationChannelID() {
        return this.notificationChannelID;
    }

    /**
     * Read on every call rather than cached, so a unit change in settings shows up in the next
     * notification. The subclass treats 0 as Celsius.
     */
    protected final int getTempUnit() {
        return AppSettings.INSTANCE.getTempUnitType();
    }

    @NotNull
    protected final TempIconMapper getTempIconMapper() {
        return this.tempIconMapper;
    }

    @NotNull
    protected final NotificationCompat.Builder getBuilder() {
        // The first call creates the builder. Every later call returns that same instance.
        Lazy delegate = this.builder$delegate;
        return (NotificationCompat.Builder)delegate.getValue();
    }

    @NotNull
    protected final String getPackageName() {
        // Resolved from the context on first use and reused afterwards.
        Lazy delegate = this.packageName$delegate;
        return (String)delegate.getValue();
    }

    protected NotificationProvider(@NotNull Context context, int id, @NotNull String notificationChannelID) {
        this.context = context;
        this.id = id;
        this.notificationChannelID = notificationChannelID;
        this.tempIconMapper = new TempIconMapper();
        // The lazy builder reads context and the channel ID when it is created, so those fields
        // must be assigned before the first getBuilder call below.
        this.builder$delegate = LazyKt.lazy((Function0)(new Function0<NotificationCompat.Builder>() {
            @NotNull
            @Override
            public final NotificationCompat.Builder invoke() {
                return (new NotificationCompat.Builder(NotificationProvider.this.getContext(), NotificationProvider.this.getNotificationChannelID()));
            }
        }));
        this.packageName$delegate = LazyKt.lazy((Function0)(new Function0<String>() {
            @Override
            public final String invoke() {
                return NotificationProvider.this.getContext().getPackageName();
            }
        }));
        Intent intent = MainActivity.Companion.createIntent(this.context, "ACTION_NOTIFICATION");
        // NEW_TASK | CLEAR_TOP | SINGLE_TOP
        intent.addFlags(872415232);
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent has its
        // extras replaced rather than duplicated. FLAG_IMMUTABLE stops the sender from altering
        // the intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        this.getBuilder().setPriority(NotificationCompat.PRIORITY_MAX);
        this.getBuilder().setContentIntent(contentIntent);
        // A null sound, null vibration and zero defaults keep the builder from adding audio or
        // vibration, even at max priority.
        this.getBuilder().setSound((Uri)null);
        this.getBuilder().setVibrate((long[])null);
        // Tapping the notification opens the app but leaves the notification shown.
        this.getBuilder().setAutoCancel(false);
        this.getBuilder().setDefaults(0);
    }
}
