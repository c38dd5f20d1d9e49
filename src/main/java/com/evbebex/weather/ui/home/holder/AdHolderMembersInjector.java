package com.evbebex.weather.ui.home.holder;

import androidx.lifecycle.b0;

import c.g_2;

import dagger.android.j_2;

import f.a.c_2;

/**
 * Despite its name, this injects WeatherPageFragment. The factory field is written directly, so it
 * must not be private.
 */
public final class AdHolderMembersInjector implements g_2<WeatherPageFragment> {
  private final c_2<j_2<Object>> androidInjectorProvider;

  private final c_2<b0.b_2> viewModelFactoryProvider;

  public AdHolderMembersInjector(c_2<j_2<Object>> androidInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<WeatherPageFragment> create(c_2<j_2<Object>> androidInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    return new AdHolderMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(WeatherPageFragment instance, b0.b_2 viewModelFactory) {
    instance.factory = viewModelFactory;
  }

  @Override
  public void a(WeatherPageFragment instance) {
    dagger.android.support.j_2.a(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
