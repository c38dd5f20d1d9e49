package com.evbebex.weather.ui.hourlyforecast;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.evbebex.weather.ad.AdmobInterstitialAdManager;
import com.evbebex.weather.curve.FragmentArgs;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \b2\u00020\u0001:\u0001\bB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014J\b\u0010\u0007\u001a\u00020\u0004H\u0014\u00a8\u0006\t", d2 = {"Lcom/evbebex/weather/ui/hourlyforecast/HourlyForecastActivity;", "Lcom/evbebex/weather/ui/base/ContainerActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class HourlyForecastActivity extends com.evbebex.weather.ui.base.ContainerActivity {
    private static final java.lang.String ARG_DATA = "data";
    public static final com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity.Companion Companion = new Companion();
    private java.util.HashMap _$_findViewCache;
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(FragmentArgs.INSTANCE.createWithParcelable(HourlyForecastFragment.class, (Parcelable) getIntent().getParcelableExtra(ARG_DATA)));
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        // first argument keeps its default value
        AdmobInterstitialAdManager.showInterstitialAd$default(AdmobInterstitialAdManager.INSTANCE, null, false, 1, null);
    }
    
    public HourlyForecastActivity() {
        super();
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }
    
    public static final class Companion {
        
        public final void start(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.locations.LocationBean localtionBean) {
            try {
                Intent intent = new Intent(context, HourlyForecastActivity.class);
                intent.putExtra(ARG_DATA, localtionBean);
                context.startActivity(intent);
            } catch (Exception | OutOfMemoryError ignored) {
                // a failed launch is ignored
            }
        }
        
        private Companion() {
            super();
        }
    }
}
