package com.evbebex.weather.service.brief;

import c.g_2;

import com.evbebex.weather.repository.WeatherRepository;

/**
 * Sets the weatherRepository field on an already-created DailyBriefWeatherService. Nothing here
 * constructs the service.
 */
public final class DailyBriefWeatherServiceInjector implements g_2<DailyBriefWeatherService> {
    private final f.a.c_2<WeatherRepository> provider;

    public DailyBriefWeatherServiceInjector(f.a.c_2<WeatherRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static g_2<DailyBriefWeatherService> create(f.a.c_2<WeatherRepository> repositoryProvider) {
        return new DailyBriefWeatherServiceInjector(repositoryProvider);
    }

    public static void injectService(DailyBriefWeatherService dailyBriefWeatherService, WeatherRepository weatherRepository) {
        dailyBriefWeatherService.weatherRepository = weatherRepository;
    }

    @Override
    public void a(DailyBriefWeatherService dailyBriefWeatherService) {
        // The provider is queried on every call, not once at construction.
        injectService(dailyBriefWeatherService, this.provider.get());
    }
}
