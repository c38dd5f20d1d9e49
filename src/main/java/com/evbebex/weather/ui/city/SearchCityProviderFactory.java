/*
 * Factory for SearchCityViewModel. It holds providers for the three constructor arguments, and
 * each get() pulls a fresh value from every provider and calls the constructor through
 * newInstance. create is the static way to build the factory from providers. newInstance lets a
 * caller build the view model from ready values without providers.
 */
package com.evbebex.weather.ui.city;

import android.app.Application;
import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.WeatherApiRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Each get() builds a new SearchCityViewModel (Dagger-generated style). */
public final class SearchCityProviderFactory implements Factory<SearchCityViewModel> {
  /**
   * Providers are stored rather than values, so each get() resolves them again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<WeatherApiRepository> weatherApiRepositoryProvider;

  private final Provider<LocateRepository> locateRepositoryProvider;

  public SearchCityProviderFactory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> weatherApiRepositoryProvider, Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.weatherApiRepositoryProvider = weatherApiRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public SearchCityViewModel get() {
    // Arguments are resolved in constructor order: application, weather repository, then locate
    // repository.
    return newInstance(applicationProvider.get(), weatherApiRepositoryProvider.get(), locateRepositoryProvider.get());
  }

  public static SearchCityProviderFactory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> weatherApiRepositoryProvider, Provider<LocateRepository> locateRepositoryProvider) {
    return new SearchCityProviderFactory(applicationProvider, weatherApiRepositoryProvider, locateRepositoryProvider);
  }

  /**
   * Plain construction; the weather repository is passed in even though the view model keeps only
   * the locate repository.
   */
  public static SearchCityViewModel newInstance(Application application,
      WeatherApiRepository weatherApiRepository, LocateRepository locateRepository) {
    return new SearchCityViewModel(application, weatherApiRepository, locateRepository);
  }
}
