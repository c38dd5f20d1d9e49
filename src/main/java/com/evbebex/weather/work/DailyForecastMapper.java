/*
 * Unwraps the daily-forecast payload from a Resource. In DailyWeatherWork it is always preceded by
 * DailyForecastFilter, which removes resources without data.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class DailyForecastMapper<T, R> implements Function<Resource<DailyForecastsBean>, DailyForecastsBean> {
    public static final DailyForecastMapper INSTANCE = new DailyForecastMapper();

    @NotNull
    public final DailyForecastsBean apply(@NotNull Resource<DailyForecastsBean> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

        DailyForecastsBean data = it.getData();

        // A null payload raises a NullPointerException instead of emitting null into the stream.
        if (data == null) {
            Intrinsics.throwNpe();
        }

        return data;
    }
}
