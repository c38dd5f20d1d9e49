/*
 * Fills an injected MainFragment from two providers. injectMembers takes a fresh value from each
 * provider on every call. It sets the fragment's dispatching injector through dagger.android's
 * DaggerFragment helper, then assigns the view-model factory.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Sets the injected members of MainFragment. It writes the factory field directly, so that field
 * must not be private.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that the fragment hands to the fragments it hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Callable alone, for example to give an existing fragment a different factory.
   */
  public static void injectViewModelFactory(MainFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }

  @Override
  public void injectMembers(MainFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
