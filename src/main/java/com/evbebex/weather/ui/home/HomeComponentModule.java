/*
 * Dagger module for the home screen. It generates an injector subcomponent, scoped with
 * ComponentScope, for each of the six listed fragments. It also adds three ViewModel
 * implementations to a map keyed by their class through ViewModelKey.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.ComponentScope;
import com.evbebex.weather.di.ViewModelKey;
import com.evbebex.weather.ui.home.holder.WeatherFragment;
import com.evbebex.weather.ui.setting.SettingViewModel;

import org.jetbrains.annotations.NotNull;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

@Module
public abstract class HomeComponentModule {
    /**
     * A fragment type needs a method like this to receive injection; the method name only labels
     * the generated subcomponent.
     */
    @ComponentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract AddLocationFragment firstSubcomponentBuilder();

    @ComponentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract DrawerFragment secondSubcomponentBuilder();

    @ComponentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract MainFragment thirdSubcomponentBuilder();

    @ComponentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract SplashFragment fourthSubcomponentBuilder();

    @ComponentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract MainDialogFragment fifthSubcomponentBuilder();

    @ComponentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract WeatherFragment sixthSubcomponentBuilder();

    /**
     * Binds maps each concrete ViewModel to the ViewModel type without a provider body, and the
     * key is the class that a ViewModel lookup asks for.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WeatherPagerViewModel.class)
    @NotNull
    public abstract ViewModel bindFirstViewModel(@NotNull WeatherPagerViewModel weatherPagerViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    @NotNull
    public abstract ViewModel bindSecondViewModel(@NotNull HomeViewModel homeViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SettingViewModel.class)
    @NotNull
    public abstract ViewModel bindSettingViewModel(@NotNull SettingViewModel settingViewModel);
}
