/*
 * Stateless RxJava consumer that stores each emitted city list in the shared WeatherStore
 * singleton; one shared INSTANCE serves every subscription.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.WeatherStore;
import com.evbebex.weatherapi.locations.CityBean;

import io.reactivex.functions.Consumer;

import java.util.List;

final class CitiesConsumer<T> implements Consumer<List<CityBean>> {
    public static final CitiesConsumer INSTANCE = new CitiesConsumer();

    @Override
    public final void accept(List<CityBean> cities) {
        WeatherStore.INSTANCE.setCityList(cities);
    }
}
