/*
 * Connects DrawerFragment to dagger.android's injector map. The @Binds method needs no body: it
 * maps the nested subcomponent's Factory to AndroidInjector.Factory under the DrawerFragment key.
 * A new subcomponent is built each time a fragment is injected.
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
 * Registers the injector factory for DrawerFragment in dagger.android's class-keyed map. The
 * fragment's dependencies come from this subcomponent.
 */
@Module(subcomponents = DrawerFragmentModule.DrawerFragmentSubcomponent.class)
public abstract class DrawerFragmentModule {

    /**
     * Never instantiated; only the abstract binding is read.
     */
    private DrawerFragmentModule() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(DrawerFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(DrawerFragmentSubcomponent.Factory builder);

    /**
     * ComponentScope here lasts as long as one subcomponent, so as long as one injection.
     */
    @Subcomponent
    @ComponentScope
    public interface DrawerFragmentSubcomponent extends AndroidInjector<DrawerFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<DrawerFragment> {
        }
    }
}
