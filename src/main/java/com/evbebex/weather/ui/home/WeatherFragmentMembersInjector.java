package com.evbebex.weather.ui.home;

import androidx.lifecycle.b0;

import c.g_2;

import dagger.android.j_2;

import f.a.c_2;

/**
 * Sets the injected members of WeatherFragment. Unlike the other injectors, the first call goes
 * through e_2 rather than j_2.
 */
public final class WeatherFragmentMembersInjector implements g_2<WeatherFragment> {
  private final c_2<j_2<Object>> androidInjectorProvider;

  private final c_2<b0.b_2> viewModelFactoryProvider;

  public WeatherFragmentMembersInjector(c_2<j_2<Object>> androidInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<WeatherFragment> create(c_2<j_2<Object>> androidInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    return new WeatherFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(WeatherFragment instance, b0.b_2 viewModelFactory) {
    instance.factory = viewModelFactory;
  }

  @Override
  public void a(WeatherFragment instance) {
    dagger.android.support.e_2.a(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
