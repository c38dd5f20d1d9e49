/*
 * Retrofit endpoint that requests getip.aspx relative to the client's base URL and emits the raw,
 * unparsed response body.
 */
package com.evbebex.weather.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

public interface IpService {
    @NotNull
    @GET("getip.aspx")
    Observable<ResponseBody> getIp();
}
