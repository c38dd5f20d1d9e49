/*
 * Declares the Room database behind the weather cache, with five entity tables and
 * DailyTypeConverters for column types Room cannot store directly. Room refuses to open the file
 * if an entity's schema changes while the version stays 10.
 */
package com.evbebex.weather.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.DailyTypeConverters;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

/** The weather cache, file YesWeather.db; WeatherDb_Impl is its implementation. */
@Database(entities = {CityBean.class, LocationBean.class, CurrentConditionBean.class, HourlyForecastBean.class,
        DailyForecastsBean.class}, version = 10)
@TypeConverters(DailyTypeConverters.class)
public abstract class WeatherDb extends RoomDatabase {
    // One DAO covers all five tables, so there is no accessor per table.
    public abstract WeatherQueryDao getWeatherQueryDao();
}
