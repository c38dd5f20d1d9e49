/*
 * Sets the repository field of a DailyWeatherWork from a Provider of WeatherApiRepository.
 * injectMembers asks the provider for a value on each call, so every instance gets whatever the
 * provider returns at that moment, and create only wraps the provider in a new injector.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.config.WeatherApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyWeatherWork_MembersInjector implements MembersInjector<com.evbebex.weather.work.DailyWeatherWork> {
    private final Provider<WeatherApiRepository> provider;
    
    public DailyWeatherWork_MembersInjector(Provider<WeatherApiRepository> provider) {
        super();
        this.provider = provider;
    }
    
    @java.lang.Override()
    public void injectMembers(com.evbebex.weather.work.DailyWeatherWork instance) {
        injectRepository(instance, provider.get());
    }
    
    public static MembersInjector<com.evbebex.weather.work.DailyWeatherWork> create(Provider<WeatherApiRepository> provider) {
        return new DailyWeatherWork_MembersInjector(provider);
    }
    
    /**
     * Assigns directly to the field, so it works with a caller-supplied repository and no
     * provider.
     */
    public static void injectRepository(com.evbebex.weather.work.DailyWeatherWork instance, WeatherApiRepository repository) {
        instance.repository = repository;
    }
}
