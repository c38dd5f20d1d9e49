/*
 * Dagger factory that builds RemoteConfigRepository from a FirebaseRemoteConfig provider; create
 * wraps a provider in a factory, and newInstance builds a repository directly from an instance
 * already in hand.
 */
package com.evbebex.weather.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public RemoteConfigRepositoryFactory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return
        new RemoteConfigRepository(firebaseRemoteConfigProvider.get());
  }

  public static RemoteConfigRepositoryFactory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteConfigRepositoryFactory(firebaseRemoteConfigProvider);
  }

  public static RemoteConfigRepository newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    return new RemoteConfigRepository(firebaseRemoteConfig);
  }
}
