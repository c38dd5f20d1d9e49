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
@Module(subcomponents = HomeFragmentModule6.HomeFragmentModule6Subcomponent.class)
public abstract class HomeFragmentModule6 {

    private HomeFragmentModule6() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(WeatherFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(HomeFragmentModule6Subcomponent.Factory builder);

    @Subcomponent
    @ComponentScope
    public interface HomeFragmentModule6Subcomponent extends AndroidInjector<WeatherFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<WeatherFragment> {
        }
    }
}
