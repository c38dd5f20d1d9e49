/*
 * Dagger factory for WeatherApiRepository that keeps providers for the weather API service, the
 * AQI service and the DAO. Each get() takes one value from every provider and passes them to the
 * repository constructor in service, AQI, DAO order. create only wraps the providers, and
 * newInstance builds a repository from ready instances.
 */
package com.evbebex.weather.config;

import com.evbebex.weather.dao.WeatherQueryDao;
import com.evbebex.weather.network.AqiService;
import com.evbebex.weatherapi.WeatherApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepositoryFactory implements Factory<WeatherApiRepository> {
    private final Provider<WeatherApiService> serviceProvider;
    /**
     * Holds the AqiService provider, received as appLocationProvider; its value becomes the
     * repository's second constructor argument.
     */
    private final Provider<AqiService> locationProvider;
    private final Provider<WeatherQueryDao> daoProvider;

    public WeatherRepositoryFactory(Provider<WeatherApiService> serviceProvider,
                                    Provider<AqiService> appLocationProvider,
                                    Provider<WeatherQueryDao> daoProvider) {
        this.serviceProvider = serviceProvider;
        this.locationProvider = appLocationProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public WeatherApiRepository get() {
        // A new repository is built on every call, since nothing here stores the result.
        return new WeatherApiRepository(
                serviceProvider.get(), locationProvider.get(), daoProvider.get());
    }

    public static WeatherRepositoryFactory create(
            Provider<WeatherApiService> serviceProvider,
            Provider<AqiService> appLocationProvider,
            Provider<WeatherQueryDao> daoProvider) {
        return new WeatherRepositoryFactory(serviceProvider, appLocationProvider, daoProvider);
    }

    /**
     * Proxies {@link WeatherApiRepository#WeatherApiRepository(WeatherApiService, AqiService, WeatherQueryDao)}.
     */
    public static WeatherApiRepository newInstance(WeatherApiService service,
                                                   AqiService appLocation, WeatherQueryDao dao) {
        // Same argument order as get(), but with instances supplied directly instead of taken from
        // providers.
        return new WeatherApiRepository(service, appLocation, dao);
    }
}
