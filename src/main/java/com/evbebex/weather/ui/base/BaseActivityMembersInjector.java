/*
 * Fills a BaseActivity's Android injector field by taking a DispatchingAndroidInjector from the
 * provider and passing it to Dagger's DaggerAppCompatActivity member-injection helper.
 */
package com.evbebex.weather.ui.base;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is read on every call, so each activity gets what the provider returns at that
    // moment, not a value captured when this injector was built.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
