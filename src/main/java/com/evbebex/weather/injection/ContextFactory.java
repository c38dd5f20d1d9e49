/*
 * Dagger factory for Context. Its get() takes the App from appProvider and hands it to
 * AppModule.provideContext, which returns the application context. The App provider is read on
 * every call, and nothing is kept between calls.
 */
package com.evbebex.weather.injection;

import android.content.Context;

import com.evbebex.weather.App;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public ContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static Context provideContext(AppModule instance, App app) {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory create(AppModule module, Provider<App> appProvider) {
    return new ContextFactory(module, appProvider);
  }
}
