/*
 * Hooks AddLocationFragment into dagger.android. The module declares a subcomponent for the
 * fragment. Its @Binds method puts that subcomponent's factory into the class-keyed injector map,
 * so each injection of the fragment builds a fresh subcomponent for that one instance.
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
 * Registers the injector factory for AddLocationFragment in dagger.android's class-keyed map. The
 * fragment's dependencies come from this subcomponent.
 */
@Module(subcomponents = AddLocationFragmentModule.AddLocationFragmentSubcomponent.class)
public abstract class AddLocationFragmentModule {

    /**
     * Private because Dagger only reads the abstract binding and never creates the module.
     */
    private AddLocationFragmentModule() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(AddLocationFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(AddLocationFragmentSubcomponent.Factory builder);

    /**
     * ComponentScope bindings are shared within one subcomponent, which means within one injected
     * fragment.
     */
    @Subcomponent
    @ComponentScope
    public interface AddLocationFragmentSubcomponent extends AndroidInjector<AddLocationFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<AddLocationFragment> {
        }
    }
}
