/*
 * Fills an injected DrawerFragment. The constructor, or create, takes two providers, and
 * injectMembers draws one value from each. The dispatching injector goes in through
 * dagger.android's DaggerFragment helper. The view-model factory goes in through
 * injectViewModelFactory, which can also be called alone when only the factory is needed.
 */
package com.evbebex.weather.ui.home;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  /**
   * Gives the DispatchingAndroidInjector that the fragment uses for the fragments it hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DrawerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<DrawerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DrawerFragment_MembersInjector(dispatchingInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so DrawerFragment.factory must stay accessible from this package.
   */
  public static void injectViewModelFactory(DrawerFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Both providers are queried on every call. The dispatching injector is applied before the
   * view-model factory is assigned.
   */
  @Override
  public void injectMembers(DrawerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
