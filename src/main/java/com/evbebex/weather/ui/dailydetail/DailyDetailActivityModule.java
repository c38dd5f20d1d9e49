/*
 * Dagger module whose abstract method makes Dagger generate a ComponentScope-scoped subcomponent
 * able to inject DailyDetailFragment.
 */
package com.evbebex.weather.ui.dailydetail;

import com.evbebex.weather.di.ComponentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class DailyDetailActivityModule {
    @ComponentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract DailyDetailFragment bindDailyDetailActivity();
}
