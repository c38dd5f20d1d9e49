/*
 * Sets the injected view model factory on a LocationSelectDialogFragment. injectMembers takes one
 * factory from the provider per call and passes it to the static injectViewModelFactory, which
 * assigns the fragment's package-visible factory field directly. create only wraps a provider in a
 * new injector.
 */
package com.evbebex.weather.ui.setting;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes LocationSelectDialogFragment's injected ViewModel factory field (Dagger-generated style). */
public final class LocationSelectDialogFragment_MembersInjector implements MembersInjector<LocationSelectDialogFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LocationSelectDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LocationSelectDialogFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LocationSelectDialogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LocationSelectDialogFragment instance) {
    // The provider is asked again on each injection.
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(LocationSelectDialogFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
