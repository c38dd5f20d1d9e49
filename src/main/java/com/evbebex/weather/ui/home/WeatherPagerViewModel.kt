/*
 * Holds the state of one weather page and fetches its data. A page first gets its location through
 * loadLocation, locate or getCachedLocation, and each path ends in onLocation. The request methods
 * then take a location key and fetch through WeatherApiRepository. Each publishes its result, or
 * Resource.error(), into its own LiveData. Every subscription made here goes into one
 * CompositeDisposable, which onCleared empties.
 */
package com.evbebex.weather.ui.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.common.rx.RxSchedulers
import com.evbebex.commonutil.LocalStore
import com.evbebex.weather.config.LocateRepository
import com.evbebex.weather.config.WeatherApiRepository
import com.evbebex.weather.model.AqiModel
import com.evbebex.weather.model.Resource
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastItemBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import com.evbebex.weatherapi.locations.TimeZoneBean
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The data of one weather page: the page's location and its weather, fetched through the
 * repositories and handed to the page and its holders as LiveData.
 */
class WeatherPagerViewModel(application: Application, private val weatherRepository: WeatherApiRepository,
                            private val locateRepository: LocateRepository) : AndroidViewModel(application) {
    private val disposables = CompositeDisposable()
    /**
     * Holders observe with this owner in their init blocks. attach must therefore run before any
     * holder is built, or the holder never observes. It is set back to null in onCleared.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /** The page's key; null on the current-location page. */
    var pageKey: String? = null
        private set
    var currentLocation: LocationBean? = null
        private set
    /**
     * Read fresh each time, so it follows the latest location; it is null until a location
     * arrives.
     */
    val timeZoneBean: TimeZoneBean? get() = currentLocation?.timeZone
    val isHideBackgroundImage: Boolean get() = AppSettings.isHideBackgroundImage

    val currentConditionLiveData = MutableLiveData<Resource<CurrentConditionBean>>()
    val hourlyLiveData = MutableLiveData<Resource<List<HourlyForecastBean>>>()
    val dailyForecastsLiveData = MutableLiveData<Resource<DailyForecastsBean>>()
    /** Today's item of the daily forecast. */
    val dailyForecastLiveData = MutableLiveData<DailyForecastItemBean?>()
    val alertLiveData = MutableLiveData<Resource<AlertBean>>()
    val locationLiveData = MutableLiveData<LocationBean>()
    /** Whether the sun is up at the location now, from today's sunrise and sunset. */
    val daylightLiveData = MutableLiveData<Boolean?>()
    val refreshFinished = MutableLiveData<Boolean>()
    val aqiResourceLiveData = MutableLiveData<Resource<AqiModel>>()
    /** The stored air quality of the location, loaded with the location. */
    val aqiModelLiveData = MutableLiveData<AqiModel>()

    /**
     * These forward the shared AppSettings LiveData, so every page sees the same setting changes.
     */
    val timeFormatLiveData: LiveData<Int> get() = AppSettings.timeFormatLiveData
    val hideBackgroundImage: LiveData<Boolean> get() = AppSettings.hideBackgroundLiveData
    val tempUnitLiveData: LiveData<Int> get() = AppSettings.tempUnitLiveData
    val windUnitLiveData: LiveData<Int> get() = AppSettings.windUnitLiveData
    val pressureUnitLiveData: LiveData<Int> get() = AppSettings.pressureUnitLiveData
    val precipitationUnitLiveData: LiveData<Int> get() = AppSettings.precipitationUnitLiveData
    val iconTypeLiveData: LiveData<Int> get() = AppSettings.iconLiveData

    fun attach(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setLocationKey(key: String?) {
        pageKey = key
    }

    /**
     * loadLocation and locate call this in doOnNext after ioToMain, because setValue must run on
     * the main thread. Their Observables are returned unsubscribed and are not added to
     * disposables, so the caller subscribes and disposes them. currentLocation is set before
     * locationLiveData is posted, so observers that read currentLocation or timeZoneBean see the
     * new location. A failed cache load is ignored, and a cached result without data leaves
     * aqiModelLiveData unchanged.
     */
    private fun onLocation(location: LocationBean) {
        currentLocation = location
        locationLiveData.value = location
        val aqi = weatherRepository.loadAqiCache(location.key)
        disposables.add(aqi.compose(RxSchedulers.ioToMain()).subscribe({ it.data?.let { aqiModelLiveData.value = it } }, {}))
    }

    /** The location of a saved city, from the database first, else from the network. */
    fun loadLocation(key: String): Observable<LocationBean> =
            weatherRepository.requestLocationKey(key).compose(RxSchedulers.ioToMain()).doOnNext { onLocation(it) }

    /** Locates the device, then finds the location for the fix; its key is kept for getCachedLocation. */
    fun locate(context: Context?): Observable<LocationBean> =
            locateRepository.requestLocation(context)
                    .flatMap { weatherRepository.requestLocationInfoByGeo(it.latitude.toFloat(), it.longitude.toFloat()) }
                    .doOnNext { LocalStore.instance().putString(KEY_LOCATED, it.key) }
                    .compose(RxSchedulers.ioToMain()).doOnNext { onLocation(it) }

    /** The location found by the last locate, from the database; empty if none. */
    fun getCachedLocation(): Observable<LocationBean> {
        // A missing key gives an empty Observable that completes without a value, so onLocation is
        // not called.
        val key = LocalStore.instance().getString(KEY_LOCATED) ?: return Observable.empty()
        return loadLocation(key)
    }

    fun requestCurrentConditions(key: String, useCache: Boolean, onlyCache: Boolean) {
        // refreshFinished becomes true when this request ends by success, error or disposal. No
        // other request here sets it.
        disposables.add(weatherRepository.requestCurrentCondition(key, true, useCache, onlyCache)
                .compose(RxSchedulers.ioToMain())
                .doFinally { refreshFinished.value = true }
                .subscribe({ currentConditionLiveData.value = it }, { currentConditionLiveData.value = Resource.error() }))
    }

    fun requestHourlyForecast(key: String, useCache: Boolean, onlyCache: Boolean) {
        // A failure publishes Resource.error() instead of keeping the previous value.
        disposables.add(weatherRepository.requestHourlyForecast(key, 24, true, useCache, onlyCache)
                .compose(RxSchedulers.ioToMain())
                .subscribe({ hourlyLiveData.value = it }, { hourlyLiveData.value = Resource.error() }))
    }

    fun requestDailyForecast(key: String, useCache: Boolean, onlyCache: Boolean) {
        disposables.add(weatherRepository.requestDailyForecast(key, 10, true, useCache, onlyCache)
                .compose(RxSchedulers.ioToMain())
                .subscribe({
                    // The whole resource is posted first, even when it holds no data.
                    dailyForecastsLiveData.value = it
                    // With no data or an empty list, today's item and daylight keep their previous
                    // values.
                    val today = it.data?.getDailyForecasts()?.firstOrNull() ?: return@subscribe
                    dailyForecastLiveData.value = today
                    val now = System.currentTimeMillis()
                    // The range is half-open: with rise at 6:00 and set at 18:00, 17:59 gives true
                    // and 18:00 gives false. It is computed once per result and not updated as
                    // time passes.
                    daylightLiveData.value = now >= today.sun.epochRiseMillies && now < today.sun.epochSetMillies
                }, { dailyForecastsLiveData.value = Resource.error() }))
    }

    fun requestAlerts(key: String) {
        // Errors are dropped, so alertLiveData keeps its last value after a failure.
        disposables.add(weatherRepository.requestAlert(key).compose(RxSchedulers.ioToMain())
                .subscribe({ alertLiveData.value = it }, {}))
    }

    /** Asks for the air quality of the page's location; false while the location is unknown. */
    fun requestAqi(force: Boolean = false): Boolean {
        // Returns false before any request while the location or its geo position is unknown; the
        // caller can try again after onLocation.
        val location = currentLocation ?: return false
        val geo = location.geoPosition ?: return false
        disposables.add(weatherRepository.requestAqiByGeo(location.key, geo.latitude.toFloat(), geo.longitude.toFloat(), !force)
                .compose(RxSchedulers.ioToMain())
                .subscribe({ aqiResourceLiveData.value = it }, { aqiResourceLiveData.value = Resource.error() }))
        return true
    }

    override fun onCleared() {
        // Disposes every pending subscription, so none of them writes to LiveData afterwards.
        disposables.clear()
        lifecycleOwner = null
    }

    companion object {
        /**
         * LocalStore entry where locate saves the key of the last located place.
         */
        private const val KEY_LOCATED = "located_location_key"
    }
}
