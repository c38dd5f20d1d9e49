/*
 * Passes only alert resources that carry non-null data, so the stateless shared INSTANCE can run
 * before AlertDataMapper in a stream and that mapper never returns null.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.alerts.AlertBean;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

final class AlertDataFilter<T> implements Predicate<Resource<AlertBean>> {
    public static final com.evbebex.weather.work.AlertDataFilter INSTANCE = new AlertDataFilter<>();
    
    @java.lang.Override()
    public final boolean test(@NotNull()
    Resource<AlertBean> it) {
        return it.getData() != null;
    }
}
