/*
 * Dagger factory for LocateRepository that holds providers for the API service, the DAO and the
 * database. Each get() pulls a value from every provider and builds a new repository. create only
 * wraps the providers, while newInstance builds a repository directly from ready instances.
 */
package com.evbebex.weather.config;

import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.dao.WeatherQueryDao;
import com.evbebex.weatherapi.WeatherApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocateRepositoryFactory implements Factory<LocateRepository> {
    private final Provider<WeatherApiService> serviceProvider;
    private final Provider<WeatherQueryDao> daoProvider;
    private final Provider<WeatherDb> dbProvider;

    public LocateRepositoryFactory(Provider<WeatherApiService> serviceProvider,
                                   Provider<WeatherQueryDao> daoProvider,
                                   Provider<WeatherDb> dbProvider) {
        this.serviceProvider = serviceProvider;
        this.daoProvider = daoProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public LocateRepository get() {
        // The factory caches nothing; every call constructs a new repository, and the argument
        // order matches the constructor's service, DAO, database order.
        return new LocateRepository(serviceProvider.get(), daoProvider.get(), dbProvider.get());
    }

    public static LocateRepositoryFactory create(Provider<WeatherApiService> serviceProvider,
                                                 Provider<WeatherQueryDao> daoProvider,
                                                 Provider<WeatherDb> dbProvider) {
        return new LocateRepositoryFactory(serviceProvider, daoProvider, dbProvider);
    }

    /**
     * Proxies {@link LocateRepository#LocateRepository(WeatherApiService, WeatherQueryDao, WeatherDb)}.
     */
    public static LocateRepository newInstance(WeatherApiService apiService,
                                               WeatherQueryDao dao, WeatherDb db) {
        // Skips the providers entirely, for callers that already hold the three dependencies.
        return new LocateRepository(apiService, dao, db);
    }
}
