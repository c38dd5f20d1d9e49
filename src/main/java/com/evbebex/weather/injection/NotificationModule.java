/*
 * Binds the factory of the NotificationService subcomponent into Dagger's injector map under the
 * NotificationService class key, so Dagger Android can find the injector for that service by its
 * class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.FactoryQualifier;
import com.evbebex.weather.service.NotificationService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {NotificationModule.NotificationServiceSubcomponent.class})
public abstract class NotificationModule {

    // No instance is needed, because every binding here is abstract.
    private NotificationModule() { }

    @Binds
    @IntoMap
    @ClassKey(NotificationService.class)
    abstract AndroidInjector.Factory<?> bindNotificationServiceInjector(
            NotificationServiceSubcomponent.Factory builder
    );

    @Subcomponent
    @FactoryQualifier
    public interface NotificationServiceSubcomponent extends AndroidInjector<NotificationService> {
        /**
         * Dagger generates this factory, which builds the subcomponent that injects a
         * NotificationService.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationService> {}
    }
}
