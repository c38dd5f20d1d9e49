/*
 * Supplies the fixed Facebook placement id string that AdmobInterstitialAdManager reads once
 * through its lazy fbHighId delegate.
 */
package com.evbebex.weather.ad;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class FbHighIdProvider extends Lambda<String> implements Function0<String> {
    public static final FbHighIdProvider INSTANCE = new FbHighIdProvider();

    @Override
    @NotNull
    public final String invoke() {
        return "YOUR_FACEBOOK_PLACEMENT_ID";
    }

    FbHighIdProvider() {
        super(0);
    }
}
