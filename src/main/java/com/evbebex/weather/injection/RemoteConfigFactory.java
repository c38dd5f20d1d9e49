/*
 * Dagger factory for FirebaseRemoteConfig. Its get() reads a Context from contextProvider and
 * passes it to AppModule.provideRemoteConfig, which initializes Firebase, applies the settings and
 * defaults, and returns the instance. Every get() repeats that setup, since the factory keeps no
 * result.
 */
package com.evbebex.weather.injection;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public RemoteConfigFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module, contextProvider.get());
  }

  public static RemoteConfigFactory create(AppModule module, Provider<Context> contextProvider) {
    return new RemoteConfigFactory(module, contextProvider);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRemoteConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
