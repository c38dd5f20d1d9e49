/*
 * Unwraps the AlertBean from each Resource through the stateless shared INSTANCE, relying on an
 * earlier AlertDataFilter step to have dropped resources whose data is null.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.alerts.AlertBean;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class AlertDataMapper<T, R> implements Function<Resource<AlertBean>, AlertBean> {
    public static final com.evbebex.weather.work.AlertDataMapper INSTANCE = new AlertDataMapper<>();
    
    @NotNull()
    @java.lang.Override()
    public final AlertBean apply(@NotNull()
    Resource<AlertBean> it) {
        return it.getData();
    }
}
