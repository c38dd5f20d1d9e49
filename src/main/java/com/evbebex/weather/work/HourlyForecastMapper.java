/*
 * Unwraps the hourly-forecast list from a Resource. In DailyWeatherWork it runs after
 * HourlyForecastFilter has dropped resources without data.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

final class HourlyForecastMapper<T, R> implements Function {
    public static final HourlyForecastMapper INSTANCE = new HourlyForecastMapper();

    @NotNull
    public final List<HourlyForecastBean> apply(@NotNull Resource<List<HourlyForecastBean>> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

        List<HourlyForecastBean> data = it.getData();

        // A null list raises a NullPointerException instead of being emitted.
        if (data == null) {
            Intrinsics.throwNpe();
        }

        return data;
    }

    /**
     * The raw Function entry point called by RxJava. It casts to Resource and delegates to the
     * typed apply.
     */
    @Override
    public Object apply(Object value) {
        return apply((Resource) value);
    }
}
