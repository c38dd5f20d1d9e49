/*
 * Injects HourlyDetailActivity through Dagger by handing it the DispatchingAndroidInjector from
 * its provider, using the same step as DaggerAppCompatActivity. create is a static factory equal
 * to the constructor.
 */
package com.evbebex.weather.ui.hourly;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HourlyDetailActivity_MembersInjector implements MembersInjector<HourlyDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public HourlyDetailActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<HourlyDetailActivity> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    return new HourlyDetailActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(HourlyDetailActivity instance) {
    // The provider is queried on every injectMembers call, not once at construction.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
  }
}
