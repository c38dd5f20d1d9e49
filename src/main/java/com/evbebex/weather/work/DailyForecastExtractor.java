/*
 * Unwraps a daily-forecast Resource into its DailyForecastsBean for WidgetUpdateWork's cache
 * pipeline, behind DailyForecastFilter.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class DailyForecastExtractor<T, R> implements Function {
    public static final DailyForecastExtractor INSTANCE = new DailyForecastExtractor();

    @NotNull
    public final DailyForecastsBean apply(@NotNull Resource<DailyForecastsBean> it) {
        Object data = it.getData();
        // Null data throws NullPointerException, which the map step turns into a stream error that
        // ends the zip without a data set.
        if (data == null) {
            throw new NullPointerException();
        }

        return (DailyForecastsBean) data;
    }

    @Override
    public Object apply(Object value) {
        return apply((Resource) value);
    }

    DailyForecastExtractor() {
    }
}
