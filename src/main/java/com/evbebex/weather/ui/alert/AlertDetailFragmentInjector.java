/*
 * Gives AlertDetailFragment its dispatching Android injector when Dagger runs members injection.
 * create builds the injector from a provider, and the field write is left to the support library's
 * fragment injector.
 */
package com.evbebex.weather.ui.alert;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

/**
 * Each call to injectMembers takes the current value from the provider and passes it, with the fragment, to
 * DaggerFragment_MembersInjector.injectAndroidInjector.
 */
public final class AlertDetailFragmentInjector implements MembersInjector<AlertDetailFragment> {
    /**
     * Only stored by the constructor; it is first queried inside injectMembers, so creating this
     * injector asks the provider for nothing.
     */
    private final Provider<DispatchingAndroidInjector<Object>> provider;

    public AlertDetailFragmentInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        this.provider = injectorProvider;
    }

    /**
     * Static factory that only wraps the provider, in the same shape as the other injectors'
     * create methods.
     */
    public static MembersInjector<AlertDetailFragment> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        return new AlertDetailFragmentInjector(injectorProvider);
    }

    @Override
    public void injectMembers(AlertDetailFragment alertDetailFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(alertDetailFragment, this.provider.get());
    }
}
