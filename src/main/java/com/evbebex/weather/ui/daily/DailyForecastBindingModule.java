/*
 * Dagger module that lets the daily forecast screen be injected and registers its view model in
 * the map of view models keyed by class, where a shared view-model factory looks it up.
 */
package com.evbebex.weather.ui.daily;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import com.evbebex.weather.di.ComponentScope;
import com.evbebex.weather.di.ViewModelKey;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class DailyForecastBindingModule {
    /**
     * Dagger gives this fragment its own injector in ComponentScope, so scoped bindings live as
     * long as one injection of the fragment.
     */
    @ComponentScope
    @ContributesAndroidInjector
    public abstract @NotNull DailyForecastFragment provideDailyForecastFragment();

    /**
     * Puts DailyForecastViewModel into the multibound map under its class key, which the injected
     * ViewModelProvider.Factory reads.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DailyForecastViewModel.class)
    public abstract @NotNull
    ViewModel bindViewModel(@NotNull DailyForecastViewModel forecastViewModel);
}
