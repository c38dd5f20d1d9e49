/*
 * Dagger factory for DailyForecastViewModel that resolves the application and the repository from
 * their providers each time get is called. The result is a new view model on every call, and
 * ViewModelProviders caches it per scope.
 */
package com.evbebex.weather.ui.daily;

import android.app.Application;

import dagger.internal.Factory;
import com.evbebex.weather.config.WeatherApiRepository;
import javax.inject.Provider;

public final class DailyForecastViewModel_Factory implements Factory<DailyForecastViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WeatherApiRepository> apiRepositoryProvider;

  public DailyForecastViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public DailyForecastViewModel get() {
    // Both providers are queried on every call, so whether the repository is shared depends on how
    // it is scoped.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
  }

  public static DailyForecastViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider) {
    return new DailyForecastViewModel_Factory(applicationProvider, apiRepositoryProvider);
  }

  /**
   * Builds a view model from already-resolved dependencies, without going through the providers.
   */
  public static DailyForecastViewModel newInstance(Application application,
      WeatherApiRepository apiRepository) {
    return new DailyForecastViewModel(application, apiRepository);
  }
}
