package com.evbebex.weather.ui.alert;

import c.h_2;

import com.evbebex.weather.di.ComponentScope;

@h_2
public abstract class AlertFragmentModule {
    /**
     * The return type names the fragment this declaration covers, under ComponentScope.
     */
    @ComponentScope
    @dagger.android.e_2
    @k.b.a.d_2
    public abstract AlertDetailFragment contributeAlertFragment();
}
