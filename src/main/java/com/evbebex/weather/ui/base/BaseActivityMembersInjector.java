package com.evbebex.weather.ui.base;

public final class BaseActivityMembersInjector implements c.g_2<BaseActivity> {
  private final f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider;

  public BaseActivityMembersInjector(f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static c.g_2<BaseActivity> create(f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider) {
    return new BaseActivityMembersInjector(androidInjectorProvider);
  }

  /**
   * The provider is read on every injection, not at construction, so each instance gets the
   * provider's current value.
   */
  @Override
  public void a(BaseActivity instance) {
    dagger.android.support.c_2.a(instance, androidInjectorProvider.get());
  }
}
