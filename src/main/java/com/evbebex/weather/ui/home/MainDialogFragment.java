/*
 * A dagger.android dialog fragment whose only injected member is the view-model factory.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.DaggerAppCompatDialogFragment;

import javax.inject.Inject;

/**
 * The home screen's injected dialog fragment: Dagger gives it the view model factory.
 */
public class MainDialogFragment extends DaggerAppCompatDialogFragment {
    /**
     * Not private, because MainDialogFragment_MembersInjector assigns it directly.
     */
    @Inject
    public ViewModelProvider.Factory factory;
}
