/*
 * Unwraps the hourly forecast list from a Resource for WidgetUpdateWork's cache pipeline, behind
 * HourlyForecastFilter.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

final class HourlyForecastExtractor<T, R> implements Function {
    public static final HourlyForecastExtractor INSTANCE = new HourlyForecastExtractor();

    @NotNull
    public final List<HourlyForecastBean> apply(@NotNull Resource<List<HourlyForecastBean>> it) {
        Object data = it.getData();
        // Null data throws NullPointerException. The raw List cast is unchecked, and an empty list
        // is returned as is.
        if (data == null) {
            throw new NullPointerException();
        }

        return (List) data;
    }

    @Override
    public Object apply(Object value) {
        return apply((Resource) value);
    }

    HourlyForecastExtractor() {
    }
}
