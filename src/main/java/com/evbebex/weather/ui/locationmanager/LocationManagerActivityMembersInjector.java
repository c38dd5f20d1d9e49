/*
 * Dagger members injector for LocationManagerActivity. It keeps a provider of the dispatching
 * Android injector. On each injectMembers call it takes one injector from that provider and hands
 * it, with the activity, to the DaggerAppCompatActivity injection routine.
 */
package com.evbebex.weather.ui.locationmanager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LocationManagerActivityMembersInjector
        implements MembersInjector<LocationManagerActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public LocationManagerActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<LocationManagerActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
        return new LocationManagerActivityMembersInjector(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(LocationManagerActivity instance) {
        // The provider is queried on every call, so whether activities share one injector depends
        // on how that provider is bound.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                instance, dispatchingAndroidInjectorProvider.get());
    }
}
