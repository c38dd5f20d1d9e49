/*
 * Fills a DailyDetailActivity's Android injector field. It fetches a DispatchingAndroidInjector
 * from the stored provider and passes it to the DaggerAppCompatActivity member injector.
 */
package com.evbebex.weather.ui.dailydetail;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DailyDetailActivityInjector implements MembersInjector<DailyDetailActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public DailyDetailActivityInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    /**
     * Static creator that only stores the provider and does not call it, so nothing is resolved
     * until injectMembers runs.
     */
    public static MembersInjector<DailyDetailActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new DailyDetailActivityInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(DailyDetailActivity instance) {
        // The provider is queried on every call, so each injected activity gets whatever instance
        // the provider supplies at that moment.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    }
}
