/*
 * Drops hourly-forecast Resources whose list is null before CachedHourlyForecastExtractor unwraps
 * them. Unlike the other filters, it implements raw Predicate.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import io.reactivex.functions.Predicate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

final class CachedHourlyForecastFilter<T> implements Predicate {
    public static final CachedHourlyForecastFilter INSTANCE = new CachedHourlyForecastFilter();

    public final boolean test(@NotNull Resource<List<HourlyForecastBean>> it) {
        boolean hasData;
        // An empty list still passes, since only null is rejected.
        if (it.getData() != null) {
            hasData = true;
        } else {
            hasData = false;
        }

        return hasData;
    }

    @Override
    public boolean test(Object value) {
        // Raw overload that RxJava calls; it casts to Resource and delegates to the typed test.
        return test((Resource) value);
    }

    CachedHourlyForecastFilter() {
    }
}
