package com.evbebex.weather.ui.alert;

import c.g_2;

import dagger.android.j_2;

/**
 * Each call to a takes the current value from the provider and passes it, with the activity, to
 * c_2.a.
 */
public final class AlertActivityInjector implements g_2<AlertActivity> {
    private final f.a.c_2<j_2<Object>> provider;

    public AlertActivityInjector(f.a.c_2<j_2<Object>> injectorProvider) {
        this.provider = injectorProvider;
    }

    public static g_2<AlertActivity> create(f.a.c_2<j_2<Object>> injectorProvider) {
        return new AlertActivityInjector(injectorProvider);
    }

    @Override
    public void a(AlertActivity alertActivity) {
        dagger.android.support.c_2.a(alertActivity, this.provider.get());
    }
}
