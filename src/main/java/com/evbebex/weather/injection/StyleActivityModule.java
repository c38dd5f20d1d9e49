/*
 * Registers dagger-android injection for StyleActivity. The nested subcomponent installs
 * StyleFragmentsModule and injects one StyleActivity, and its Factory is bound into the injector
 * factory map keyed by StyleActivity.class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.style.StyleFragmentsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StyleActivityModule.StyleActivitySubcomponent.class)
public abstract class StyleActivityModule {

    private StyleActivityModule(){}

    @Subcomponent(modules = StyleFragmentsModule.class)
    @ApplicationScope
    public interface StyleActivitySubcomponent extends AndroidInjector<StyleActivity> {
        /**
         * The Factory passes the StyleActivity it is given into the new subcomponent as a binding,
         * so that instance is available to the installed module.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StyleActivity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(StyleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StyleActivitySubcomponent.Factory factory);

}
