/*
 * Builds WeatherPagerViewModel instances for Dagger. get() pulls the application, weather
 * repository and location repository from their providers and passes them in that order to the
 * view model constructor. newInstance does the same with values the caller has already resolved.
 */
package com.evbebex.weather.ui.home;

import android.app.Application;

import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherPagerViewModelFactory implements Factory<WeatherPagerViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<WeatherApiRepository> weatherRepositoryProvider;

    private final Provider<LocateRepository> locationRepositoryProvider;

    public WeatherPagerViewModelFactory(Provider<Application> applicationProvider,
                                        Provider<WeatherApiRepository> weatherRepositoryProvider, Provider<LocateRepository> locationRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.weatherRepositoryProvider = weatherRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static WeatherPagerViewModel newInstance(Application application, WeatherApiRepository weatherRepository, LocateRepository locationRepository) {
        return new WeatherPagerViewModel(application, weatherRepository, locationRepository);
    }

    /**
     * Static creator matching the constructor. It stores the three providers without calling them,
     * so no dependency is resolved until get().
     */
    public static WeatherPagerViewModelFactory create(Provider<Application> applicationProvider,
                                                      Provider<WeatherApiRepository> weatherRepositoryProvider, Provider<LocateRepository> locationRepositoryProvider) {
        return new WeatherPagerViewModelFactory(applicationProvider, weatherRepositoryProvider, locationRepositoryProvider);
    }

    @Override
    public WeatherPagerViewModel get() {
        // Each call resolves all three providers and constructs a new view model, so this factory
        // never caches and repeated get() calls return distinct view models.
        return new WeatherPagerViewModel(applicationProvider.get(), weatherRepositoryProvider.get(), locationRepositoryProvider.get());
    }
}
