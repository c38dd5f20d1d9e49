package com.evbebex.weather.ui.home;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Despite its name, this injects AddLocationFragment and sets two members per instance.
 */
public final class WeatherPagerFragmentInjector implements MembersInjector<AddLocationFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<androidx.lifecycle.b0.b_2> viewModelFactory;

    public WeatherPagerFragmentInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                        Provider<androidx.lifecycle.b0.b_2> viewModelFactory) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactory = viewModelFactory;
    }

    public static MembersInjector<AddLocationFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                              Provider<androidx.lifecycle.b0.b_2> viewModelFactory) {
        return new WeatherPagerFragmentInjector(androidInjectorProvider, viewModelFactory);
    }

    /**
     * Writes the field directly, so AddLocationFragment.factory must stay visible within this
     * package.
     */
    public static void injectViewModelFactory(AddLocationFragment instance, androidx.lifecycle.b0.b_2 viewModelFactory) {
        instance.factory = viewModelFactory;
    }

    @Override
    public void injectMembers(AddLocationFragment instance) {
        dagger.android.support.j_2.a(instance, androidInjectorProvider.get());
        // Both providers are consulted on every call, so no value is cached between fragments.
        injectViewModelFactory(instance, viewModelFactory.get());
    }
}
