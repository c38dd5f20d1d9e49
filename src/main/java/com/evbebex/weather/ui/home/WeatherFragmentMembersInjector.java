package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

/**
 * Sets the injected members of WeatherFragment. Unlike the other injectors, the first call goes
 * through DaggerAppCompatDialogFragment_MembersInjector rather than DispatchingAndroidInjector.
 */
public final class WeatherFragmentMembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WeatherFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WeatherFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WeatherFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(WeatherFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
