/*
 * Schedules the app's background weather work through WorkManager and sends weather data to the
 * home-screen widgets. requestUpdate throttles callers with the shared lastRequestTime. It then
 * either replays stored data through updateWidgetsFromCache or enqueues a one-off RemoteUpdateWork
 * and replaces the 30-minute periodic one. Other methods schedule hourly LocationPushWork and the
 * 15-minute PeriodicTasksWork. pushWeatherData writes fresh results into WeatherStore before
 * redrawing, and updateWidgetsFromCache later redraws from that same store. Widget redraws are
 * skipped unless hasAnyWidget finds a placed instance of one of nine widget classes.
 */
package com.evbebex.weather.work;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.evbebex.weather.App;
import com.evbebex.weather.WeatherStore;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.CWeatherWidget21;
import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.NormalWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class WeatherWorkScheduler {
    
    /**
     * These strings identify work in WorkManager: a unique name makes repeated enqueues act as one
     * chain, and the REPLACE or KEEP policy decides whether the new request wins. Changing a value
     * leaves work already enqueued under the old value in place.
     */
    @NotNull()
    private static java.lang.String periodicUpdateTag = "WORK_TAG_PRIODIC_UPDATE";
    
    @NotNull()
    private static java.lang.String locationPushTag = "WORK_TAG_LOCATION_PUSH";
    
    @NotNull()
    private static java.lang.String periodicTaskTag = "WORK_TAG_PERDIC_TAST";
    
    @NotNull()
    private static java.lang.String uniqueUpdateName = "WORK_UNIQUE_UPDATE_NAME";
    
    @NotNull()
    private static java.lang.String periodicCheckTaskName = "WORK_UNIQUE_PERIODIC_CHECK_TAST";
    
    @NotNull()
    private static java.lang.String periodicTaskUniqueName = "WORK_UNIQUE_PERIODIC_PERDIC_TAST";
    
    @NotNull()
    private static java.lang.String locationPushUniqueName = "WORK_UNIQUE_PERIODIC_LOCATION_PUSH";
    
    @NotNull()
    private static java.lang.String briefUniqueName = "WORK_UNIQUE_PERIODIC_BRIEF";
    /**
     * This is the only instance, because the constructor is private, and all scheduler state is
     * held in static fields.
     */
    public static final com.evbebex.weather.work.WeatherWorkScheduler INSTANCE = new WeatherWorkScheduler();
    /**
     * Wall-clock milliseconds of the last request that passed every check. It starts at 0, so the
     * first call in a process is never throttled or served from cache.
     */
    private static long lastRequestTime;
    
    /**
     * Enqueues a one-off remote update and reschedules the periodic one. Within 30 minutes of the
     * last request, a cached request only pushes the stored data to the widgets.
     */
    public final void requestUpdate(boolean withData, boolean useCache) {
        // Calls within one second of the last accepted request are dropped entirely. For example,
        // a second call 400 ms later does nothing, not even the cache replay.
        if (System.currentTimeMillis() - lastRequestTime <= 1000) {
            return;
        }
        // The cache is replayed only when both flags are true and no more than 1,800,000 ms (30
        // minutes) have passed. For example, 10 minutes after a fetch the widgets are redrawn from
        // WeatherStore and nothing is enqueued. lastRequestTime is not moved, so the window still
        // counts from the real fetch.
        if (useCache && withData && System.currentTimeMillis() - lastRequestTime <= TimeUnit.MINUTES.toMillis(30L)) {
            updateWidgetsFromCache(App.Companion.getInstance());
            return;
        }
        // With the notification off and no widget placed, no work is scheduled and lastRequestTime
        // keeps its old value.
        if (!shouldRefresh(App.Companion.getInstance())) {
            return;
        }
        // The time is stamped only after the checks pass, so throttled or skipped calls do not
        // push the one-second or 30-minute window forward.
        lastRequestTime = System.currentTimeMillis();
        // Cancels any pending one-off update under the same unique name before the new request is
        // queued.
        WorkManager.getInstance().cancelUniqueWork(uniqueUpdateName);
        // withData travels as the "data" input. A failed run retries with exponential backoff
        // starting at 120,000 ms (2 minutes), and the zero initial delay lets it start as soon as
        // WorkManager allows.
        OneTimeWorkRequest updateRequest = new OneTimeWorkRequest.Builder(RemoteUpdateWork.class)
                .setInputData(new Data.Builder().putBoolean("data", withData).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 120000L, TimeUnit.MILLISECONDS)
                .setInitialDelay(0L, TimeUnit.MILLISECONDS).build();
        WorkManager.getInstance().beginUniqueWork(uniqueUpdateName, ExistingWorkPolicy.REPLACE, updateRequest).enqueue();
        // Failures while building or enqueuing the periodic request are swallowed, including
        // OutOfMemoryError. The one-off update is already enqueued at that point.
        try {
            Constraints.Builder constraintsBuilder = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED);
            // Interval 1,800,000 ms (30 minutes) with a 300,000 ms flex, so each run falls in the
            // last 5 minutes of its period and only with a network. Its input sets data=false and
            // periodic=true, while the one-off request carries only data.
            PeriodicWorkRequest periodicRequest = new PeriodicWorkRequest.Builder(RemoteUpdateWork.class,
                    1800000L, TimeUnit.MILLISECONDS, 300000L, TimeUnit.MILLISECONDS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                    .setConstraints(constraintsBuilder.build())
                    .setInputData(new Data.Builder().putBoolean("data", false).putBoolean("periodic", true).build())
                    .addTag(periodicUpdateTag).build();
            // REPLACE discards the existing periodic request, so each accepted requestUpdate
            // restarts the periodic schedule.
            WorkManager.getInstance().enqueueUniquePeriodicWork(periodicTaskUniqueName,
                    ExistingPeriodicWorkPolicy.REPLACE, periodicRequest);
        } catch (Exception | OutOfMemoryError e) {
            // scheduling failures are ignored
        }
    }
    
    /**
     * Applies the defaults withData = true and useCache = false for the bits set in defaultsMask.
     */
    public static void requestUpdate(com.evbebex.weather.work.WeatherWorkScheduler scheduler, boolean withData, boolean useCache, int defaultsMask, java.lang.Object marker) {
        // Bit 1 forces withData to true and bit 2 forces useCache to false. For example, mask 3
        // with (false, true) calls requestUpdate(true, false), and mask 0 passes both arguments
        // through. The marker argument is not read.
        scheduler.requestUpdate((defaultsMask & 1) != 0 ? true : withData, (defaultsMask & 2) != 0 ? false : useCache);
    }
    
    public final void scheduleLocationPush() {
        try {
            long interval = TimeUnit.HOURS.toMillis(1L);
            Constraints.Builder constraintsBuilder = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED);
            // The flex equals the one-hour interval, so a run may fall anywhere in each hour, and
            // only with a network.
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(LocationPushWork.class,
                    interval, TimeUnit.MILLISECONDS, interval, TimeUnit.MILLISECONDS)
                    .setConstraints(constraintsBuilder.build()).addTag(locationPushTag).build();
            // KEEP leaves an already scheduled chain untouched, so calling this again does not
            // reset its timing.
            WorkManager.getInstance().enqueueUniquePeriodicWork(locationPushUniqueName,
                    ExistingPeriodicWorkPolicy.KEEP, request);
        } catch (Exception | OutOfMemoryError e) {
            // scheduling failures are ignored
        }
    }
    
    public final void schedulePeriodicTasks() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // Interval 900,000 ms (15 minutes) with a 300,000 ms flex, and only with a network.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicTasksWork.class,
                900000L, TimeUnit.MILLISECONDS, 300000L, TimeUnit.MILLISECONDS)
                .setConstraints(constraints).addTag(periodicTaskTag).build();
        // REPLACE restarts this chain on every call. Unlike the other scheduling methods,
        // exceptions from WorkManager reach the caller here.
        WorkManager.getInstance().enqueueUniquePeriodicWork(periodicCheckTaskName,
                ExistingPeriodicWorkPolicy.REPLACE, request);
    }
    
    public final void cancelAll(@NotNull()
    android.content.Context context) {
        // Cancels all unfinished work in WorkManager, including work this class did not schedule.
        WorkManager.getInstance().cancelAllWork();
    }
    
    private final boolean hasWidgetInstances(android.content.Context context, java.lang.Class<?> widgetClass) {
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, widgetClass));
        // AppWidgetManager returns the ids placed for that provider class, so an empty array means
        // none is on the home screen.
        return appWidgetIds.length != 0;
    }
    
    private final void updateWidgets(android.content.Context context, com.evbebex.weatherapi.current.CurrentConditionBean currentCondition, com.evbebex.weatherapi.forecast.DailyForecastsBean dailyForecast, java.util.List<com.evbebex.weatherapi.forecast.HourlyForecastBean> hourlyForecasts, com.evbebex.weatherapi.locations.LocationBean location) {
        // One check covers all the calls below, so nothing is rendered when no widget is placed.
        if (!hasAnyWidget(context)) {
            return;
        }
        CWeatherWidget21.updater.updateAllWidgets(context, currentCondition, dailyForecast, location);
        CWeatherWidget41.Companion.updateWidget(context, currentCondition, dailyForecast, location);
        CWeatherWidget42.Companion.updateWidget(context, currentCondition, dailyForecast, location);
        NormalWeatherWidget42.Companion.updateAllWidgets(context, currentCondition, dailyForecast, location);
        WeatherDailyWidget.Companion.updateWidget(context, currentCondition, dailyForecast, location);
        WeatherTransparentDailyWidget.COMPANION.updateAllWidgets(context, currentCondition, dailyForecast, location);
        ClockSenseWidget.companion.renderAllWidgets(context, currentCondition, dailyForecast, location);
        AppolloWidget.updater.updateWidgets(context, currentCondition, dailyForecast, location);
        // Only HourlyChartWidget receives the hourly forecasts; every other widget gets the same
        // current, daily and location data.
        HourlyChartWidget.Companion.updateWidget(context, currentCondition, hourlyForecasts, dailyForecast, location);
    }
    
    public final void pushWeatherData(@NotNull()
    android.content.Context context, @NotNull()
    com.evbebex.weatherapi.current.CurrentConditionBean conditionModel, @NotNull()
    java.util.List<com.evbebex.weatherapi.forecast.HourlyForecastBean> hourlyModels, @NotNull()
    com.evbebex.weatherapi.forecast.DailyForecastsBean dailyForecastModel, @NotNull()
    com.evbebex.weatherapi.locations.LocationBean locationModel) {
        // The store writes come before the redraw, so a later updateWidgetsFromCache sees these
        // same values. Each value is wrapped as a successful Resource, which that method unwraps
        // through getData.
        WeatherStore.INSTANCE.setCurrentCondition(Resource.Companion.success(conditionModel));
        WeatherStore.INSTANCE.setHourlyForecasts(Resource.Companion.success(hourlyModels));
        WeatherStore.INSTANCE.setDailyForecasts(Resource.Companion.success(dailyForecastModel));
        WeatherStore.INSTANCE.setLocation(locationModel);
        updateWidgets(context, conditionModel, dailyForecastModel, hourlyModels, locationModel);
        // NotificationService refreshes the notification only when the notification is turned on
        // in AppSettings.
        if (AppSettings.INSTANCE.isNotificationOpen()) {
            NotificationService.Companion.refreshNotification(context);
        }
    }
    
    /**
     * These getters return the same static strings used when enqueuing, so work looked up by these
     * values matches what this class scheduled.
     */
    @NotNull()
    public final java.lang.String getPeriodicUpdateTag() {
        return periodicUpdateTag;
    }
    
    @NotNull()
    public final java.lang.String getLocationPushTag() {
        return locationPushTag;
    }
    
    @NotNull()
    public final java.lang.String getPeriodicTaskTag() {
        return periodicTaskTag;
    }
    
    @NotNull()
    public final java.lang.String getUniqueUpdateName() {
        return uniqueUpdateName;
    }
    
    @NotNull()
    public final java.lang.String getPeriodicCheckTaskName() {
        return periodicCheckTaskName;
    }
    
    @NotNull()
    public final java.lang.String getPeriodicTaskUniqueName() {
        return periodicTaskUniqueName;
    }
    
    @NotNull()
    public final java.lang.String getLocationPushUniqueName() {
        return locationPushUniqueName;
    }
    
    @NotNull()
    public final java.lang.String getBriefUniqueName() {
        return briefUniqueName;
    }
    
    /**
     * Pushes the stored weather data to the widgets when all of it is available.
     */
    public final void updateWidgetsFromCache(@NotNull()
    android.content.Context context) {
        // Each stored Resource may be missing or may hold null data. Both cases become null below.
        LocationBean location = WeatherStore.INSTANCE.getLocation();
        Resource<CurrentConditionBean> currentResource = WeatherStore.INSTANCE.getCurrentCondition();
        CurrentConditionBean currentCondition;
        if (currentResource != null) {
            currentCondition = currentResource.getData();
        } else {
            currentCondition = null;
        }
        Resource<DailyForecastsBean> dailyResource = WeatherStore.INSTANCE.getDailyForecasts();
        DailyForecastsBean dailyForecast;
        if (dailyResource != null) {
            dailyForecast = dailyResource.getData();
        } else {
            dailyForecast = null;
        }
        Resource<List<HourlyForecastBean>> hourlyResource = WeatherStore.INSTANCE.getHourlyForecasts();
        List<HourlyForecastBean> hourlyForecasts;
        if (hourlyResource != null) {
            hourlyForecasts = hourlyResource.getData();
        } else {
            hourlyForecasts = null;
        }
        // Redraws happen only when all four values are present. For example, with a stored
        // location but no hourly forecasts nothing happens, and the caller gets no sign of it.
        if (currentCondition != null && dailyForecast != null && location != null && hourlyForecasts != null) {
            updateWidgets(context, currentCondition, dailyForecast, hourlyForecasts, location);
        }
    }
    
    public final boolean hasAnyWidget(@NotNull()
    android.content.Context context) {
        // This list must cover every class drawn in updateWidgets, or a widget type that is the
        // only one placed would never be redrawn.
        ArrayList<Class<?>> widgets = new ArrayList<>();
        widgets.add(CWeatherWidget21.class);
        widgets.add(CWeatherWidget41.class);
        widgets.add(CWeatherWidget42.class);
        widgets.add(WeatherTransparentDailyWidget.class);
        widgets.add(NormalWeatherWidget42.class);
        widgets.add(WeatherDailyWidget.class);
        widgets.add(ClockSenseWidget.class);
        widgets.add(AppolloWidget.class);
        widgets.add(HourlyChartWidget.class);
        // The loop stops at the first class with a placed instance, so the remaining classes are
        // not queried.
        for (Class<?> widget : widgets) {
            if (hasWidgetInstances(context, widget)) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean shouldRefresh(@NotNull()
    android.content.Context context) {
        // A refresh counts only when something shows the data: the notification enabled in
        // AppSettings, or at least one placed widget. The settings check runs first, so widget
        // lookups are skipped when it is true.
        return AppSettings.INSTANCE.isNotificationOpen() || hasAnyWidget(context);
    }
    
    private WeatherWorkScheduler() {
        super();
    }
}
