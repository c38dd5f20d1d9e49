/*
 * Sets a DarkSkyRadarFragment's factory from a provider under Dagger's MembersInjector contract.
 * create only wraps the provider. Each injectMembers call asks the provider for one factory and
 * passes it to injectViewModelFactory, which can also be called directly.
 */
package com.evbebex.weather.ui.radar;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes DarkSkyRadarFragment's injected ViewModel factory field (Dagger-generated style). */
public final class DarkSkyFragment_MembersInjector implements MembersInjector<DarkSkyRadarFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DarkSkyFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DarkSkyRadarFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DarkSkyFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DarkSkyRadarFragment instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(DarkSkyRadarFragment instance, ViewModelProvider.Factory factory) {
    // A direct field write, so factory in DarkSkyRadarFragment must be visible from this package.
    instance.factory = factory;
  }
}
