package com.evbebex.weather.ui.hourly;

import c.h_2;
import com.evbebex.weather.di.ComponentScope;
import dagger.android.ContributesAndroidInjector;

@h_2
public abstract class HourlyDetailFragmentModule {

  /**
   * Makes dagger.android generate a ComponentScope subcomponent that injects HourlyDetailFragment.
   */
  @ComponentScope
  @ContributesAndroidInjector
  @k.b.a.d_2
  public abstract HourlyDetailFragment provideHourlyDetailFragment();

}
