/*
 * Dagger members injector for WeatherFragment. On each injectMembers call it asks both providers
 * for a value: first it sets the DaggerFragment android injector, then it writes the view-model
 * factory. How often a value is shared between fragments depends on each provider's scope, not on
 * this class.
 */
package com.evbebex.weather.ui.home.holder;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Despite its name, this injects WeatherFragment. The factory field is written directly, so it
 * must not be private.
 */
public final class AdHolderMembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AdHolderMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WeatherFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AdHolderMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(WeatherFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment, so the last injection wins if this is called more than once.
    instance.factory = viewModelFactory;
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the android injector is set, and both run before the fragment can use its
    // factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
