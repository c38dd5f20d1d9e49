package com.evbebex.weather.ui.base;

public final class BaseDaggerDialogFragmentMembersInjector implements c.g_2<BaseDaggerDialogFragment> {
  private final f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider;

  public BaseDaggerDialogFragmentMembersInjector(
      f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static c.g_2<BaseDaggerDialogFragment> create(
      f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider) {
    return new BaseDaggerDialogFragmentMembersInjector(androidInjectorProvider);
  }

  /**
   * The provider is read on each call. The helper used here is dagger.android.support.e_2, not the
   * one the activity injectors use.
   */
  @Override
  public void a(BaseDaggerDialogFragment instance) {
    dagger.android.support.e_2.a(instance, androidInjectorProvider.get());
  }
}
