/*
 * Registers injection for MainActivity with dagger-android. A subcomponent that installs
 * HomeComponentModule injects one MainActivity, and its Factory is placed into the injector
 * factory map under the key MainActivity.class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.home.HomeComponentModule;
import com.evbebex.weather.ui.home.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {

    private MainActivityModule(){}

    @Subcomponent(modules = HomeComponentModule.class)
    @ApplicationScope
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        /**
         * The Factory's inherited create method takes the MainActivity to inject and returns the
         * subcomponent bound to that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);

}
