/*
 * Sets a LocationManagerFragment's factory from a provider under Dagger's MembersInjector
 * contract. create only wraps the provider. Each injectMembers call fetches one factory from the
 * provider and passes it to the static injectFactory, which can also be called directly. The
 * lateinit field has to be written before the fragment reads it in onActivityCreated.
 */
package com.evbebex.weather.ui.locationmanager;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes LocationManagerFragment's injected ViewModel factory field (Dagger-generated style). */
public final class LocationManagerFragmentInjector implements MembersInjector<LocationManagerFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LocationManagerFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LocationManagerFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LocationManagerFragmentInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LocationManagerFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(LocationManagerFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
