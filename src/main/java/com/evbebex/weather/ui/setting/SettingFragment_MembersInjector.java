/*
 * Sets the injected view model factory on a SettingFragment. injectMembers takes one factory from
 * the provider per call and passes it to the static injectViewModelFactory, which assigns the
 * fragment's package-visible viewModelFactory field. create only wraps a provider in a new
 * injector.
 */
package com.evbebex.weather.ui.setting;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes SettingFragment's injected ViewModel factory field (Dagger-generated style). */
public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // The provider is asked again on each injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
