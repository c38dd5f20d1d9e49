/*
 * Injects an HourlyDetailFragment. Each injectMembers call takes a DispatchingAndroidInjector from
 * the provider and stores it in the fragment through the dagger-android support helper, which then
 * injects fragments nested inside it.
 */
package com.evbebex.weather.ui.hourly;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class HourlyDetailFragment_MembersInjector implements MembersInjector<HourlyDetailFragment> {

  /**
   * The provider is asked on each injectMembers call, not when the injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childInjectorProvider;

  public HourlyDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childInjectorProvider) {
    this.childInjectorProvider = childInjectorProvider;
  }

  public static MembersInjector<HourlyDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childInjectorProvider) {
    return new HourlyDetailFragment_MembersInjector(childInjectorProvider);
  }

  @Override
  public void injectMembers(HourlyDetailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childInjectorProvider.get());
  }
}
