/*
 * Loads the saved city list once, when the view model is built, and exposes it as read-only live
 * data.
 */
package com.evbebex.weather.ui.widgetconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.common.rx.RxSchedulers
import com.evbebex.weather.config.LocateRepository
import com.evbebex.weatherapi.locations.CityBean
import javax.inject.Inject

/** The saved cities offered on the widget location screens. */
class WidgetCityViewModel @Inject constructor(repository: LocateRepository) : ViewModel() {
    private val _cities = MutableLiveData<List<CityBean>>()
    val cities: LiveData<List<CityBean>>
        get() = _cities

    /**
     * Subscribing during construction starts the request before anyone observes. A failure emits
     * nothing, so cities stays without a value.
     */
    private val disposable = repository.requestCityList()
            .compose(RxSchedulers.ioToMain<List<CityBean>>())
            .subscribe({ _cities.value = it }, { })

    override fun onCleared() {
        // Disposing keeps a pending request from writing to the live data after the view model is
        // cleared.
        disposable.dispose()
    }
}
