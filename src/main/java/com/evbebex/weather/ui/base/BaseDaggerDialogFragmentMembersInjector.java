/*
 * Injects a BaseDaggerDialogFragment by fetching a DispatchingAndroidInjector from its provider
 * and passing it to Dagger's dialog-fragment member-injection helper.
 */
package com.evbebex.weather.ui.base;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import javax.inject.Provider;

public final class BaseDaggerDialogFragmentMembersInjector implements MembersInjector<BaseDaggerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Keeps the provider itself rather than an injector, so nothing is fetched until injectMembers
   * runs.
   */
  public BaseDaggerDialogFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the plain MembersInjector type.
   */
  public static MembersInjector<BaseDaggerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseDaggerDialogFragmentMembersInjector(androidInjectorProvider);
  }

  /**
   * The provider is read on each call. The helper used here is DaggerAppCompatDialogFragment_MembersInjector, not the
   * one the activity injectors use.
   */
  @Override
  public void injectMembers(BaseDaggerDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
