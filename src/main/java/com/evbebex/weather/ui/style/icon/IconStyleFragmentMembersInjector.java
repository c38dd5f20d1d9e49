package com.evbebex.weather.ui.style.icon;

import androidx.lifecycle.ViewModelProvider;

import c.g_2;

import dagger.android.j_2;

public final class IconStyleFragmentMembersInjector implements g_2<IconStyleFragment> {
   private final f.a.c_2<j_2<Object>> androidInjector;
   private final f.a.c_2<ViewModelProvider.Factory> viewModelFactory;

   public IconStyleFragmentMembersInjector(f.a.c_2<j_2<Object>> androidInjector, f.a.c_2<ViewModelProvider.Factory> viewModelFactory) {
      this.androidInjector = androidInjector;
      this.viewModelFactory = viewModelFactory;
   }

   public static g_2<IconStyleFragment> create(f.a.c_2<j_2<Object>> androidInjector, f.a.c_2<ViewModelProvider.Factory> viewModelFactory) {
      return new IconStyleFragmentMembersInjector(androidInjector, viewModelFactory);
   }

   /**
    * Fills the fragment's fields from the providers each time it runs. It must finish before the
    * fragment's onActivityCreated, which reads factory to build the shared StyleViewModel.
    */
   @Override
   public void a(IconStyleFragment instance) {
      dagger.android.support.j_2.a(instance, this.androidInjector.get());
      injectViewModelFactory(instance, this.viewModelFactory.get());
   }

   /**
    * Writes the field directly, so factory must stay non-private.
    */
   public static void injectViewModelFactory(IconStyleFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.factory = viewModelFactory;
   }
}
