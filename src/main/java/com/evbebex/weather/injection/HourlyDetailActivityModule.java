/*
 * Provides dagger-android injection for HourlyDetailActivity. A subcomponent built on
 * HourlyDetailFragmentModule injects a single activity. Its Factory is added to the class-keyed
 * factory map under HourlyDetailActivity.class, which is how that subcomponent is found.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weather.ui.hourly.HourlyDetailFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HourlyDetailActivityModule.HourlyDetailActivitySubcomponent.class)
public abstract class HourlyDetailActivityModule {

    /**
     * The private constructor keeps the module from being instantiated, since all its bindings are
     * abstract and need no module instance.
     */
    private HourlyDetailActivityModule() {}

    @Subcomponent(modules = HourlyDetailFragmentModule.class)
    @ApplicationScope
    public interface HourlyDetailActivitySubcomponent extends AndroidInjector<HourlyDetailActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HourlyDetailActivity> { }
    }

    @Binds
    @IntoMap
    @ClassKey(HourlyDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HourlyDetailActivitySubcomponent.Factory factory);

}
