/*
 * Dagger module that requests an Android injector subcomponent for HourlyForecastFragment and adds
 * HourlyForecastViewModel to the ViewModel map under its class key.
 */
package com.evbebex.weather.ui.hourlyforecast;

import dagger.Module;

@Module()
public abstract class HourlyForecastModule {
    
    /**
     * ContributesAndroidInjector builds the fragment's subcomponent, and ComponentScope places
     * that subcomponent in this scope.
     */
    @org.jetbrains.annotations.NotNull()
    @com.evbebex.weather.di.ComponentScope()
    @dagger.android.ContributesAndroidInjector()
    public abstract com.evbebex.weather.ui.hourlyforecast.HourlyForecastFragment contributeHourlyForecastFragment();
    
    public HourlyForecastModule() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    @dagger.Binds()
    @dagger.multibindings.IntoMap()
    @com.evbebex.weather.di.ViewModelKey(value = com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel.class)
    public abstract androidx.lifecycle.ViewModel provideHourlyForecastViewModel(@org.jetbrains.annotations.NotNull()
    com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel viewModel);
}
