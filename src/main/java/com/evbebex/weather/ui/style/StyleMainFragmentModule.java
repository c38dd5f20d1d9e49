/*
 * Creates a ComponentScope Dagger subcomponent for injecting StyleMainFragment. It registers the
 * subcomponent's factory in the class-keyed injector map under StyleMainFragment.class.
 */
package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                StyleMainFragmentModule.StyleMainFragmentSubcomponent.class
        }
)
abstract public class StyleMainFragmentModule {

    @Subcomponent
    @ComponentScope
    public interface StyleMainFragmentSubcomponent extends AndroidInjector<StyleMainFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StyleMainFragment> {

        }
    }

    // The map key must be unique within the component; a duplicate key fails the Dagger build.
    @Binds
    @IntoMap
    @ClassKey(StyleMainFragment.class)
    abstract AndroidInjector.Factory<?> bindBuilder(StyleMainFragmentSubcomponent.Factory builder);

    // The module is abstract and used only for its binding, so no instance is ever made.
    private StyleMainFragmentModule() {

    }
}
