/*
 * Registers MainFragment with dagger.android. The @Binds method maps the nested subcomponent's
 * Factory to AndroidInjector.Factory under MainFragment's class key. Injecting a MainFragment
 * therefore creates a new subcomponent for that instance.
 */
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
@Module(subcomponents = MainFragmentModule.MainFragmentSubcomponent.class)
public abstract class MainFragmentModule {

    /**
     * Never created; Dagger needs only the abstract binding.
     */
    private MainFragmentModule() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(MainFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(MainFragmentSubcomponent.Factory builder);

    /**
     * ComponentScope bindings live as long as one subcomponent, which means one injection.
     */
    @Subcomponent
    @ComponentScope
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<MainFragment> {
        }
    }
}
