package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector factory for DrawerFragment in dagger.android's class-keyed map. The
 * fragment's dependencies come from this subcomponent.
 */
@Module(subcomponents = HomeFragmentModule2.HomeFragmentModule2Subcomponent.class)
public abstract class HomeFragmentModule2 {

    private HomeFragmentModule2() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(DrawerFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(HomeFragmentModule2Subcomponent.Factory builder);

    @Subcomponent
    @ComponentScope
    public interface HomeFragmentModule2Subcomponent extends AndroidInjector<DrawerFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<DrawerFragment> {
        }
    }
}
