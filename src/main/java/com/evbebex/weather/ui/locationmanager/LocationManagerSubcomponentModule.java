/*
 * Dagger module that declares a component-scoped subcomponent for injecting
 * LocationManagerFragment. It also registers that subcomponent's factory in the class-keyed map of
 * injector factories. dagger-android looks up this factory by the fragment's class when the
 * fragment is injected.
 */
package com.evbebex.weather.ui.locationmanager;

import com.evbebex.weather.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        LocationManagerSubcomponentModule.LocationManagerSubcomponent.class
})
public abstract class LocationManagerSubcomponentModule {
    // The module is only read by Dagger through its annotations, so it is never instantiated.
    private LocationManagerSubcomponentModule() {
    }

    @Subcomponent
    @ComponentScope
    public interface LocationManagerSubcomponent extends AndroidInjector<LocationManagerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationManagerFragment> {
        }
    }

    /**
     * Binds the injector factory of LocationManagerFragment into the injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(LocationManagerFragment.class)
    // Map<Class<?>, AndroidInjector.Factory<?>>
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(LocationManagerSubcomponent.Factory builder);
}
