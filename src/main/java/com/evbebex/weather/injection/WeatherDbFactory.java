/*
 * Dagger factory for WeatherDb. Its get() takes the App from appProvider and has AppModule build
 * the Room database file YesWeather.db with a destructive migration fallback. The factory stores
 * nothing, so each get() runs the builder again.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.App;
import com.evbebex.weather.dao.WeatherDb;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherDbFactory implements Factory<WeatherDb> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public WeatherDbFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WeatherDb get() {
    return provideWeatherDb(module, appProvider.get());
  }

  public static WeatherDbFactory create(AppModule module, Provider<App> appProvider) {
    return new WeatherDbFactory(module, appProvider);
  }

  public static WeatherDb provideWeatherDb(AppModule instance, App app) {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideWeatherDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
