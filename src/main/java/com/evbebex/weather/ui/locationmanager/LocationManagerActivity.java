package com.evbebex.weather.ui.locationmanager;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbebex.weather.ad.AdmobInterstitialAdManager;
import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import kotlin.Metadata;

import java.util.HashMap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u0000 \b2\u00020\u0001:\u0001\bB\u0005¢\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014J\b\u0010\u0007\u001a\u00020\u0004H\u0014¨\u0006\t"}, d2 = {"Lcom/evbebex/weather/ui/locationmanager/LocationManagerActivity;", "Lcom/evbebex/weather/ui/base/ContainerActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class LocationManagerActivity extends ContainerActivity {
    private java.util.HashMap viewCache;
    public static final com.evbebex.weather.ui.locationmanager.LocationManagerActivity.Companion Companion = new com.evbebex.weather.ui.locationmanager.LocationManagerActivity.Companion();
    
    public android.view.View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override()
    protected void onCreate(@Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(com.google.android.material.R.id.container,
                FragmentArgs.INSTANCE.create(LocationManagerFragment.class));
        transaction.commit();
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        // Kotlin default-argument bridge: first argument left at its default
        AdmobInterstitialAdManager.showInterstitialAd$default(AdmobInterstitialAdManager.INSTANCE, null, false, 1, null);
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }
    
    public LocationManagerActivity() {
        super();
    }
    
    public static final class Companion {
        
        public final void start(@NotNull()
        android.content.Context context) {
            context.startActivity(new Intent(context, LocationManagerActivity.class));
        }
        
        private Companion() {
            super();
        }
    }
}
