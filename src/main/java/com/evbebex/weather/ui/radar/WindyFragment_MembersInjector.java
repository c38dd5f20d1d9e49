/*
 * Sets a WindyRadarFragment's factory from a provider under Dagger's MembersInjector contract.
 * create only wraps the provider. Each injectMembers call asks the provider for one factory and
 * passes it to injectViewModelFactory, which can also be called directly.
 */
package com.evbebex.weather.ui.radar;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes WindyRadarFragment's injected ViewModel factory field (Dagger-generated style). */
public final class WindyFragment_MembersInjector implements MembersInjector<WindyRadarFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public WindyFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WindyRadarFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new WindyFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(WindyRadarFragment instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(WindyRadarFragment instance, ViewModelProvider.Factory factory) {
    // A direct field write, so factory in WindyRadarFragment must be visible from this package.
    instance.factory = factory;
  }
}
