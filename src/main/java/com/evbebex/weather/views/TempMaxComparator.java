/*
 * Orders forecast beans by Fahrenheit temperature rounded to whole degrees, so readings that round
 * to the same degree compare as equal.
 */
package com.evbebex.weather.views;

import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import java.util.Comparator;

final class TempMaxComparator implements Comparator<HourlyForecastBean> {
    public static final TempMaxComparator INSTANCE = new TempMaxComparator();

    @Override
    public final int compare(HourlyForecastBean hourlyForecastBean, HourlyForecastBean hourlyForecastBean2) {
        return Math.round(hourlyForecastBean.getTempF()) - Math.round(hourlyForecastBean2.getTempF());
    }
}
