/*
 * Supplies the application-wide objects: the Application and its Context, a Room database and its
 * DAO, remote config, the shared preferences utility, the billing repository and three Retrofit
 * service clients. Providers marked Singleton are built once per component, and the rest run again
 * on each request. All three Retrofit clients read the same weather.server system property, so
 * setting it points every one of them at one host.
 */
package com.evbebex.weather.injection;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.App;
import com.evbebex.weather.AppConfig;
import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.dao.WeatherQueryDao;
import com.evbebex.weather.network.AqiService;
import com.evbebex.weather.network.AuthInterceptor;
import com.evbebex.weather.network.IpService;
import com.evbebex.weatherapi.WeatherApiService;
import com.network.best.weather.forecast.R;

import app.billing.BillingRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/* INTRODUCTION
    The module holds all dependency providers and it provides main dependencies.
 */
@Module
public final class AppModule {

    /**
     * Exposes the App instance under the plain Application type, which provideLocalStore then
     * takes as its input.
     */
    @Provides
    @NotNull
    public final Application provideApplication(@NotNull App application) {
        return application;
    }

    @Provides
    @NotNull
    public final BillingRepository provideLocalStore(@NotNull Application application) {
        // This provider is not scoped, so each injection of BillingRepository calls createInstance
        // again with the application and the AppConfig value.
        return BillingRepository.Companion.createInstance(application, AppConfig.getPlaceholder());
    }

    @Provides
    @Singleton
    @NotNull
    public final FirebaseRemoteConfig provideRemoteConfig(@NotNull Context context) {
        // initializeApp must run before getInstance, which reads the default FirebaseApp and fails
        // if none exists. The defaults from the XML resource give values before any fetch
        // completes.
        FirebaseApp.initializeApp(context);
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings build = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        instance.setConfigSettings(build);
        instance.setDefaults(R.xml.remote_config_defaults);
        return instance;
    }

    @Provides
    @Singleton
    @NotNull
    public final WeatherQueryDao provideWeatherDao(@NotNull WeatherDb db) {
        // The DAO comes from the singleton database, so every DAO user in the component shares one
        // Room instance.
        return db.getWeatherQueryDao();
    }

    @Provides
    @NotNull
    public final AqiService provideAqiService() {
        // The base URL is weather.server when that property is set, and otherwise the URL from the
        // AqiService companion. Retrofit rejects a base URL whose path does not end in a slash. No
        // client is set, so the AuthInterceptor does not apply to these calls.
        Object create = new Retrofit.Builder()
                .baseUrl(System.getProperty("weather.server", AqiService.Companion.getBaseUrl()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(AqiService.class);
        return (AqiService) create;
    }

    @Provides
    @NotNull
    public final IpService provideIpService() {
        // getip.aspx answers the caller's address as plain text. It is asked of the weather API's
        // host, since the service names none of its own; no interceptor runs on it.
        Object create = new Retrofit.Builder()
                .baseUrl(System.getProperty("weather.server", "https://api.accuweather.com/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                .create(IpService.class);
        return (IpService) create;
    }

    @Provides
    @Singleton
    @NotNull
    public final WeatherApiService provideWeatherApiService(@NotNull AuthInterceptor oauthInterceptor) {
        // Only this client adds the AuthInterceptor, so every call made through WeatherApiService
        // passes through it. Because the provider is a singleton, one OkHttpClient backs all of
        // these calls.
        Object create = new Retrofit.Builder()
                .client(new OkHttpClient.Builder().addInterceptor(oauthInterceptor).build())
                .baseUrl(System.getProperty("weather.server", "https://api.accuweather.com/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(WeatherApiService.class);
        return (WeatherApiService) create;
    }

    @Provides
    @NotNull
    public final Context provideContext(@NotNull App application) {
        // Returns the application context, not an activity, so objects holding this Context keep
        // no screen alive.
        Context applicationContext = application.getApplicationContext();
        return applicationContext;
    }

    @Provides
    @Singleton
    @NotNull
    public final SPUtils provideCommonUtil() {
        return SPUtils.getInstance();
    }

    @Provides
    @Singleton
    @NotNull
    public final WeatherDb provideWeatherDb(@NotNull App app) {
        // When the stored schema version has no migration path, Room drops and recreates the
        // tables instead of throwing, and the cached data is lost.
        return Room.databaseBuilder(app, WeatherDb.class, "YesWeather.db")
                .fallbackToDestructiveMigration()
                .build();
    }

}
