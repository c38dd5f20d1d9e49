/*
 * Sets up DailyForecastActivity injection through dagger-android. The subcomponent installs
 * DailyForecastBindingModule and injects one activity for each created instance. Binding its
 * Factory into the map keyed by DailyForecastActivity.class is what lets the class-keyed lookup
 * reach it.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.daily.DailyForecastBindingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyForecastActivityModule.DailyForecastActivitySubcomponent.class)
public abstract class DailyForecastActivityModule {

    private DailyForecastActivityModule() {}

    @Subcomponent(modules = DailyForecastBindingModule.class)
    @ApplicationScope
    public interface DailyForecastActivitySubcomponent extends AndroidInjector<DailyForecastActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DailyForecastActivity> { }
    }

    /**
     * IntoMap with ClassKey adds one map entry: the key is the activity's Class object and the
     * value is the subcomponent's Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(DailyForecastActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DailyForecastActivitySubcomponent.Factory factory);

}
