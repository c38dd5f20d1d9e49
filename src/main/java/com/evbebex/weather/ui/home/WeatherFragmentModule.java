/*
 * Registers WeatherFragment with dagger.android. WeatherFragment lives in another package, which
 * is why it is imported. The abstract @Binds method puts the nested subcomponent's Factory into
 * the class-keyed injector map. Each time a WeatherFragment is injected, a new subcomponent is
 * built for it.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.ComponentScope;
import com.evbebex.weather.ui.home.holder.WeatherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector factory for WeatherFragment, from the holder package, in dagger.android's
 * class-keyed map. The fragment's dependencies come from this subcomponent.
 */
@Module(subcomponents = WeatherFragmentModule.WeatherFragmentSubcomponent.class)
public abstract class WeatherFragmentModule {

    /**
     * Never instantiated; Dagger reads only the abstract binding.
     */
    private WeatherFragmentModule() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(WeatherFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(WeatherFragmentSubcomponent.Factory builder);

    /**
     * ComponentScope bindings are shared only within one subcomponent, so within one injected
     * fragment.
     */
    @Subcomponent
    @ComponentScope
    public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<WeatherFragment> {
        }
    }
}
