/*
 * Fills an injected MainDialogFragment. It stores two providers, and each injectMembers call takes
 * one value from each. The dispatching injector is set through the helper for
 * DaggerAppCompatDialogFragment, which matches the dialog's base class. The factory is set through
 * injectViewModelFactory.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

/**
 * Sets the injected members of MainDialogFragment. Unlike the other injectors, the first call goes
 * through DaggerAppCompatDialogFragment_MembersInjector rather than DispatchingAndroidInjector.
 */
public final class MainDialogFragment_MembersInjector implements MembersInjector<MainDialogFragment> {
  /**
   * Source of the DispatchingAndroidInjector that the dialog uses for the fragments it hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the public field directly; it is also usable alone when only the factory must be
   * replaced.
   */
  public static void injectViewModelFactory(MainDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }

  @Override
  public void injectMembers(MainDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
