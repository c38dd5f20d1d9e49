/*
 * Holds one Provider per injected field of RemoteUpdateWork. injectMembers asks each provider for
 * an instance and writes it straight into the worker's repository and settings fields. The static
 * create and inject methods let a component build the injector, or set a single field without one.
 * Each injectMembers call takes new values from the providers, whose scoping decides whether the
 * instances are shared.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.WeatherApiRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes RemoteUpdateWork's two injected repositories (Dagger-generated style). */
public final class RemoteUpdateWorkMembersInjector implements MembersInjector<RemoteUpdateWork> {
  private final Provider<WeatherApiRepository> repositoryProvider;

  private final Provider<LocateRepository> settingsProvider;

  public RemoteUpdateWorkMembersInjector(Provider<WeatherApiRepository> repositoryProvider,
      Provider<LocateRepository> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<RemoteUpdateWork> create(Provider<WeatherApiRepository> repositoryProvider,
      Provider<LocateRepository> settingsProvider) {
    return new RemoteUpdateWorkMembersInjector(repositoryProvider, settingsProvider);
  }

  @Override
  public void injectMembers(RemoteUpdateWork instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectRepository(RemoteUpdateWork instance, WeatherApiRepository repository) {
    // This writes the field behind the lateinit property directly.
    instance.repository = repository;
  }

  public static void injectSettings(RemoteUpdateWork instance, LocateRepository settings) {
    instance.settings = settings;
  }
}
