/*
 * Builds RadarViewModel for Dagger from three providers. Each provider's get is called once per
 * view model built, so whether the application, config repository and preferences objects are
 * shared is decided by the providers. create and the constructor only store providers. newInstance
 * is the plain constructor call for callers that already hold the dependencies.
 */
package com.evbebex.weather.ui.radar;

import android.app.Application;
import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.config.RemoteConfigRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Each get() builds a new RadarViewModel (Dagger-generated style). */
public final class RadarViewModel_Factory implements Factory<RadarViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<SPUtils> spUtilsProvider;

  public RadarViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<SPUtils> spUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public RadarViewModel get() {
    // Fetched in constructor order: application, remote config repository, then preferences.
    return newInstance(applicationProvider.get(), remoteConfigRepositoryProvider.get(), spUtilsProvider.get());
  }

  public static RadarViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<SPUtils> spUtilsProvider) {
    return new RadarViewModel_Factory(applicationProvider, remoteConfigRepositoryProvider, spUtilsProvider);
  }

  public static RadarViewModel newInstance(Application application,
      RemoteConfigRepository remoteConfigRepository, SPUtils spUtils) {
    return new RadarViewModel(application, remoteConfigRepository, spUtils);
  }
}
