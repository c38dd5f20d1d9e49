/*
 * Dagger factory for SettingViewModel that holds one provider per constructor argument. get()
 * pulls an Application, a WeatherApiRepository and a LocateRepository from the providers and
 * builds a new view model on every call. create wraps providers into a factory, while newInstance
 * builds a view model directly from ready instances without any provider.
 */
package com.evbebex.weather.ui.setting;

import android.app.Application;

import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModelFactory implements Factory<SettingViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<LocateRepository> locateRepositoryProvider;
    private final Provider<WeatherApiRepository> weatherApiServiceProvider;

    /**
     * The second provider supplies the weather API repository and the third the locate repository,
     * matching the SettingViewModel constructor order.
     */
    public SettingViewModelFactory(Provider<Application> provider, Provider<WeatherApiRepository> provider2, Provider<LocateRepository> provider3) {
        this.applicationProvider = provider;
        this.weatherApiServiceProvider = provider2;
        this.locateRepositoryProvider = provider3;
    }

    public static SettingViewModel newInstance(Application application, WeatherApiRepository weatherApiRepository, LocateRepository locateRepository) {
        return new SettingViewModel(application, weatherApiRepository, locateRepository);
    }

    public static SettingViewModelFactory create(Provider<Application> provider, Provider<WeatherApiRepository> provider2, Provider<LocateRepository> provider3) {
        return new SettingViewModelFactory(provider, provider2, provider3);
    }

    @Override // javax.inject.Provider
    public SettingViewModel get() {
        return new SettingViewModel(this.applicationProvider.get(), this.weatherApiServiceProvider.get(), this.locateRepositoryProvider.get());
    }
}
