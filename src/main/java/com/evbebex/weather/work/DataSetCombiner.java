/*
 * Merges the four zipped results into one WeatherDataSet. The raw Function4 entry point casts its
 * arguments in the order current condition, hourly list, daily forecast, location, then delegates
 * to the typed combine method.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

final class DataSetCombiner<T1, T2, T3, T4, R> implements Function4 {
    public static final DataSetCombiner INSTANCE = new DataSetCombiner<>();

    @NotNull
    public final WeatherDataSet combine(@NotNull CurrentConditionBean t1, @NotNull List<HourlyForecastBean> t2, @NotNull
    DailyForecastsBean t3, @NotNull LocationBean t4) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        Intrinsics.checkParameterIsNotNull(t4, "t4");
        return new WeatherDataSet(t1, t2, t3, t4);
    }

    @Override
    public Object apply(Object t1, Object t2, Object t3, Object t4) {
        // An argument of the wrong type here throws ClassCastException. The caller's zip order
        // must therefore line up with these casts.
        return this.combine((CurrentConditionBean) t1, (List) t2, (DailyForecastsBean) t3, (LocationBean) t4);
    }
}
