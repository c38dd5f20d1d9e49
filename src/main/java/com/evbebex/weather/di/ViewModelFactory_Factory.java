/*
 * Implements Dagger's Factory for ViewModelFactory: get builds a new ViewModelFactory from the map
 * on each call, while the static create and createWithProvider build directly from a map or from a
 * map provider.
 */
package com.evbebex.weather.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    public static ViewModelFactory_Factory createWithProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactory_Factory(creatorsProvider);
    }

    public static ViewModelFactory create(Map<Class<? extends ViewModel>, Provider<ViewModel>> creatorsProvider) {
        return new ViewModelFactory(creatorsProvider);
    }

    @Override
    public ViewModelFactory get() {
        // Reads the map provider on every call, so no ViewModelFactory instance is reused here.
        return new ViewModelFactory(this.creatorsProvider.get());
    }
}
