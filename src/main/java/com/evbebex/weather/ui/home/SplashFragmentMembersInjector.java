package com.evbebex.weather.ui.home;

import c.g_2;

import dagger.android.j_2;

import f.a.c_2;

/**
 * Only the android injector is set here; no view model factory is injected into SplashFragment.
 */
public final class SplashFragmentMembersInjector implements g_2<SplashFragment> {
  private final c_2<j_2<Object>> androidInjectorProvider;

  public SplashFragmentMembersInjector(c_2<j_2<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static g_2<SplashFragment> create(c_2<j_2<Object>> androidInjectorProvider) {
    return new SplashFragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void a(SplashFragment instance) {
    dagger.android.support.j_2.a(instance, androidInjectorProvider.get());
  }
}
