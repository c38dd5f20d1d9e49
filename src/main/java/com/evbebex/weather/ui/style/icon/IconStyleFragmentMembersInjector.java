/*
 * Fills an IconStyleFragment's injected fields from two providers: the Android injector goes
 * through Dagger's fragment member injector, then the view-model factory is written straight into
 * the fragment's public factory field. This must finish before the fragment's onActivityCreated,
 * which throws if the factory field is still unset.
 */
package com.evbebex.weather.ui.style.icon;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class IconStyleFragmentMembersInjector implements MembersInjector<IconStyleFragment> {
   private final Provider<DispatchingAndroidInjector<Object>> androidInjector;
   private final Provider<ViewModelProvider.Factory> viewModelFactory;

   public IconStyleFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
      this.androidInjector = androidInjector;
      this.viewModelFactory = viewModelFactory;
   }

   /**
    * Providers are only stored here; get() is called on them only when injectMembers runs, once
    * per injected fragment.
    */
   public static MembersInjector<IconStyleFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
      return new IconStyleFragmentMembersInjector(androidInjector, viewModelFactory);
   }

   @Override
   public void injectMembers(IconStyleFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjector.get());
      injectViewModelFactory(instance, this.viewModelFactory.get());
   }

   /**
    * Assigns the field directly with no null check, so a null factory only fails later, when the
    * fragment reads it.
    */
   public static void injectViewModelFactory(IconStyleFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.factory = viewModelFactory;
   }
}
