/*
 * Fills a DailyDetailFragment's Android injector field. Each injectMembers call fetches a
 * DispatchingAndroidInjector from the stored provider and passes it to the DaggerFragment member
 * injector.
 */
package com.evbebex.weather.ui.dailydetail;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class DailyDetailFragmentInjector implements MembersInjector<DailyDetailFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public DailyDetailFragmentInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    /**
     * Static creator that only stores the provider, so no injector is fetched until injectMembers
     * runs.
     */
    public static MembersInjector<DailyDetailFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new DailyDetailFragmentInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(DailyDetailFragment instance) {
        // get() runs once per injection, so fragments injected at different times can receive
        // different instances unless the provider returns a shared one.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    }
}
