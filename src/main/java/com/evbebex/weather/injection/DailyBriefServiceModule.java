/*
 * Registers the dagger-android injector for DailyBriefWeatherService. The subcomponent lists no
 * modules, so the service is injected only from bindings visible in the parent component. Its
 * Factory goes into the class-keyed injector map under DailyBriefWeatherService.class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.FactoryQualifier;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyBriefServiceModule.BriefServiceSubcomponent.class)
public abstract class DailyBriefServiceModule {

    /**
     * The module's only binding is abstract, so the private constructor means it is never
     * instantiated.
     */
    private DailyBriefServiceModule() {}

    @Subcomponent
    @FactoryQualifier
    public interface BriefServiceSubcomponent extends AndroidInjector<DailyBriefWeatherService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DailyBriefWeatherService> {}

    }

    @Binds
    @IntoMap
    @ClassKey(DailyBriefWeatherService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BriefServiceSubcomponent.Factory factory);
}
