/*
 * Builds one WeatherDataSet from the four values that WidgetUpdateWork's network zip emits, one
 * from each of its sources.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.Function4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

final class CachedWeatherDataSetCombiner<T1, T2, T3, T4, R> implements Function4 {
    public static final CachedWeatherDataSetCombiner INSTANCE = new CachedWeatherDataSetCombiner();

    @NotNull
    public final WeatherDataSet combine(@NotNull LocationBean locationModel, @NotNull CurrentConditionBean conditionModel, @NotNull List<HourlyForecastBean> hourlyModels, @NotNull DailyForecastsBean dailyForecastModel) {
        // WeatherDataSet's constructor takes condition, hourly, daily, location, which is a
        // different order from combine's parameters, so keep the two matched when either changes.
        return new WeatherDataSet(conditionModel, hourlyModels, dailyForecastModel, locationModel);
    }

    @Override
    public Object apply(Object location, Object condition, Object hourly, Object daily) {
        // zip passes items in source order: location, current, hourly, daily. These casts depend
        // on that order.
        return combine((LocationBean) location, (CurrentConditionBean) condition, (List) hourly, (DailyForecastsBean) daily);
    }

    CachedWeatherDataSetCombiner() {
    }
}
