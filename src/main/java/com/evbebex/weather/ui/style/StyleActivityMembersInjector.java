/*
 * Fills the injected members of a StyleActivity. It holds a provider of the dispatching injector,
 * and on each injectMembers call it takes one from the provider and passes it to the
 * support-activity helper, which stores it on the activity. create does the same as the
 * constructor.
 */
package com.evbebex.weather.ui.style;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StyleActivityMembersInjector implements MembersInjector<StyleActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public StyleActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<StyleActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new StyleActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(StyleActivity instance) {
    // get() is called once per injection, so whether activities share one injector depends on how
    // the provider is scoped.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
