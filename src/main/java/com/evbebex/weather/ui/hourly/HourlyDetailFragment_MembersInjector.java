package com.evbebex.weather.ui.hourly;

import dagger.android.DispatchingAndroidInjector;

/**
 * Gives a HourlyDetailFragment its child-injector dependency from childInjectorProvider.
 */
public final class HourlyDetailFragment_MembersInjector implements c.g_2<HourlyDetailFragment> {

  private final f.a.c_2<DispatchingAndroidInjector<Object>> childInjectorProvider;

  public HourlyDetailFragment_MembersInjector(
      f.a.c_2<DispatchingAndroidInjector<Object>> childInjectorProvider) {
    this.childInjectorProvider = childInjectorProvider;
  }

  public static c.g_2<HourlyDetailFragment> create(
      f.a.c_2<DispatchingAndroidInjector<Object>> childInjectorProvider) {
    return new HourlyDetailFragment_MembersInjector(childInjectorProvider);
  }

  @Override
  public void a(HourlyDetailFragment instance) {
    // get() is called per instance, so each fragment receives the injector available at that
    // moment.
    dagger.android.support.j_2.a(instance, childInjectorProvider.get());
  }
}
