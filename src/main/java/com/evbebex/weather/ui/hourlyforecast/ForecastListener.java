/*
 * Single-method callback that is handed a non-null HourlyForecastBean.
 */
package com.evbebex.weather.ui.hourlyforecast;

public abstract interface ForecastListener {
    
    public abstract void onForecastSelected(@org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.forecast.HourlyForecastBean model);
}
