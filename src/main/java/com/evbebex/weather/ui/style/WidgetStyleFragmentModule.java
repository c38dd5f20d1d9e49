/*
 * Creates a ComponentScope Dagger subcomponent that injects WidgetStyleFragment. Its factory is
 * entered into the class-keyed injector map, from which a dispatching injector picks the factory
 * for a WidgetStyleFragment instance.
 */
package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.ComponentScope;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                WidgetStyleFragmentModule.WidgetStyleFragmentSubcomponent.class
        }
)
abstract public class WidgetStyleFragmentModule {

    @Subcomponent
    @ComponentScope
    public interface WidgetStyleFragmentSubcomponent extends AndroidInjector<WidgetStyleFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WidgetStyleFragment> {

        }
    }

    // Keyed by WidgetStyleFragment.class. A second binding under the same key in one component
    // makes the Dagger build fail.
    @Binds
    @IntoMap
    @ClassKey(WidgetStyleFragment.class)
    abstract AndroidInjector.Factory<?> bindBuilder(WidgetStyleFragmentSubcomponent.Factory builder);

    // This module is never instantiated; Dagger needs only its abstract binding.
    private WidgetStyleFragmentModule() {

    }
}
