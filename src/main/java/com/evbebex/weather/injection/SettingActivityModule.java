/*
 * Provides dagger-android injection for SettingActivity. A subcomponent installing SettingModule
 * injects one SettingActivity, and its Factory is added to the class-keyed injector factory map
 * under SettingActivity.class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.setting.SettingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingActivityModule.SettingActivitySubcomponent.class)
public abstract class SettingActivityModule {

    private SettingActivityModule(){}

    @Subcomponent(modules = SettingModule.class)
    @ApplicationScope
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingActivity> {}
    }

    /**
     * The ClassKey value must match the activity's runtime class, because the lookup of injector
     * factories is made by exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingActivitySubcomponent.Factory factory);
}
