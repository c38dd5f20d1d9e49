/*
 * Puts a WeatherApiRepository into a DailyBriefWeatherService's weatherRepository field for
 * Dagger. create wraps a provider, and each injectMembers call asks that provider for a repository
 * and passes it to the static injectService, which does the assignment.
 */
package com.evbebex.weather.service.brief;

import dagger.MembersInjector;

import com.evbebex.weather.config.WeatherApiRepository;
import javax.inject.Provider;

public final class DailyBriefWeatherServiceInjector implements MembersInjector<DailyBriefWeatherService> {
    private final Provider<WeatherApiRepository> provider;

    public DailyBriefWeatherServiceInjector(Provider<WeatherApiRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static MembersInjector<DailyBriefWeatherService> create(Provider<WeatherApiRepository> repositoryProvider) {
        return new DailyBriefWeatherServiceInjector(repositoryProvider);
    }

    /**
     * Assigns the field directly, so it must stay non-private and in this package; code that
     * already holds a repository can call this without a provider.
     */
    public static void injectService(DailyBriefWeatherService dailyBriefWeatherService, WeatherApiRepository weatherRepository) {
        dailyBriefWeatherService.weatherRepository = weatherRepository;
    }

    @Override
    public void injectMembers(DailyBriefWeatherService dailyBriefWeatherService) {
        injectService(dailyBriefWeatherService, this.provider.get());
    }
}
