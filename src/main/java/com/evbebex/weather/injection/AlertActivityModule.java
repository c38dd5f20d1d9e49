/*
 * Registers how AlertActivity gets its fields injected through dagger-android. The nested
 * subcomponent installs AlertFragmentModule and injects one AlertActivity at a time. Its Factory
 * is put into the class-keyed map of injector factories, so a lookup by AlertActivity.class
 * reaches it.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weather.ui.alert.AlertFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AlertActivityModule.AlertActivitySubcomponent.class)
public abstract class AlertActivityModule {

    private AlertActivityModule() {}

    @Subcomponent(modules = AlertFragmentModule.class)
    @ApplicationScope
    public interface AlertActivitySubcomponent extends AndroidInjector<AlertActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlertActivity> {}
    }

    /**
     * Binds needs no method body: Dagger uses the generated Factory implementation itself as the
     * map value, widened to AndroidInjector.Factory<?>.
     */
    @Binds
    @IntoMap
    @ClassKey(AlertActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlertActivityModule.AlertActivitySubcomponent.Factory factory);

}
