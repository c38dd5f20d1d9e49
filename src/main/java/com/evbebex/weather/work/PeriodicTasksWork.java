package com.evbebex.weather.work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Build;

import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.App;
import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.curve.NetworkChecker;
import com.evbebex.weather.di.component.AppComponent;
import com.evbebex.weather.location.AndroidLocateObservable;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u0000 \u00142\u00020\u0001:\u0002\u0014\u0015B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\r\u001a\u00020\u000eH\u0017J\b\u0010\u000f\u001a\u00020\u0010H\u0002J\u0012\u0010\u0011\u001a\u00020\u00102\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0002R\u001e\u0010\u0007\u001a\u00020\b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\f\u00a8\u0006\u0016"}, d2 = {"Lcom/evbebex/weather/work/PeriodicTasksWork;", "Landroidx/work/Worker;", "context", "Landroid/content/Context;", "workerParams", "Landroidx/work/WorkerParameters;", "(Landroid/content/Context;Landroidx/work/WorkerParameters;)V", "repository", "Lcom/evbebex/weather/repository/WeatherApiRepository;", "getRepository", "()Lcom/evbebex/weather/repository/WeatherApiRepository;", "setRepository", "(Lcom/evbebex/weather/repository/WeatherApiRepository;)V", "doWork", "Landroidx/work/ListenableWorker$Result;", "requestAlert", "", "showAlertNotification", "dataHolder", "Lcom/evbebex/weather/work/PeriodicTasksWork$DataHolder;", "Companion", "DataHolder", "app_release"}, k = 1, mv = {1, 1, 15})
public final class PeriodicTasksWork extends Worker {
    
    private static String alertChannelId = "WEATHER ALERT";
    
    private static int alertNotificationId = 51;
    public static final com.evbebex.weather.work.PeriodicTasksWork.Companion Companion = new com.evbebex.weather.work.PeriodicTasksWork.Companion();
    @Inject()
    @NotNull()
    public WeatherApiRepository repository;
    
    @NotNull()
    @WorkerThread()
    @java.lang.Override()
    public androidx.work.ListenableWorker.Result doWork() {
        AppComponent appComponent = App.Companion.getInstance().getAppComponent();
        if (appComponent != null) {
            appComponent.inject(this);
        }
        try {
            loadAlertData();
        } catch (Exception | OutOfMemoryError e) {
            // a failed alert check still counts as a successful run
        }
        return ListenableWorker.Result.success();
    }
    
    /**
     * Resolves a location key (stored, located, or fallback) and shows the alert for it.
     */
    private final void loadAlertData() {
        String locationKey = AppSettings.INSTANCE.getLastLocalKey();
        if (locationKey == null) {
            try {
                Context context = getApplicationContext();
                locationKey = new AndroidLocateObservable(context)
                        .flatMap(new Function<Location, ObservableSource<? extends LocationBean>>() {
                    @Override
                    @NotNull
                    public final Observable<LocationBean> apply(@NotNull Location location) {
                        return getRepository().requestLocationInfoByGeo(
                                (float) location.getLatitude(), (float) location.getLongitude(), false,
                                !NetworkChecker.INSTANCE.isNetworkConnected(getApplicationContext()));
                    }
                }).blockingFirst().getKey();
            } catch (Exception e) {
                // locating failed, fall back to the stored location below
            }
        }
        if (locationKey == null) {
            locationKey = AppSettings.INSTANCE.getSelectedLocalKey();
        }
        if (locationKey != null) {
            Observable<LocationBean> locationSource = repository.requestLocationKey(locationKey)
                    .onErrorResumeNext(Observable.<LocationBean>empty());
            Observable<AlertBean> alertSource = repository.requestAlert(locationKey)
                    .filter(AlertDataFilter.INSTANCE).map(AlertDataMapper.INSTANCE).cache();
            Observable.zip(locationSource,
                    alertSource,
                    AlertLocationZipper.INSTANCE)
                    .switchIfEmpty(alertSource.map(new Function<AlertBean, DataHolder>() {
                @Override
                public final DataHolder apply(@NotNull AlertBean alert) {
                    return new DataHolder(alert, null);
                }
            }))
                    .blockingSubscribe(new Consumer<DataHolder>() {
                @Override
                public final void accept(DataHolder dataHolder) {
                    showAlertNotification(dataHolder);
                }
            });
        }
    }
    
    private final void showAlertNotification(com.evbebex.weather.work.PeriodicTasksWork.DataHolder dataHolder) {
        if (dataHolder == null) {
            return;
        }
        AlertBean alert = dataHolder.getAlertModel();
        LocationBean location = dataHolder.getLocationModel();
        // the same alert is only shown once
        if (App.Companion.getInstance().getPreferences().getInt("last_alert_id", -1) == alert.getAlertID()) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackCustomEvent("\u663e\u793aalert\u901a\u77e5");
        App.Companion.getInstance().getPreferences().edit().putInt("last_alert_id", alert.getAlertID()).apply();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), alertChannelId);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL).setOnlyAlertOnce(true).setDefaults(0).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL).setNumber(1).setAutoCancel(true).setTicker(alert.getDescriptionString())
                .setContentTitle(alert.getDescriptionString());
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.ic_notification_alert);
        if (location != null) {
            builder.setContentText(location.getLocationName() + ", " + location.getCountryName());
        }
        MainActivity.Companion companion = MainActivity.Companion;
        Context context = getApplicationContext();
        builder.setContentIntent(companion.createPendingIntent(context, "ACTION_ALERT_NOTIFCATION"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(alertChannelId, "Weather alert", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationManagerCompat.from(getApplicationContext()).notify(alertNotificationId, builder.build());
    }
    
    @NotNull()
    public final WeatherApiRepository getRepository() {
        return repository;
    }
    
    public final void setRepository(@NotNull()
    WeatherApiRepository repository) {
        this.repository = repository;
    }
    
    public PeriodicTasksWork(@NotNull()
    android.content.Context context, @NotNull()
    androidx.work.WorkerParameters workerParams) {
        super(context, workerParams);
    }
    
    public static final class DataHolder {
        @NotNull()
        private final com.evbebex.weatherapi.alerts.AlertBean alertModel;
        @Nullable()
        private final com.evbebex.weatherapi.locations.LocationBean locationModel;
        
        public DataHolder(@NotNull()
        com.evbebex.weatherapi.alerts.AlertBean alertModel, @Nullable()
        com.evbebex.weatherapi.locations.LocationBean locationModel) {
            super();
            this.alertModel = alertModel;
            this.locationModel = locationModel;
        }
        
        @NotNull()
        public final com.evbebex.weatherapi.alerts.AlertBean getAlertModel() {
            return alertModel;
        }
        
        @Nullable()
        public final com.evbebex.weatherapi.locations.LocationBean getLocationModel() {
            return locationModel;
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
