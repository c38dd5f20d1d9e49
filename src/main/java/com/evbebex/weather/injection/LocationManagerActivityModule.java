/*
 * Enables dagger-android injection for LocationManagerActivity. The nested subcomponent installs
 * LocationManagerViewModelModule and injects one activity. Its Factory is bound into the
 * class-keyed injector factory map under LocationManagerActivity.class, which is the entry
 * consulted to inject that class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.locationmanager.LocationManagerViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LocationManagerActivityModule.LocationManagerActivitySubcomponent.class)
public abstract class LocationManagerActivityModule {

    private LocationManagerActivityModule(){}

    @Subcomponent(modules = LocationManagerViewModelModule.class)
    @ApplicationScope
    public interface LocationManagerActivitySubcomponent extends AndroidInjector<LocationManagerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationManagerActivity> {}
    }

    /**
     * Binds has no body: Dagger takes the generated Factory implementation directly as the map
     * value and widens its type to AndroidInjector.Factory<?>.
     */
    @Binds
    @IntoMap
    @ClassKey(LocationManagerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationManagerActivitySubcomponent.Factory factory);

}
