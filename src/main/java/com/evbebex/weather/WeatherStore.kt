/*
 * Keeps in memory, for the whole app, the latest current conditions, hourly and daily forecasts,
 * shown and device locations, and the saved city list. Each property setter stores the value in
 * its backing field and then pushes it to a private MutableLiveData. Callers observe only through
 * the read-only LiveData getters, so this object is the only writer.
 */
package com.evbebex.weather

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.weather.model.Resource
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.CityBean
import com.evbebex.weatherapi.locations.LocationBean

/** The app-wide latest weather, location and saved cities; each value is also published by its live data. */
object WeatherStore {
    /**
     * These start with no value, so an observer gets nothing until the matching property is first
     * set.
     */
    private val currentConditionLiveData = MutableLiveData<Resource<CurrentConditionBean>>()
    private val hourlyForecastLiveData = MutableLiveData<Resource<List<HourlyForecastBean>>>()
    private val dailyForecastLiveData = MutableLiveData<Resource<DailyForecastsBean>>()
    private val locationLiveData = MutableLiveData<LocationBean?>()
    private val savedLocationLiveData = MutableLiveData<LocationBean?>()
    private val cityListLiveData = MutableLiveData<List<CityBean>?>()

    /**
     * A read returns the field at once, even while a posted update has not yet reached the
     * observers.
     */
    var currentCondition: Resource<CurrentConditionBean>? = null
        set(value) { field = value; currentConditionLiveData.put(value) }
    var hourlyForecasts: Resource<List<HourlyForecastBean>>? = null
        set(value) { field = value; hourlyForecastLiveData.put(value) }
    var dailyForecasts: Resource<DailyForecastsBean>? = null
        set(value) { field = value; dailyForecastLiveData.put(value) }
    /** The location of the weather the app shows: the selected city, else the located one. */
    var location: LocationBean? = null
        set(value) { field = value; locationLiveData.put(value) }
    /** The device's place, as the last locate found it. */
    var savedLocation: LocationBean? = null
        set(value) { field = value; savedLocationLiveData.put(value) }
    var cityList: List<CityBean>? = null
        set(value) { field = value; cityListLiveData.put(value) }

    fun getCurrentConditionLiveData(): LiveData<Resource<CurrentConditionBean>> = currentConditionLiveData
    fun getHourlyForecastLiveData(): LiveData<Resource<List<HourlyForecastBean>>> = hourlyForecastLiveData
    fun getDailyForecastLiveData(): LiveData<Resource<DailyForecastsBean>> = dailyForecastLiveData
    fun getLocationLiveData(): LiveData<LocationBean?> = locationLiveData
    fun getCityListLiveData(): LiveData<List<CityBean>?> = cityListLiveData

    fun getSavedLocationLiveData(): LiveData<LocationBean?> = savedLocationLiveData

    /**
     * setValue notifies observers before it returns but may only run on the main thread. Off the
     * main thread, postValue queues the value there, and if several posts arrive before it runs,
     * only the last is delivered.
     */
    private fun <T> MutableLiveData<T>.put(v: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(v) else postValue(v)
    }
}
