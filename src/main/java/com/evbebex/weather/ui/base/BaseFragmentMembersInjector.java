package com.evbebex.weather.ui.base;

public final class BaseFragmentMembersInjector implements c.g_2<BaseFragment> {
  private final f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider;

  public BaseFragmentMembersInjector(f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static c.g_2<BaseFragment> create(f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider) {
    return new BaseFragmentMembersInjector(androidInjectorProvider);
  }

  /**
   * The provider is read anew on each injection rather than its value being held.
   */
  @Override
  public void a(BaseFragment instance) {
    dagger.android.support.j_2.a(instance, androidInjectorProvider.get());
  }
}
