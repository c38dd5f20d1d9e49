/*
 * Unwraps a current-condition Resource into its CurrentConditionBean for the map step of
 * WidgetUpdateWork's network pipeline, and throws NullPointerException when the resource carries
 * no data.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class CachedCurrentConditionExtractor<T, R> implements Function {
    public static final CachedCurrentConditionExtractor INSTANCE = new CachedCurrentConditionExtractor();

    @NotNull
    public final CurrentConditionBean apply(@NotNull Resource<CurrentConditionBean> it) {
        Object data = it.getData();
        if (data == null) {
            throw new NullPointerException();
        }

        return (CurrentConditionBean) data;
    }

    @Override
    public Object apply(Object value) {
        // RxJava calls this raw overload. Anything other than a Resource fails the cast.
        return apply((Resource) value);
    }

    CachedCurrentConditionExtractor() {
    }
}
