/*
 * Fills the dependency fields of an HourlyForecastFragment from two Dagger providers. The
 * constructor or create stores the providers, and injectMembers takes one value from each and
 * writes it into the fragment: the Android injector first, through DaggerFragment_MembersInjector,
 * then the ViewModel factory.
 */
package com.evbebex.weather.ui.hourlyforecast;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class ForecastFragment_MembersInjector implements MembersInjector<HourlyForecastFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ForecastFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HourlyForecastFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ForecastFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so viewModelFactory on HourlyForecastFragment must not be private
   * for this to compile.
   */
  public static void injectViewModelFactory(HourlyForecastFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(HourlyForecastFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
