/*
 * Fills the injected members of an AddLocationFragment from two providers. create builds the
 * injector. injectMembers first gives the fragment its dispatching injector through
 * dagger.android's DaggerFragment helper. It then assigns the view-model factory through
 * injectViewModelFactory, which can also be called on its own.
 */
package com.evbebex.weather.ui.home;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Injects AddLocationFragment and sets two members per instance.
 */
public final class AddLocationFragmentInjector implements MembersInjector<AddLocationFragment> {
    /**
     * Supplies the DispatchingAndroidInjector that the fragment uses to inject the fragments it
     * hosts.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public AddLocationFragmentInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                       Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * Static factory that takes the same arguments as the constructor and returns the
     * MembersInjector interface type.
     */
    public static MembersInjector<AddLocationFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                              Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new AddLocationFragmentInjector(androidInjectorProvider, viewModelFactory);
    }

    /**
     * Writes the field directly, so AddLocationFragment.factory must stay visible within this
     * package.
     */
    public static void injectViewModelFactory(AddLocationFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // Callable alone, for example to put a different factory into an existing fragment.
        instance.factory = viewModelFactory;
    }

    @Override
    public void injectMembers(AddLocationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Both providers are consulted on every call, so no value is cached between fragments.
        injectViewModelFactory(instance, viewModelFactory.get());
    }
}
