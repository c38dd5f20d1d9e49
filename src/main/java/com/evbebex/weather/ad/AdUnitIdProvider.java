package com.evbebex.weather.ad;

import com.evbebex.weather.AppConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the AdMob unit id, read once through highID$delegate when initInterstitialAd assigns
 * it.
 */
final class AdUnitIdProvider extends Lambda<String> implements Function0<String> {
    public static final AdUnitIdProvider INSTANCE = new AdUnitIdProvider();

    @Override
    @NotNull
    public final String invoke() {
        // The debug flag is queried, but the same unit id is returned either way.
        if (AppConfig.isDebugMode()) {
        }
        return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    }

    AdUnitIdProvider() {
        super(0);
    }
}
