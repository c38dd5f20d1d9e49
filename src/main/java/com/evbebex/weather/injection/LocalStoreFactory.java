/*
 * Dagger factory for BillingRepository. Its get() pulls the Application from applicationProvider
 * and calls AppModule.provideLocalStore, which delegates to the createInstance method of
 * BillingRepository's companion. Its input is the Application-typed binding, which AppModule
 * supplies from App, and nothing is cached between calls.
 */
package com.evbebex.weather.injection;

import android.app.Application;

import app.billing.BillingRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalStoreFactory implements Factory<BillingRepository> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public LocalStoreFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillingRepository get() {
    return provideLocalStore(module, applicationProvider.get());
  }

  public static BillingRepository provideLocalStore(AppModule instance, Application application) {
    // A null return fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideLocalStore(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalStoreFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new LocalStoreFactory(module, applicationProvider);
  }
}
