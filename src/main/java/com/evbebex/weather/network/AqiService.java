package com.evbebex.weather.network;

import com.evbebex.weather.model.AqiResponse;

import io.reactivex.Observable;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\u0000 \n2\u00020\u0001:\u0001\nJ,\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u00062\b\b\u0001\u0010\u0007\u001a\u00020\u00062\b\b\u0001\u0010\b\u001a\u00020\tH'¨\u0006\u000b"}, d2 = {"Lcom/evbebex/weather/api/AqiService;", "", "requestAqiBy", "Lio/reactivex/Observable;", "Lcom/evbebex/weather/model/AqiResponse;", "lat", "", "lng", "token", "", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public interface AqiService {
    // 字段与类同名，须用限定名取类中的单例
    public static final Companion Companion = AqiService.Companion.instance;

    public static final class Companion {
        @NotNull
        private static final String baseUrl = "https://api.waqi.info/";
        static final Companion instance = new Companion();

        private Companion() {
        }

        @NotNull
        public final String getBaseUrl() {
            return baseUrl;
        }
    }

    @NotNull
    @GET("feed/geo:{lat};{lng}/")
    Observable<AqiResponse> requestAqiBy(@Path("lat") float lat, @Path("lng") float lng, @Query("token") @NotNull String token);
}
