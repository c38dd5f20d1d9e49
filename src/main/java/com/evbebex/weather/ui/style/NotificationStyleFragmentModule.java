/*
 * Creates a ComponentScope Dagger subcomponent that injects NotificationStyleFragment. Its factory
 * goes into the class-keyed injector map, which is how a dispatching injector reaches the factory
 * when it is handed a NotificationStyleFragment. Nothing else is bound here.
 */
package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.ComponentScope;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                NotificationStyleFragmentModule.NotificationStyleFragmentSubcomponent.class
        }
)
abstract public class NotificationStyleFragmentModule {

    @Subcomponent
    @ComponentScope
    public interface NotificationStyleFragmentSubcomponent extends AndroidInjector<NotificationStyleFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationStyleFragment> {

        }
    }

    // Keyed by NotificationStyleFragment.class. Keys in this map must be unique across the whole
    // component, or Dagger fails to build the graph.
    @Binds
    @IntoMap
    @ClassKey(NotificationStyleFragment.class)
    abstract AndroidInjector.Factory<?> bindBuilder(NotificationStyleFragmentSubcomponent.Factory builder);

    // Dagger uses the abstract binding only and never instantiates this module.
    private NotificationStyleFragmentModule() {

    }
}
