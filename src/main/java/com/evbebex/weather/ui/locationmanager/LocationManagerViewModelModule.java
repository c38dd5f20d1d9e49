/*
 * Dagger module that generates a component-scoped injector for LocationManagerFragment. It also
 * binds LocationManagerViewModel into the ViewModel map under its class key, so code that reads
 * that map can create it.
 */
package com.evbebex.weather.ui.locationmanager;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.ComponentScope;
import com.evbebex.weather.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

@Module
public abstract class LocationManagerViewModelModule {

    @ComponentScope
    @ContributesAndroidInjector
    public abstract LocationManagerFragment contributeLocationManagerFragment();

    @Binds
    @IntoMap
    @ViewModelKey(LocationManagerViewModel.class)
    public abstract ViewModel bindViewModel(LocationManagerViewModel viewModel);

}
