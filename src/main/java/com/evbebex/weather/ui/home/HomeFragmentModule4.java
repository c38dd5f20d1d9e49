package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector factory for SplashFragment in dagger.android's class-keyed map. The
 * fragment's dependencies come from this subcomponent.
 */
@Module(subcomponents = HomeFragmentModule4.HomeFragmentModule4Subcomponent.class)
public abstract class HomeFragmentModule4 {

    private HomeFragmentModule4() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(HomeFragmentModule4Subcomponent.Factory builder);

    @Subcomponent
    @ComponentScope
    public interface HomeFragmentModule4Subcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<SplashFragment> {
        }
    }
}
