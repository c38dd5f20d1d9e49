/*
 * Puts the remote config repository into App. The provider is held and asked once on each
 * injectMembers call. The static method writes the field directly, so it can run without an
 * instance of this injector.
 */
package com.evbebex.weather;

import com.evbebex.weather.config.RemoteConfigRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Writes App's injected remote-config repository (Dagger-generated style). */
public final class AppMembersInjector implements MembersInjector<App> {
  private final Provider<RemoteConfigRepository> firebaseConfigRepositoryProvider;

  public AppMembersInjector(Provider<RemoteConfigRepository> firebaseConfigRepositoryProvider) {
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  public static MembersInjector<App> create(Provider<RemoteConfigRepository> firebaseConfigRepositoryProvider) {
    return new AppMembersInjector(firebaseConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each call asks the provider again; whether that gives a new repository or the same one
    // depends on the provider's scope.
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
  }

  public static void injectFirebaseConfigRepository(App instance, RemoteConfigRepository firebaseConfigRepository) {
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }
}
