/*
 * Registers the dagger-android injector for DailyDetailActivity. The nested subcomponent installs
 * the ui.dailydetail module and injects one activity, and its Factory is bound into the injector
 * factory map keyed by DailyDetailActivity.class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyDetailActivityModule.DailyDetailActivitySubcomponent.class)
public abstract class DailyDetailActivityModule {

    private DailyDetailActivityModule() {}

    /**
     * The name is written in full because this class shares the simple name
     * DailyDetailActivityModule. Inside this class, the simple name would resolve to the class
     * itself rather than to the ui.dailydetail module.
     */
    @Subcomponent(modules = com.evbebex.weather.ui.dailydetail.DailyDetailActivityModule.class)
    @ApplicationScope
    public interface DailyDetailActivitySubcomponent extends AndroidInjector<DailyDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DailyDetailActivity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(DailyDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DailyDetailActivitySubcomponent.Factory factory);

}
