/*
 * Asks Dagger to generate a ComponentScope Android injector subcomponent for AlertDetailFragment
 * through the abstract contributor method.
 */
package com.evbebex.weather.ui.alert;

import dagger.Module;

import com.evbebex.weather.di.ComponentScope;
import dagger.android.ContributesAndroidInjector;
import org.jetbrains.annotations.NotNull;

@Module
public abstract class AlertFragmentModule {
    @ComponentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract AlertDetailFragment contributeAlertFragment();
}
