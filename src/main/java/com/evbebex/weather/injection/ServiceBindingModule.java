/*
 * Declares dagger-android injectors for DailyBriefWeatherService and NotificationService. Dagger
 * generates a subcomponent and a class-keyed factory binding for each abstract method. Neither
 * method lists modules, so both services are injected from the parent component's bindings.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.FactoryQualifier;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class ServiceBindingModule {

    // DailyBriefWeatherService dependency injector.
    @FactoryQualifier
    @ContributesAndroidInjector
    @NotNull
    public abstract DailyBriefWeatherService contributeDailyBriefWeatherService();

    // NotificationService dependency injector.
    @FactoryQualifier
    @ContributesAndroidInjector
    @NotNull
    public abstract NotificationService contributeNotificationService();

}
