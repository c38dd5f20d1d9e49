/*
 * Sets the injected view model factory on a WidgetStyleFragment. injectMembers takes one factory
 * from the provider per call and passes it to the static injectFactory, which assigns the
 * fragment's public factory field. create only wraps a provider in a new injector.
 */
package com.evbebex.weather.ui.style.widget;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes WidgetStyleFragment's injected ViewModel factory field (Dagger-generated style). */
public final class WidgetStyleFragment_MembersInjector implements MembersInjector<WidgetStyleFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public WidgetStyleFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WidgetStyleFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new WidgetStyleFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(WidgetStyleFragment instance) {
    // The provider is asked again on each injection.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(WidgetStyleFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
