/*
 * Passes daily-forecast Resources only when their data is non-null, so
 * CachedDailyForecastExtractor receives filled resources.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

final class CachedDailyForecastFilter<T> implements Predicate<Resource<DailyForecastsBean>> {
    public static final CachedDailyForecastFilter INSTANCE = new CachedDailyForecastFilter();

    @Override
    public final boolean test(@NotNull Resource<DailyForecastsBean> it) {
        boolean hasData;
        // A dropped resource leaves the zip one item short from this source, so no data set is
        // combined from it.
        if (it.getData() != null) {
            hasData = true;
        } else {
            hasData = false;
        }

        return hasData;
    }

    CachedDailyForecastFilter() {
    }
}
