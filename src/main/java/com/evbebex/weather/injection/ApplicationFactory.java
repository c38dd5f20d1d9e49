/*
 * Dagger factory that turns AppModule.provideApplication into a Provider of Application. Its get()
 * pulls the App from its provider and passes it to the module. The static methods let the
 * generated component code build the factory or call the provider directly.
 */
package com.evbebex.weather.injection;

import android.app.Application;

import com.evbebex.weather.App;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  private final Provider<App> applicationProvider;

  public ApplicationFactory(AppModule module, Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, applicationProvider.get());
  }

  public static Application provideApplication(AppModule instance, App application) {
    // A null from the module becomes a NullPointerException with this message, so it never reaches
    // injected code.
    return Preconditions.checkNotNull(instance.provideApplication(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationFactory create(AppModule module, Provider<App> applicationProvider) {
    return new ApplicationFactory(module, applicationProvider);
  }
}
