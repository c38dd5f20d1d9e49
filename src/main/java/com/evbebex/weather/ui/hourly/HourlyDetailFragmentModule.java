/*
 * Has Dagger create an AndroidInjector subcomponent for HourlyDetailFragment, scoped with
 * ComponentScope, so the fragment can be injected.
 */
package com.evbebex.weather.ui.hourly;

import dagger.Module;
import com.evbebex.weather.di.ComponentScope;
import dagger.android.ContributesAndroidInjector;
import org.jetbrains.annotations.NotNull;

@Module
public abstract class HourlyDetailFragmentModule {

  @ComponentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract HourlyDetailFragment provideHourlyDetailFragment();

}
