/*
 * Keeps only hourly-forecast resources whose list payload is non-null, so HourlyForecastMapper can
 * unwrap them. An empty list still passes.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

final class HourlyForecastFilter<T> implements Predicate {
    public static final HourlyForecastFilter INSTANCE = new HourlyForecastFilter();

    public final boolean test(@NotNull Resource<List<HourlyForecastBean>> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData() != null;

    }

    /**
     * The raw Predicate entry point used by RxJava. It casts to Resource and routes to the typed
     * test.
     */
    @Override
    public boolean test(Object value) {
        return test((Resource) value);
    }
}
