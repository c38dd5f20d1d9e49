/*
 * Declares the reads and writes on the cache tables. Each read filters by location key plus the
 * language and detail flags the request used, so one place can hold several cached variants side
 * by side. Every insert replaces any existing row it conflicts with instead of failing.
 */
package com.evbebex.weather.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Queries of the weather cache. observeCities emits the saved cities now and again after every
 * change of Citys. The other observe methods read once: they emit the cached row (or non-empty
 * list) and complete, or complete empty when nothing is cached.
 */
@Dao
public interface WeatherQueryDao {
    @Query("SELECT * FROM Citys")
    Observable<List<CityBean>> observeCities();

    @Query("SELECT * FROM Citys WHERE locationKey = ?")
    Observable<CityBean> observeCityByLocationKey(String key);

    /**
     * Varargs form of replaceCities; a city row that conflicts with a stored one overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replaceCityArray(CityBean... cities);

    /**
     * Room deletes by the entities' primary keys; a city that is not stored is ignored.
     */
    @Delete
    void deleteCityArray(CityBean... cities);

    /**
     * Clears every saved city, after which observeCities emits an empty list.
     */
    @Query("DELETE FROM Citys")
    void deleteAllCities();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replaceCities(List<CityBean> cities);

    /**
     * Stores one LocationBean, which observeLocationByKey later finds by key and language.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLocations(LocationBean location);

    @Query("SELECT * FROM locations WHERE locationKey = ? AND language = ?")
    Observable<LocationBean> observeLocationByKey(String key, String language);

    /**
     * All four filters must equal the values used when the forecast was stored, so a different day
     * count or detail flag misses the cache even for the same place.
     */
    @Query("SELECT * FROM DailyTable WHERE locationKey = ? AND details = ? AND num = ? AND language = ?")
    Observable<DailyForecastsBean> observeDailyForecast(String key, boolean details, int num, String language);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDailyForecasts(DailyForecastsBean forecasts);

    /**
     * As with daily forecasts, a detailed and a plain reading of one place are separate rows.
     */
    @Query("SELECT * FROM CCTable WHERE locationKey = ? AND language = ? AND details = ?")
    Observable<CurrentConditionBean> observeCurrentCondition(String key, String language, boolean details);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCurrentConditions(CurrentConditionBean condition);

    /**
     * ORDER BY position returns the hours in their stored sequence rather than SQLite's
     * unspecified row order; num is matched against the groupNum column.
     */
    @Query("SELECT * FROM HourlyTable WHERE locationKey = ? AND groupNum = ? AND language = ? AND isDetail = ? ORDER BY position")
    Observable<List<HourlyForecastBean>> observeHourlyForecasts(String key, int num, String language, boolean details);

    /**
     * Hours that conflict with stored rows replace them, and stored rows missing from the list
     * stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHourlyForecasts(List<HourlyForecastBean> hours);
}
