package com.evbebex.weather.ui.alert;

import c.g_2;

import dagger.android.j_2;

/**
 * Each call to a takes the current value from the provider and passes it, with the fragment, to
 * j_2.a.
 */
public final class AlertDetailFragmentInjector implements g_2<AlertDetailFragment> {
    private final f.a.c_2<j_2<Object>> provider;

    public AlertDetailFragmentInjector(f.a.c_2<j_2<Object>> injectorProvider) {
        this.provider = injectorProvider;
    }

    public static g_2<AlertDetailFragment> create(f.a.c_2<j_2<Object>> injectorProvider) {
        return new AlertDetailFragmentInjector(injectorProvider);
    }

    @Override
    public void a(AlertDetailFragment alertDetailFragment) {
        dagger.android.support.j_2.a(alertDetailFragment, this.provider.get());
    }
}
