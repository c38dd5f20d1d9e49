/*
 * Dagger members injector for SplashFragment. Each injectMembers call pulls a
 * DispatchingAndroidInjector from the provider and hands it to the DaggerFragment injector. The
 * provider's scope decides whether calls share one instance.
 */
package com.evbebex.weather.ui.home;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public SplashFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    // Static factory that does the same as calling the constructor directly.
    return new SplashFragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
