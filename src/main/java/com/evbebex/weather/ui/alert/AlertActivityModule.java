package com.evbebex.weather.ui.alert;

import c.h_2;
import c.k_2;

import com.evbebex.weather.di.ComponentScope;

@h_2(subcomponents = AlertActivityModule.AlertFragmentSubcomponent.class)
public abstract class AlertActivityModule {

    @k_2
    @ComponentScope
    public interface AlertFragmentSubcomponent extends dagger.android.d_2<AlertDetailFragment> {

        @k_2.b_2
        interface AlertFragmentSubcomponentBuilder extends dagger.android.d_2.b_2<AlertDetailFragment> {
        }
    }

    /**
     * Keyed by AlertDetailFragment.class. The builder parameter comes from the subcomponent
     * declared above, so both must name the same fragment type.
     */
    @c.a_2
    @c.m.a_2(AlertDetailFragment.class)
    @c.m.d_2
    abstract dagger.android.d_2.b_2<?> bindAlertFragmentBuilder(AlertFragmentSubcomponent.AlertFragmentSubcomponentBuilder alertFragmentSubcomponentBuilder);

    private AlertActivityModule() {
    }
}
