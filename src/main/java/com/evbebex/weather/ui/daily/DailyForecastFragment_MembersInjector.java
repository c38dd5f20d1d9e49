/*
 * Fills the injectable fields of DailyForecastFragment. It first injects the child injector that
 * dagger-android's fragment base class needs, then the view-model factory. Providers are resolved
 * at each injection rather than when the injector is built, so each fragment gets whatever
 * instance the binding scope supplies at that moment.
 */
package com.evbebex.weather.ui.daily;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class DailyForecastFragment_MembersInjector implements MembersInjector<DailyForecastFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childInjector;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public DailyForecastFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.childInjector = childInjector;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<DailyForecastFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new DailyForecastFragment_MembersInjector(childInjector, viewModelFactory);
  }

  @Override
  public void injectMembers(DailyForecastFragment instance) {
    // The child injector is injected first so that the base class can inject nested fragments.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childInjector.get());
    injectFactory(instance, viewModelFactory.get());
  }

  /**
   * Writes the public field directly. This is why factory in the fragment must stay non-private.
   */
  public static void injectFactory(DailyForecastFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
