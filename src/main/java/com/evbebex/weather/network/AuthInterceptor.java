/*
 * Adds an apikey query parameter, read from RemoteConfigRepository, to each outgoing OkHttp
 * request. If reading the key, rebuilding the URL or sending the keyed request throws any
 * Exception, the original request is sent instead.
 */
package com.evbebex.weather.network;

import com.evbebex.weather.config.RemoteConfigRepository;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 动态添加apikey参数，出错时改用原始请求
 */
public final class AuthInterceptor implements Interceptor {
    private final RemoteConfigRepository repository;

    @Inject
    public AuthInterceptor(@NotNull RemoteConfigRepository firebaseRepository) {
        this.repository = firebaseRepository;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            // The key is fetched on every request rather than held in this interceptor.
            Response response = chain.proceed(request.newBuilder().url(request.url().newBuilder().addQueryParameter("apikey", this.repository.getWeatherApiKey()).build()).build());
            return response;
        } catch (Exception e) {
            Response response = chain.proceed(chain.request());
            return response;
        }
    }
}
