/*
 * Supplies AlertActivity's dispatching Android injector when Dagger runs members injection. create
 * is the factory entry point, and the actual field write is left to the support library's activity
 * injector.
 */
package com.evbebex.weather.ui.alert;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

/**
 * Each call to injectMembers takes the current value from the provider and passes it, with the activity, to
 * DaggerAppCompatActivity_MembersInjector.injectAndroidInjector.
 */
public final class AlertActivityInjector implements MembersInjector<AlertActivity> {
    /**
     * Only stored at construction; nothing is requested from it until injectMembers runs, so
     * building this injector triggers no provider work.
     */
    private final Provider<DispatchingAndroidInjector<Object>> provider;

    public AlertActivityInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        this.provider = injectorProvider;
    }

    /**
     * Static factory that only wraps the provider, matching the create methods of the other
     * injectors.
     */
    public static MembersInjector<AlertActivity> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        return new AlertActivityInjector(injectorProvider);
    }

    @Override
    public void injectMembers(AlertActivity alertActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(alertActivity, this.provider.get());
    }
}
