/*
 * Members injector for SearchCityFragment. injectMembers takes a factory from the provider on each
 * call and writes it into the fragment's viewModelFactory field, which is why that field is not
 * private.
 */
package com.evbebex.weather.ui.city;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes SearchCityFragment's injected ViewModel factory field (Dagger-generated style). */
public final class SearchCityFragmentMembersInjector implements MembersInjector<SearchCityFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchCityFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchCityFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchCityFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchCityFragment instance) {
    // get() runs once per injection, so whether fragments share a factory depends on the binding's
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchCityFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
