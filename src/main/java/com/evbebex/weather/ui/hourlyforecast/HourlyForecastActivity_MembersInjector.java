/*
 * Injects an HourlyForecastActivity with its DispatchingAndroidInjector by taking it from a
 * provider and passing it to DaggerAppCompatActivity_MembersInjector. That injector is the only
 * value this class sets.
 */
package com.evbebex.weather.ui.hourlyforecast;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HourlyForecastActivity_MembersInjector implements MembersInjector<HourlyForecastActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public HourlyForecastActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<HourlyForecastActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new HourlyForecastActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(HourlyForecastActivity instance) {
    // Asks the provider for the injector on every call instead of keeping it here, so repeated
    // injections follow the provider's own scoping.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
