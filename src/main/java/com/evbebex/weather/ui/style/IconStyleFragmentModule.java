/*
 * Creates a Dagger subcomponent that injects IconStyleFragment and enters its factory into the
 * class-keyed map of injector factories, so that a dispatching injector can find the factory from
 * the fragment's class. The subcomponent carries ComponentScope, so bindings with that scope are
 * shared within one subcomponent instance.
 */
package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.ComponentScope;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                IconStyleFragmentModule.IconStyleFragmentSubcomponent.class
        }
)
abstract public class IconStyleFragmentModule {

    @Subcomponent
    @ComponentScope
    public interface IconStyleFragmentSubcomponent extends AndroidInjector<IconStyleFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IconStyleFragment> {

        }
    }

    // Adds the subcomponent factory to the map under IconStyleFragment.class. Dagger rejects a
    // second map entry with the same key when it builds the graph.
    @Binds
    @IntoMap
    @ClassKey(IconStyleFragment.class)
    abstract AndroidInjector.Factory<?> bindBuilder(IconStyleFragmentSubcomponent.Factory builder);

    // Dagger reads this abstract module only for its binding and never creates an instance of it.
    private IconStyleFragmentModule() {

    }
}
