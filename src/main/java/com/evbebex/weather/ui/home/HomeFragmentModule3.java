package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector factory for MainFragment in dagger.android's class-keyed map. The
 * fragment's dependencies come from this subcomponent.
 */
@Module(subcomponents = HomeFragmentModule3.HomeFragmentModule3Subcomponent.class)
public abstract class HomeFragmentModule3 {

    private HomeFragmentModule3() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(MainFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(HomeFragmentModule3Subcomponent.Factory builder);

    @Subcomponent
    @ComponentScope
    public interface HomeFragmentModule3Subcomponent extends AndroidInjector<MainFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<MainFragment> {
        }
    }
}
