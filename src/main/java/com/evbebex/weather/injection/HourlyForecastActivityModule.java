/*
 * Connects HourlyForecastActivity to dagger-android injection. The subcomponent installs
 * HourlyForecastModule and injects one activity. Its Factory is contributed to the injector
 * factory map keyed by HourlyForecastActivity.class, so a lookup with that class creates the
 * subcomponent.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HourlyForecastActivityModule.HourlyForecastActivitySubcomponent.class)
public abstract class HourlyForecastActivityModule {

    private HourlyForecastActivityModule() {}

    @Subcomponent(modules = HourlyForecastModule.class)
    @ApplicationScope
    public interface HourlyForecastActivitySubcomponent extends AndroidInjector<HourlyForecastActivity> {
        /**
         * Each create call with an activity yields a new subcomponent, so bindings scoped to it
         * are shared within that one activity's graph and not across activities.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HourlyForecastActivity> { }
    }

    @Binds
    @IntoMap
    @ClassKey(HourlyForecastActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HourlyForecastActivitySubcomponent.Factory factory);

}
