/*
 * Background worker that fetches the current condition, a 24-entry hourly forecast, a daily
 * forecast and location details for one location key, then opens the brief screen with the
 * combined result. doWork injects the repository from the app component, checks the network, and
 * calls requestWeatherData. That call tries three stored keys in turn. It zips four repository
 * streams through the filter/mapper pairs and DataSetCombiner into a WeatherDataSet, then blocks
 * until BriefSubscriber has handled it.
 */
package com.evbebex.weather.work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.App;
import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.curve.NetworkChecker;
import com.evbebex.weather.di.component.AppComponent;
import com.evbebex.weather.setting.AppSettings;

import base.common.rx.RxSchedulers;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 通过每日天气 Worker
 */
public final class DailyWeatherWork extends Worker {

    /**
     * Filled by component.inject in doWork, and read through the field directly in
     * requestWeatherData, so it must be injected before that call.
     */
    @Inject
    @NotNull
    public WeatherApiRepository repository;

    public final void setRepository(@NotNull WeatherApiRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "<set-?>");
        this.repository = repository;
    }

    @NotNull
    public final WeatherApiRepository getRepository() {
        // Throws UninitializedPropertyAccessException if injection has not happened yet, rather
        // than returning null.
        WeatherApiRepository apiRepository = this.repository;
        if (apiRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }
        return apiRepository;
    }

    public DailyWeatherWork(@NotNull Context context, @NotNull WorkerParameters workerParams) {
        super(context,workerParams);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(workerParams, "workerParams");
    }

    @Override
    @NotNull
    public Result doWork() {
        AppComponent component = App.Companion.getInstance().getAppComponent();

        // If the app component is missing, the repository stays unset, and requestWeatherData
        // throws as soon as it finds a usable location key.
        if (component != null) {
            component.inject(this);
        }

        Result result;
        // Without a network the work is retried instead of failing. With a network, success is
        // reported once requestWeatherData returns, whatever data arrived.
        if (NetworkChecker.INSTANCE.isNetworkAvailable(this.getApplicationContext())) {
            this.requestWeatherData();
            result = Result.success();
            Intrinsics.checkExpressionValueIsNotNull(result, "Result.success()");
        } else {
            result = Result.retry();
            Intrinsics.checkExpressionValueIsNotNull(result, "Result.retry()");
        }

        return result;
    }

    public final void requestWeatherData() {
        // Both analytics events are recorded on every attempt, before the key lookup, so they fire
        // even when no request is made.
        AnalyticsTracker.INSTANCE.trackCustomEvent("\u8bf7\u6c42\u7b80\u62a5\u6570\u636e");
        AnalyticsTracker.INSTANCE.trackCustomEvent("\u9ad8\u7248\u672c\u8bf7\u6c42\u6570\u636e");
        // Falls back from the page-position key to the selected key to the last key. A null or
        // empty value moves on to the next source.
        String locationKey = AppSettings.INSTANCE.getPagePositionKey();
        if (locationKey == null || locationKey.length() == 0) {
            locationKey = AppSettings.INSTANCE.getSelectedLocalKey();
        }
        if (locationKey == null || locationKey.length() == 0) {
            locationKey = AppSettings.INSTANCE.getLastLocalKey();
        }
        // When all three keys are empty, nothing is requested and doWork still reports success.
        if (locationKey != null && locationKey.length() != 0) {
            WeatherApiRepository apiRepository = this.repository;
            if (apiRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
            }

            Observable locationObservable = apiRepository.requestLocationKey(locationKey);
            apiRepository = this.repository;
            if (apiRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
            }

            Observable currentObservable = apiRepository.requestCurrentCondition(locationKey, true,
                    false, false)
                    .filter(CurrentConditionFilter.INSTANCE)
                    .map(CurrentConditionMapper.INSTANCE);
            apiRepository = this.repository;
            if (apiRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
            }

            Observable dailyObservable = apiRepository.requestDailyForecast(locationKey, 10,
                    true, false, false)
                    .filter(DailyForecastFilter.INSTANCE)
                    .map(DailyForecastMapper.INSTANCE);
            apiRepository = this.repository;
            if (apiRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
            }

            // Zip pairs one item from each source, in the order current, hourly, daily, location.
            // This must match DataSetCombiner's parameter order, or its casts fail. A source that
            // a filter empties produces no data set at all. blockingSubscribe holds the worker
            // thread until the stream terminates.
            Observable.zip(
                    currentObservable,
                    apiRepository.requestHourlyForecast(locationKey,
                            24, true, false, false
                    ).filter(HourlyForecastFilter.INSTANCE).map(HourlyForecastMapper
                    .INSTANCE), dailyObservable, locationObservable, DataSetCombiner.INSTANCE
            ).compose(RxSchedulers.INSTANCE.ioToMain()).blockingSubscribe(BriefSubscriber.INSTANCE);
        }
    }
}
