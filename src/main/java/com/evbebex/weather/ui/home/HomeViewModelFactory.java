/*
 * Dagger factory that builds HomeViewModel from five providers. Each call to get asks every
 * provider for a value and constructs a new view model, so no view model is cached here; whether
 * the dependencies themselves are shared depends on how each provider is scoped. The static
 * newInstance builds one from ready dependencies, and create only wraps the providers in a new
 * factory.
 */
package com.evbebex.weather.ui.home;

import android.app.Application;

import app.billing.BillingRepository;

import dagger.internal.Factory;

import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.config.RemoteConfigRepository;
import com.evbebex.weather.config.LocateRepository;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<RemoteConfigRepository> firebaseRepositoryProvider;
    private final Provider<BillingRepository> billingRepositoryProvider;
    private final Provider<LocateRepository> locateRepositoryProvider;
    private final Provider<SPUtils> spUtilsProvider;

    /**
     * Providers are stored unresolved; nothing is fetched until get runs.
     */
    public HomeViewModelFactory(Provider<Application> applicationProvider, Provider<RemoteConfigRepository> firebaseRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<LocateRepository> locateRepositoryProvider, Provider<SPUtils> spUtilsProvider) {
        this.applicationProvider = applicationProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.locateRepositoryProvider = locateRepositoryProvider;
        this.spUtilsProvider = spUtilsProvider;
    }

    public static HomeViewModel newInstance(Application app, RemoteConfigRepository firebaseRepository, BillingRepository billingRepository, LocateRepository locateRepository, SPUtils spUtils){
    return new HomeViewModel(app, firebaseRepository, billingRepository, locateRepository, spUtils);
  }

  public static HomeViewModelFactory create(
      Provider<Application> applicationProvider, Provider<RemoteConfigRepository> firebaseRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<LocateRepository> locateRepositoryProvider, Provider<SPUtils> spUtilsProvider) {
    return new HomeViewModelFactory(applicationProvider,firebaseRepositoryProvider, billingRepositoryProvider, locateRepositoryProvider, spUtilsProvider);
  }

  @Override
  public HomeViewModel get() {
    // Argument order must match the HomeViewModel constructor: application, remote config,
    // billing, locate, then preferences.
    return new HomeViewModel(applicationProvider.get(),firebaseRepositoryProvider.get(), billingRepositoryProvider.get(), locateRepositoryProvider.get(), spUtilsProvider.get());
  }
}
