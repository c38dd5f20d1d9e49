/*
 * Declares the fragment's injector subcomponent and binds its factory into the class-keyed map, so
 * the dispatching injector finds this factory when asked to inject an HourlyDetailFragment.
 */
package com.evbebex.weather.ui.hourly;

import dagger.Module;
import dagger.Subcomponent;
import com.evbebex.weather.di.ComponentScope;
import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HourlyDetailModule.HourlyDetailSubcomponent.class)
public abstract class HourlyDetailModule {

  /**
   * Not instantiable; the module only supplies annotated declarations.
   */
  private HourlyDetailModule() {}

  @Binds
  @ClassKey(HourlyDetailFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?>
  bindHourlyDetailFragmentInjector(HourlyDetailSubcomponent.Factory builder);

  @Subcomponent
  @ComponentScope
  public interface HourlyDetailSubcomponent extends AndroidInjector<HourlyDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HourlyDetailFragment> {}
  }
}
