package com.evbebex.weather.ui.hourly;

import c.h_2;
import c.k_2;
import com.evbebex.weather.di.ComponentScope;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent builder as the injector factory keyed by HourlyDetailFragment.class.
 */
@h_2(subcomponents = HourlyDetailModule.HourlyDetailSubcomponent.class)
public abstract class HourlyDetailModule {

  /**
   * Never instantiated, since only its abstract binding is used.
   */
  private HourlyDetailModule() {}

  @c.a_2
  @c.m.a_2(HourlyDetailFragment.class)
  @c.m.d_2
  abstract AndroidInjector.Factory<?>
  bindHourlyDetailFragmentInjector(HourlyDetailSubcomponent.Builder builder);

  @k_2
  @ComponentScope
  public interface HourlyDetailSubcomponent extends AndroidInjector<HourlyDetailFragment> {
    @k_2.b_2
    public interface Builder extends AndroidInjector.Factory<HourlyDetailFragment> {}
  }
}
