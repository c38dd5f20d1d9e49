/*
 * Backs the location manager screen. It runs the locate flow, passes city additions, updates and
 * deletions to LocateRepository, and changes the selected location key in AppSettings. The
 * screen's state is exposed as LiveData taken from AppSettings and WeatherStore rather than stored
 * here. Each locate subscription is added to a CompositeDisposable that onCleared disposes, so
 * pending lookups stop once the view model is cleared.
 */
package com.evbebex.weather.ui.locationmanager;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evbebex.weather.WeatherStore;
import com.evbebex.weather.curve.ExtensionsKt.hasLocationPermission;
import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import base.common.rx.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

class LocationManagerViewModel @Inject constructor(
        application: Application,
        locateRepository: LocateRepository,
        apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {

    private val locateRepository: LocateRepository = locateRepository
    private val apiRepository: WeatherApiRepository = apiRepository
    private val compositeDisposable = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Looks up a location fix, then fetches its info. The top-level area is asked for exactly when the app
     * lacks location permission. The result is handed to CurrentLocationConsumer on the main
     * thread.
     */
    internal fun locate(context: Context) {
        this.addDisposable(
                this.locateRepository.requestLocation(context).flatMap {
                    apiRepository.requestLocationInfoByGeo(it.latitude.toFloat(), it.longitude.toFloat(),
                            topLevel = !hasLocationPermission(getApplication<Application>())
                    )
                }
                        .compose(RxSchedulers.io())
                        .compose(RxSchedulers.main())
                        .subscribe({
                            CurrentLocationConsumer.accept(it)
                        }, {
                            // Errors are only printed, so a failed fix or lookup never reaches
                            // CurrentLocationConsumer and leaves the last key and saved location
                            // unchanged.
                            it.printStackTrace()
                        })
        )
    }

    fun addCity(cityModel: CityBean) {
        this.locateRepository.addCity(cityModel)
    }

    fun updateCities(cityes: List<CityBean>?) {
        this.locateRepository.updateCitys(cityes)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    internal fun deleteCitye(city: CityBean?) {
        // The block runs only when both the city and its key are non-null, so a null city or a
        // null key deletes nothing.
        city?.key?.apply {
            // If the deleted city is the selected one, the selection is cleared before the city is
            // removed. A weather update is then requested with the same flags updateLocationKey
            // uses.
            if (city.key == AppSettings.selectedLocalKey) {
                AppSettings.selectedLocalKey = null
                WeatherWorkScheduler.INSTANCE.requestUpdate(true, false)
            }
            locateRepository.deleteCity(city)
        }

    }

    fun updateLocationKey(locationKey: String?) {
        // A null key is stored as given. It clears the selection, which is what deleteCitye does
        // for the selected city.
        AppSettings.selectedLocalKey = locationKey
        WeatherWorkScheduler.INSTANCE.requestUpdate(true, false)
    }

    /**
     * Snapshot of the LiveData value at the time of the call; it is null until AppSettings has
     * published a key.
     */
    val locationKey: String? get() = locationKeyLiveData.value
    val locationKeyLiveData: LiveData<String?>
        get() = AppSettings.localKeyLiveData
    val addedLocationsLiveData: LiveData<List<CityBean>?> get() = WeatherStore.getCityListLiveData()
    val addedLocations: List<CityBean>? get() = addedLocationsLiveData.value
    val currentLocationLiveData: LiveData<LocationBean?>
        get() = WeatherStore.getSavedLocationLiveData()
}
