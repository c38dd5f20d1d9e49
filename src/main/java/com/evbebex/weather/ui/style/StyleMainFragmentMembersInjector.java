/*
 * Fills the injected members of a StyleMainFragment. On each injectMembers call it takes a
 * dispatching injector from the held provider and passes it to the support-fragment helper, which
 * stores it on the fragment so the fragment can inject its own children.
 */
package com.evbebex.weather.ui.style;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StyleMainFragmentMembersInjector implements MembersInjector<StyleMainFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public StyleMainFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<StyleMainFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new StyleMainFragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(StyleMainFragment instance) {
    // The provider is asked once per injected fragment; its scope decides whether fragments share
    // one injector.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
