/*
 * Unwraps a current-condition Resource into its CurrentConditionBean for WidgetUpdateWork's cache
 * pipeline, behind CurrentConditionFilter, and throws NullPointerException when data is null.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class CurrentConditionExtractor<T, R> implements Function {
    public static final CurrentConditionExtractor INSTANCE = new CurrentConditionExtractor();

    @NotNull
    public final CurrentConditionBean apply(@NotNull Resource<CurrentConditionBean> it) {
        Object data = it.getData();
        // A null here turns into an error in the stream, which ends the zip with no data set.
        if (data == null) {
            throw new NullPointerException();
        }

        return (CurrentConditionBean) data;
    }

    @Override
    public Object apply(Object value) {
        return apply((Resource) value);
    }

    CurrentConditionExtractor() {
    }
}
