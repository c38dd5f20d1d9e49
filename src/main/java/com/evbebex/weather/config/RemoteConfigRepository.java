/*
 * Reads Firebase Remote Config values for the app: a Base64-decoded API key cached in a field, a
 * radar type read on each call, and an AQI key passed to AppConfig. fetchConfig applies the
 * currently active values at once, then fetches and, only on success, activates and applies them
 * again, so the key getter returns null until fetchConfig has run.
 */
package com.evbebex.weather.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.AppConfig;
import com.evbebex.weather.network.Base64Utils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
public final class RemoteConfigRepository {

    private static final String KEY_ACC_API_KEY = "acc_api_key";
    private static final String KEY_WEATHER_RADAR_TYPE = "weather_radar_type";
    private static final String KEY_SHOW_BACK_DIALOG = "show_back_dialog";
    private static final String KEY_AQI = "aqi_key";
    /**
     * 15 minutes, i.e. 900 seconds; a fetch made within this long of the last successful one is
     * answered from the cache instead of the server.
     */
    private static final long FETCH_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(15L);

    @Nullable
    private String weatherApiKey;
    private final FirebaseRemoteConfig firebaseRemoteConfig;

    @Inject
    public RemoteConfigRepository(@NotNull FirebaseRemoteConfig firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    @Nullable
    public final String getWeatherApiKey() {
        return weatherApiKey;
    }

    public final int getWeatherRadarType() {
        // The stored long is cast to int, so remote values outside the int range wrap around.
        return (int) firebaseRemoteConfig.getLong(KEY_WEATHER_RADAR_TYPE);
    }

    public final void fetchConfig() {
        FirebaseRemoteConfigInfo info = firebaseRemoteConfig.getInfo();
        FirebaseRemoteConfigSettings configSettings = info.getConfigSettings();
        // Developer mode passes 0 so that every fetch goes to the server.
        long cacheExpiration = configSettings.isDeveloperModeEnabled() ? 0L : FETCH_INTERVAL_SECONDS;
        readConfig();
        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NotNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // Activation must come before readConfig, or getString would still return the
                    // previously active values.
                    firebaseRemoteConfig.activateFetched();
                    readConfig();
                }
            }
        });
    }

    private void readConfig() {
        weatherApiKey = Base64Utils.decodeBase64(firebaseRemoteConfig.getString(KEY_ACC_API_KEY));
        String currentAqi = SPUtils.getInstance().getString(KEY_AQI, (String) null);
        // Splits on commas without trimming, e.g. "a,b" gives "a" and "b", but "a, b" gives "a"
        // and " b" with a leading space, which would not match a stored "b".
        List<String> aqiList = StringsKt.split(firebaseRemoteConfig.getString(KEY_AQI), new String[]{","}, false, 0);
        // Keep the stored key while remote config still offers it, otherwise pick one at random
        if (currentAqi == null || !aqiList.contains(currentAqi)) {
            if (!aqiList.isEmpty()) {
                currentAqi = CollectionsKt.random(aqiList, Random.Default);
            } else {
                currentAqi = "";
            }
        }
        // The chosen key is not written back to SPUtils, so while no stored key exists each call
        // may pick a different one.
        AppConfig.setLocale(currentAqi);
    }
}
