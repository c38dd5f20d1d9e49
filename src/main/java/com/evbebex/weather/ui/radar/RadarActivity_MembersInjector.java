/*
 * Sets a RadarActivity's view model factory from a provider under Dagger's MembersInjector
 * contract. create only wraps the provider. Each injectMembers call asks the provider for one
 * factory and passes it to injectViewModelFactory, which can also be called directly. The field
 * must be set before onCreate asks ViewModelProviders for RadarViewModel.
 */
package com.evbebex.weather.ui.radar;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes RadarActivity's injected ViewModel factory field (Dagger-generated style). */
public final class RadarActivity_MembersInjector implements MembersInjector<RadarActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RadarActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RadarActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RadarActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RadarActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RadarActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // viewModelFactory in RadarActivity has no access modifier, so only a class in this package
    // can assign it like this.
    instance.viewModelFactory = viewModelFactory;
  }
}
