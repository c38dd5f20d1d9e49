/*
 * Keeps only daily-forecast resources that carry data, so DailyForecastMapper downstream can
 * unwrap them without failing.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class DailyForecastFilter<T> implements Predicate<Resource<DailyForecastsBean>> {
    /**
     * A stateless shared instance, reused by each daily-forecast pipeline.
     */
    public static final DailyForecastFilter INSTANCE = new DailyForecastFilter();

    @Override
    public final boolean test(@NotNull Resource<DailyForecastsBean> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData() != null;
    }
}
