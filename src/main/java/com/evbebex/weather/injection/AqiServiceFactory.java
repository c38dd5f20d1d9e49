/*
 * Adapts AppModule.provideAqiService to Dagger's Factory interface and needs only the module.
 * Nothing is cached here, so each get() builds a new Retrofit client.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.network.AqiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AqiServiceFactory implements Factory<AqiService> {
  private final AppModule module;

  public AqiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AqiService get() {
    return provideAqiService(module);
  }

  public static AqiServiceFactory create(AppModule module) {
    return new AqiServiceFactory(module);
  }

  public static AqiService provideAqiService(AppModule instance) {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideAqiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
