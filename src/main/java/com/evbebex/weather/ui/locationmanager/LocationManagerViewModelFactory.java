/*
 * Dagger factory for LocationManagerViewModel. get() pulls an Application, a LocateRepository and
 * a WeatherApiRepository from their providers on every call and builds a new view model. Any reuse
 * therefore comes from the providers and from whatever calls this factory. newInstance builds a
 * view model from arguments already resolved, and create wraps the three providers into a factory.
 */
package com.evbebex.weather.ui.locationmanager;

import android.app.Application;

import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManagerViewModelFactory implements Factory<LocationManagerViewModel> {
    /**
     * The three providers are stored unresolved and are queried only inside get().
     */
    private final Provider<Application> applicationProvider;

    private final Provider<LocateRepository> locateRepositoryProvider;

    private final Provider<WeatherApiRepository> apiRepositoryProvider;

    public LocationManagerViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<LocateRepository> locateRepositoryProvider,
            Provider<WeatherApiRepository> apiRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.locateRepositoryProvider = locateRepositoryProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public LocationManagerViewModel get() {
        // No instance is cached here, so two calls return two distinct view models.
        return new LocationManagerViewModel(
                applicationProvider.get(), locateRepositoryProvider.get(), apiRepositoryProvider.get());
    }

    public static LocationManagerViewModel newInstance(
            Application application,
            LocateRepository locateRepository,
            WeatherApiRepository apiRepository) {
        return new LocationManagerViewModel(application, locateRepository, apiRepository);
    }

    public static LocationManagerViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<LocateRepository> locateRepositoryProvider,
            Provider<WeatherApiRepository> apiRepositoryProvider) {
        return new LocationManagerViewModelFactory(
                applicationProvider, locateRepositoryProvider, apiRepositoryProvider);
    }
}
