package com.evbebex.weather.ui.locationmanager;

import com.evbebex.weather.WeatherStore;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.Consumer;

object CurrentLocationConsumer : Consumer<LocationBean> {
    override fun accept(it: LocationBean) {
        // Saves the located key as the last key, then publishes the bean as the saved location.
        AppSettings.lastLocalKey = it.key
        WeatherStore.savedLocation = it
    }
}
