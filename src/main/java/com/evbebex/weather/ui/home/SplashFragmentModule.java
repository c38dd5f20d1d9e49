/*
 * Hooks SplashFragment into dagger.android's class-keyed injector map. The abstract @Binds method
 * maps the nested subcomponent's Factory to AndroidInjector.Factory. Each injection of a
 * SplashFragment then builds its own subcomponent.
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
 * Registers the injector factory for SplashFragment in dagger.android's class-keyed map. The
 * fragment's dependencies come from this subcomponent.
 */
@Module(subcomponents = SplashFragmentModule.SplashFragmentSubcomponent.class)
public abstract class SplashFragmentModule {

    /**
     * Private because the module is only read for its binding, never instantiated.
     */
    private SplashFragmentModule() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(SplashFragmentSubcomponent.Factory builder);

    /**
     * ComponentScope objects here are shared within one subcomponent, so within one injected
     * fragment.
     */
    @Subcomponent
    @ComponentScope
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<SplashFragment> {
        }
    }
}
