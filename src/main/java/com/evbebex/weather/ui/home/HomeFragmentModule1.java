package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector factory for AddLocationFragment in dagger.android's class-keyed map. The
 * fragment's dependencies come from this subcomponent.
 */
@Module(subcomponents = HomeFragmentModule1.HomeFragmentModule1Subcomponent.class)
public abstract class HomeFragmentModule1 {

    private HomeFragmentModule1() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(AddLocationFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(HomeFragmentModule1Subcomponent.Factory builder);

    @Subcomponent
    @ComponentScope
    public interface HomeFragmentModule1Subcomponent extends AndroidInjector<AddLocationFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<AddLocationFragment> {
        }
    }
}
