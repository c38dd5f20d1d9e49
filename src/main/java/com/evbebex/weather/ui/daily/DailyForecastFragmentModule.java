/*
 * Declares a Dagger subcomponent that injects DailyForecastFragment and registers its factory in
 * the map keyed by class, which dagger-android uses to find the injector for a fragment instance.
 */
package com.evbebex.weather.ui.daily;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evbebex.weather.di.ComponentScope;
import dagger.android.AndroidInjector;

@Module(subcomponents = DailyForecastFragmentModule.DailyForecastFragmentSubcomponent.class)
public abstract class DailyForecastFragmentModule {

    private DailyForecastFragmentModule() {
    }

    /**
     * Scoped with ComponentScope, so scoped objects are shared within one fragment injection.
     */
    @Subcomponent
    @ComponentScope
    public interface DailyForecastFragmentSubcomponent
            extends
            AndroidInjector<DailyForecastFragment> {
        @Subcomponent.Factory
        interface Factory
                extends
                AndroidInjector.Factory<DailyForecastFragment> {
        }
    }

    /**
     * Keying by DailyForecastFragment.class lets a DispatchingAndroidInjector choose this
     * subcomponent for that fragment type.
     */
    @Binds
    @IntoMap
    @ClassKey(DailyForecastFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(DailyForecastFragmentSubcomponent.Factory builder);
}
