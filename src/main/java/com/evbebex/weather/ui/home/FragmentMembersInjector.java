package com.evbebex.weather.ui.home;

public final class FragmentMembersInjector implements c.g_2<DrawerFragment> {
  private final f.a.c_2<dagger.android.j_2<Object>> dispatchingInjectorProvider;

  private final f.a.c_2<androidx.lifecycle.b0.b_2> viewModelFactoryProvider;

  public FragmentMembersInjector(
      f.a.c_2<dagger.android.j_2<Object>> dispatchingInjectorProvider,
      f.a.c_2<androidx.lifecycle.b0.b_2> viewModelFactoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static c.g_2<DrawerFragment> create(
      f.a.c_2<dagger.android.j_2<Object>> dispatchingInjectorProvider,
      f.a.c_2<androidx.lifecycle.b0.b_2> viewModelFactoryProvider) {
    return new FragmentMembersInjector(dispatchingInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so DrawerFragment.factory must stay accessible from this package.
   */
  public static void injectViewModelFactory(DrawerFragment instance, androidx.lifecycle.b0.b_2 factory) {
    instance.factory = factory;
  }

  /**
   * Both providers are queried on every call. The dispatching injector is applied before the
   * view-model factory is assigned.
   */
  @Override
  public void a(DrawerFragment instance) {
    dagger.android.support.j_2.a(instance, dispatchingInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
