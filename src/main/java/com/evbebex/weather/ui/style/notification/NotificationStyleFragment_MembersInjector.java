/*
 * Dagger members injector for NotificationStyleFragment. It first fills the Android injector
 * through DaggerFragment's injector, then writes the ViewModelProvider.Factory into the fragment's
 * public factory field. Each injectMembers call asks both providers for a value.
 */
package com.evbebex.weather.ui.style.notification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class NotificationStyleFragment_MembersInjector implements MembersInjector<NotificationStyleFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    @Override
    public void injectMembers(NotificationStyleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjector.get());
        injectViewModelFactory(instance, this.viewModelFactory.get());
    }

    public static MembersInjector<NotificationStyleFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new NotificationStyleFragment_MembersInjector(androidInjector, viewModelFactory);
    }

    /**
     * Writes the field directly, which is why factory in the fragment must stay non-private.
     */
    public static void injectViewModelFactory(NotificationStyleFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }

    public NotificationStyleFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        super();
        this.androidInjector = androidInjector;
        this.viewModelFactory = viewModelFactory;
    }
}
