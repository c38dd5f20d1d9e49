/*
 * Sets up dagger-android injection for RadarActivity. The subcomponent installs the ui.radar
 * module and injects one activity, and its Factory is bound into the class-keyed injector map
 * under RadarActivity.class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.radar.RadarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RadarActivityModule.RadarActivitySubcomponent.class)
public abstract class RadarActivityModule {

    private RadarActivityModule(){}

    /**
     * The name is written in full because the simple name RadarActivityModule would resolve to
     * this enclosing class.
     */
    @Subcomponent(modules = com.evbebex.weather.ui.radar.RadarActivityModule.class)
    @ApplicationScope
    public interface RadarActivitySubcomponent extends AndroidInjector<RadarActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RadarActivity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(RadarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RadarActivityModule.RadarActivitySubcomponent.Factory factory);

}
