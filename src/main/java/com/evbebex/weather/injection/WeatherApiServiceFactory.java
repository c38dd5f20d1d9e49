/*
 * Dagger factory for WeatherApiService. Its get() fetches an AuthInterceptor from its provider and
 * passes it to AppModule.provideWeatherApiService, which builds a Retrofit client around an
 * OkHttpClient carrying that interceptor. The factory holds no built client, so each get() yields
 * a new client with its own OkHttpClient.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.network.AuthInterceptor;
import com.evbebex.weatherapi.WeatherApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherApiServiceFactory implements Factory<WeatherApiService> {
  private final AppModule module;

  private final Provider<AuthInterceptor> oauthInterceptorProvider;

  public WeatherApiServiceFactory(AppModule module, Provider<AuthInterceptor> oauthInterceptorProvider) {
    this.module = module;
    this.oauthInterceptorProvider = oauthInterceptorProvider;
  }

  @Override
  public WeatherApiService get() {
    return provideWeatherApiService(module, oauthInterceptorProvider.get());
  }

  public static WeatherApiServiceFactory create(AppModule module,
      Provider<AuthInterceptor> oauthInterceptorProvider) {
    return new WeatherApiServiceFactory(module, oauthInterceptorProvider);
  }

  public static WeatherApiService provideWeatherApiService(AppModule instance,
      AuthInterceptor oauthInterceptor) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWeatherApiService(oauthInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
