/*
 * Success handler for SettingViewModel.locate: records the found location's key as the last local
 * key, then saves the whole bean to WeatherStore, which feeds the current-location LiveData.
 */
package com.evbebex.weather.ui.setting;

import com.evbebex.weather.WeatherStore;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.Consumer;

final class LocationSaveConsumer<T> implements Consumer<LocationBean> {
    public static final LocationSaveConsumer INSTANCE = new LocationSaveConsumer<>();

    LocationSaveConsumer() {
    }

    public final void accept(LocationBean locationBean) {
        AppSettings.INSTANCE.setLastLocalKey(locationBean.getKey());
        WeatherStore.INSTANCE.setSavedLocation(locationBean);
    }
}
