/*
 * Combines one location and one alert into a PeriodicTasksWork.DataHolder. As a zip combiner its
 * parameters follow the source order, location first, while the holder's constructor takes the
 * alert first.
 */
package com.evbebex.weather.work;

import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

final class AlertLocationZipper<T1, T2, R> implements BiFunction<LocationBean, AlertBean, PeriodicTasksWork.DataHolder> {
    public static final com.evbebex.weather.work.AlertLocationZipper INSTANCE = new AlertLocationZipper<>();
    
    @NotNull()
    @java.lang.Override()
    public final PeriodicTasksWork.DataHolder apply(@NotNull()
    LocationBean location, @NotNull()
    AlertBean alert) {
        return new PeriodicTasksWork.DataHolder(alert, location);
    }
}
