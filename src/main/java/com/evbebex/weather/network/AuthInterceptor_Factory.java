/*
 * Implements Dagger's Factory for AuthInterceptor: each get call builds a new interceptor around
 * the repository the provider currently returns, while the static create and createWithProvider
 * build one from a given repository or provider.
 */
package com.evbebex.weather.network;

import com.evbebex.weather.config.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
    private final Provider<RemoteConfigRepository> provider;

    public AuthInterceptor_Factory(Provider<RemoteConfigRepository> provider) {
        this.provider = provider;
    }

    public static AuthInterceptor_Factory createWithProvider(Provider<RemoteConfigRepository> provider) {
        return new AuthInterceptor_Factory(provider);
    }

    public static AuthInterceptor create(RemoteConfigRepository provider) {
        return new AuthInterceptor(provider);
    }

    @Override
    public AuthInterceptor get() {
        return new AuthInterceptor(this.provider.get());
    }
}
