/*
 * Dagger factory for WeatherQueryDao. Its get() asks weatherDbProvider for the database and
 * returns the DAO that AppModule.provideWeatherDao obtains from it. This class stores no instance,
 * so whether the database is shared depends on the provider passed to create.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.dao.WeatherQueryDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherDaoFactory implements Factory<WeatherQueryDao> {
  private final AppModule module;

  private final Provider<WeatherDb> weatherDbProvider;

  public WeatherDaoFactory(AppModule module, Provider<WeatherDb> weatherDbProvider) {
    this.module = module;
    this.weatherDbProvider = weatherDbProvider;
  }

  @Override
  public WeatherQueryDao get() {
    return provideWeatherDao(module, weatherDbProvider.get());
  }

  public static WeatherDaoFactory create(AppModule module, Provider<WeatherDb> weatherDbProvider) {
    return new WeatherDaoFactory(module, weatherDbProvider);
  }

  public static WeatherQueryDao provideWeatherDao(AppModule instance, WeatherDb db) {
    // Throws a NullPointerException if the database hands back no DAO.
    return Preconditions.checkNotNull(instance.provideWeatherDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
