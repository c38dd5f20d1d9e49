/*
 * Dagger factory for HourlyForecastViewModel. It holds providers for the Application and the
 * WeatherApiRepository, and get resolves both and passes them to newInstance, which calls the
 * injecting constructor.
 */
package com.evbebex.weather.ui.hourlyforecast;

import android.app.Application;

import com.evbebex.weather.config.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HourlyForecastViewModel_Factory implements Factory<HourlyForecastViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WeatherApiRepository> apiRepositoryProvider;

  public HourlyForecastViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public HourlyForecastViewModel get() {
    // Builds a new view model on every call with no caching, so any reuse depends on the
    // ViewModelProvider that asks for it.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
  }

  public static HourlyForecastViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider) {
    return new HourlyForecastViewModel_Factory(applicationProvider, apiRepositoryProvider);
  }

  /**
   * Builds the view model directly for callers that already hold both values.
   */
  public static HourlyForecastViewModel newInstance(Application application,
      WeatherApiRepository apiRepository) {
    return new HourlyForecastViewModel(application, apiRepository);
  }
}
