package com.evbebex.weather.ui.home;

import androidx.lifecycle.b0;

import c.g_2;

import dagger.android.j_2;

import f.a.c_2;

/**
 * Sets the injected members of MainFragment. It writes the factory field directly, so that field
 * must not be private.
 */
public final class HomePageMembersInjector implements g_2<MainFragment> {
  private final c_2<j_2<Object>> androidInjectorProvider;

  private final c_2<b0.b_2> viewModelFactoryProvider;

  public HomePageMembersInjector(c_2<j_2<Object>> androidInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<MainFragment> create(c_2<j_2<Object>> androidInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    return new HomePageMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(MainFragment instance, b0.b_2 viewModelFactory) {
    instance.factory = viewModelFactory;
  }

  @Override
  public void a(MainFragment instance) {
    dagger.android.support.j_2.a(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
