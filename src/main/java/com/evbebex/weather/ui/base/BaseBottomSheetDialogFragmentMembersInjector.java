package com.evbebex.weather.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Assigns both public fields directly, so the field names and types here must track
 * BaseBottomSheetDialogFragment.
 */
public final class BaseBottomSheetDialogFragmentMembersInjector implements c.g_2<BaseBottomSheetDialogFragment> {
  private final f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider;

  private final f.a.c_2<dagger.android.j_2<Fragment>> childFragmentInjectorProvider;

  public BaseBottomSheetDialogFragmentMembersInjector(
      f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider,
      f.a.c_2<dagger.android.j_2<Fragment>> childFragmentInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static c.g_2<BaseBottomSheetDialogFragment> create(
      f.a.c_2<dagger.android.j_2<Object>> androidInjectorProvider,
      f.a.c_2<dagger.android.j_2<Fragment>> childFragmentInjectorProvider) {
    return new BaseBottomSheetDialogFragmentMembersInjector(androidInjectorProvider, childFragmentInjectorProvider);
  }

  /**
   * A plain assignment with no null check, so the field holds whatever the provider returned.
   */
  public static void injectAndroidInjector(BaseBottomSheetDialogFragment instance,
      dagger.android.j_2<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectChildFragmentInjector(BaseBottomSheetDialogFragment instance,
      dagger.android.j_2<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }

  @Override
  public void a(BaseBottomSheetDialogFragment instance) {
    // androidInjector is set before childFragmentInjector. Each provider is read once per injected
    // instance.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
