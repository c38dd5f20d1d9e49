package com.evbebex.weather.ui.base;

public final class ContainerActivityMembersInjector implements c.g_2<ContainerActivity> {
  private final f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider;

  public ContainerActivityMembersInjector(f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static c.g_2<ContainerActivity> create(
      f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider) {
    return new ContainerActivityMembersInjector(androidInjectorProvider);
  }

  /**
   * Uses the same helper as BaseActivityMembersInjector, and the provider is read on every call.
   */
  @Override
  public void a(ContainerActivity instance) {
    dagger.android.support.c_2.a(instance, androidInjectorProvider.get());
  }
}
