/*
 * Injects a ContainerActivity through the same DaggerAppCompatActivity helper that
 * BaseActivityMembersInjector uses, with a DispatchingAndroidInjector read from the provider.
 */
package com.evbebex.weather.ui.base;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

public final class ContainerActivityMembersInjector implements MembersInjector<ContainerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ContainerActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ContainerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ContainerActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ContainerActivity instance) {
    // The provider is read again for every activity passed in. Only the inherited androidInjector
    // field is set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
