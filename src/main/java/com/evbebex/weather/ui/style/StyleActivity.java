package com.evbebex.weather.ui.style;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbebex.weather.ad.AdmobInterstitialAdManager;
import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import java.util.HashMap;

/**
 * Hosts the style screen in a single container. The static flag records whether a theme was
 * changed while the screen was open, and onDestroy reads it.
 */
public final class StyleActivity extends ContainerActivity {
    /**
     * Static, so every instance shares it. Each new visit's onCreate resets it; a recreation keeps it.
     */
    private static boolean themeChanged = false;
    public static final com.evbebex.weather.ui.style.StyleActivity.Companion Companion = new Companion();
    private java.util.HashMap _$_findViewCache;

    public static final void setThemeChanged(boolean changed) {
        themeChanged = changed;
    }

    public static final boolean isThemeChanged() {
        return themeChanged;
    }

    @java.lang.Override()
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.INSTANCE.trackCustomEvent("\u6253\u5f00\u4e3b\u9898\u754c\u9762");
        // Reset so that a change made during an earlier visit cannot trigger the ad when this
        // visit closes. A recreated screen, as when turned, is the same visit.
        if (savedInstanceState == null) {
            themeChanged = false;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(com.google.android.material.R.id.container,
                FragmentArgs.INSTANCE.create(StyleMainFragment.class));
        transaction.commit();
    }

    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        // The interstitial is shown only when a theme was changed during this visit, and the
        // visit ends.
        if (themeChanged && isFinishing()) {
            // mask 1: the first argument takes its default value
            AdmobInterstitialAdManager.showInterstitialAd$default(AdmobInterstitialAdManager.INSTANCE, null, true, 1, null);
        }
    }

    public StyleActivity() {
        super();
    }

    @java.lang.Override()
    public void clearViewCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    public View findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        // A null lookup is stored, but get then returns null, so that id is searched again on
        // every call.
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public static final class Companion {

        public final void start(Context context) {
            // Any exception from startActivity is swallowed, so a failed launch is silent.
            try {
                context.startActivity(new Intent(context, StyleActivity.class));
            } catch (Exception ignored) {
            }
        }

        public final boolean isThemeChanged() {
            return StyleActivity.isThemeChanged();
        }

        public final void setThemeChanged(boolean changed) {
            StyleActivity.setThemeChanged(changed);
        }

        private Companion() {
            super();
        }
    }
}
