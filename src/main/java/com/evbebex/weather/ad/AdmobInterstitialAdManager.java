/*
 * Manages interstitial ads from two SDKs, Facebook Audience Network and Google AdMob, through one
 * process-wide singleton that keeps its state in static fields. init stores the application
 * context and flags, then builds both ad objects. requestInterstitialAd starts loads, canShow
 * decides whether a loaded ad may appear for a key, and showInterstitialAd displays it, trying the
 * Facebook ad before the AdMob one. A TimeoutGate keyed by string spaces out displays. relase
 * tears down both ads until initLoad or init builds them again, and listeners reload each ad after
 * it is opened or dismissed.
 */
package com.evbebex.weather.ad;

import android.annotation.SuppressLint;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evbebex.weather.curve.NetworkChecker;
import com.evbebex.weather.curve.TimeoutGate;

import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;

import org.jetbrains.annotations.Nullable;

/**
 * The suppression covers the static context field; init stores the application context rather than
 * the caller's context.
 */
@SuppressLint("StaticFieldLeak")
public final class AdmobInterstitialAdManager {
    @org.jetbrains.annotations.NotNull()
    private static java.lang.String INTERSTITIAL_KEY = "INTERSTITIAL_KEY";
    private static boolean manualSwitch;
    /**
     * When true, init, initLoad, requestInterstitialAd and canShow all return early, so no ad is
     * built, loaded or shown.
     */
    private static boolean notLoadedAd;
    /**
     * Gates both show paths, the AdMob creation and both loads; the Facebook ad is still built
     * when this is false, but canShow then always returns false.
     */
    private static boolean isHighAd = true;
    private static android.content.Context context;
    /**
     * Built with a ten-minute duration; setAdTimeLimit replaces the whole object, so later checks
     * consult only the new gate.
     */
    private static com.evbebex.weather.curve.TimeoutGate<java.lang.String> rateLimiter = new TimeoutGate<>(10L, TimeUnit.MINUTES);
    private static com.google.android.gms.ads.InterstitialAd highInterstitialAd;
    private static com.facebook.ads.InterstitialAd fbHighInterstitialAd;
    private static boolean fbNormalLoading;
    /**
     * Set true only in onInterstitialDismissed before it reloads, and cleared on load, error,
     * teardown or ad replacement; requestInterstitialAd reads it so it does not start a second
     * Facebook load.
     */
    private static boolean fbHighLoading;
    /**
     * LazyKt.lazy computes each id once, on the first getHighID or getFbHighId call, and both
     * calls happen inside initInterstitialAd.
     */
    private static final kotlin.Lazy<java.lang.String> highID$delegate = LazyKt.lazy(AdUnitIdProvider.INSTANCE);
    private static final kotlin.Lazy<java.lang.String> fbHighId$delegate = LazyKt.lazy(FbHighIdProvider.INSTANCE);
    public static final com.evbebex.weather.ad.AdmobInterstitialAdManager INSTANCE = new AdmobInterstitialAdManager();

    private AdmobInterstitialAdManager() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getINTERSTITIAL_KEY() {
        return INTERSTITIAL_KEY;
    }
    
    private final java.lang.String getHighID() {
        return highID$delegate.getValue();
    }
    
    private final java.lang.String getFbHighId() {
        return fbHighId$delegate.getValue();
    }
    
    /**
     * The argument is in milliseconds, so 600000 gives the same ten-minute span as the default
     * gate.
     */
    public final void setAdTimeLimit(long millisection) {
        rateLimiter = new TimeoutGate<>(millisection, TimeUnit.MILLISECONDS);
    }
    
    public final void init(@org.jetbrains.annotations.NotNull()
    android.content.Context context, boolean notLoad, boolean isHighAd) {
        notLoadedAd = notLoad;
        AdmobInterstitialAdManager.isHighAd = isHighAd;
        // canShow passes this field to NetworkChecker, so before init runs it receives null.
        AdmobInterstitialAdManager.context = context.getApplicationContext();
        initInterstitialAd();
    }

    // Bit 4 of the mask marks isHighAd as omitted; it then defaults to true.
    public static void init$default(com.evbebex.weather.ad.AdmobInterstitialAdManager manager, android.content.Context context, boolean notLoad, boolean isHighAd, int mask, java.lang.Object handler) {
        manager.init(context, notLoad, (mask & 4) != 0 ? true : isHighAd);
    }
    
    public final void setNotLoadedAd(boolean value) {
        notLoadedAd = value;
    }
    
    public final boolean isNotLoadedAd() {
        return notLoadedAd;
    }
    
    /**
     * Returns false whenever isHighAd is false. With withoutLimit true, the gate is not queried at
     * all; otherwise it is only checked, and showInterstitialAd records the pass after a display.
     */
    public final boolean canShow(@org.jetbrains.annotations.NotNull()
    java.lang.String key, boolean withoutLimit) {
        // Checks run in a fixed order: the opt-out flag, then connectivity, then the Facebook ad,
        // then the AdMob ad.
        if (notLoadedAd) {
            return false;
        }
        if (!NetworkChecker.INSTANCE.isNetworkConnected(context)) {
            return false;
        }
        // A Facebook ad that is loaded but denied by the gate does not end the check; control
        // falls through to the AdMob ad, which asks the gate again with the same key.
        if (isHighAd) {
            com.facebook.ads.InterstitialAd fbAd = fbHighInterstitialAd;
            if (fbAd != null && fbAd.isAdLoaded() && !fbAd.isAdInvalidated()) {
                return withoutLimit || rateLimiter.canAcquire(key);
            }
        }
        if (isHighAd) {
            InterstitialAd highAd = highInterstitialAd;
            if (highAd != null && highAd.isLoaded() && (withoutLimit || rateLimiter.canAcquire(key))) {
                return true;
            }
        }
        return false;
    }

    // Bit 1 of the mask defaults the key, bit 2 defaults withoutLimit to true.
    public static boolean canShow$default(com.evbebex.weather.ad.AdmobInterstitialAdManager manager, java.lang.String key, boolean withoutLimit, int mask, java.lang.Object handler) {
        return manager.canShow((mask & 1) != 0 ? INTERSTITIAL_KEY : key, (mask & 2) != 0 ? true : withoutLimit);
    }
    
    public final void showInterstitialAd(@org.jetbrains.annotations.NotNull()
    java.lang.String key, boolean withoutLimit) {
        // canShow already ran these checks, but each branch below retests the ad state before
        // calling show, so the display goes to whichever SDK still reports a loaded ad, Facebook
        // first.
        if (!canShow(key, withoutLimit)) {
            return;
        }
        try {
            if (isHighAd) {
                com.facebook.ads.InterstitialAd fbAd = fbHighInterstitialAd;
                if (fbAd != null && fbAd.isAdLoaded() && !fbAd.isAdInvalidated()) {
                    fbAd.show();
                    // The gate records the key's pass after every display; canShow only checked
                    // it, or skipped it for withoutLimit.
                    rateLimiter.tryAcquire(key);
                    return;
                }
            }
            if (isHighAd) {
                InterstitialAd highAd = highInterstitialAd;
                if (highAd != null && highAd.isLoaded()) {
                    highAd.show();
                    rateLimiter.tryAcquire(key);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            // Ad SDK failures are ignored.
        }
    }
    
    // Bit 1 of the mask defaults the key, bit 2 defaults withoutLimit to true.
    public static void showInterstitialAd$default(com.evbebex.weather.ad.AdmobInterstitialAdManager manager, java.lang.String key, boolean withoutLimit, int mask, java.lang.Object handler) {
        manager.showInterstitialAd((mask & 1) != 0 ? INTERSTITIAL_KEY : key, (mask & 2) != 0 ? true : withoutLimit);
    }
    
    public final void setFbHighLoading(boolean value) {
        fbHighLoading = value;
    }
    
    public final boolean getFbHighLoading() {
        return fbHighLoading;
    }
    
    public final void setFbNormalLoading(boolean value) {
        fbNormalLoading = value;
    }
    
    public final void requestInterstitialAd() {
        if (notLoadedAd) {
            return;
        }
        // Each SDK loads inside its own try, so a failure in the Facebook load still lets the
        // AdMob load start.
        try {
            if (isHighAd) {
                com.facebook.ads.InterstitialAd fbAd = fbHighInterstitialAd;
                // Loads only when the ad exists, is not loaded or has been invalidated, and no
                // load is marked in flight; this method never raises fbHighLoading itself.
                if (fbAd != null && (!fbAd.isAdLoaded() || fbAd.isAdInvalidated()) && !fbHighLoading) {
                    fbAd.loadAd();
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            // Ad SDK failures are ignored.
        }
        try {
            if (isHighAd) {
                InterstitialAd highAd = highInterstitialAd;
                // AdMob reports its own loading state through isLoading, so no separate flag is
                // kept for it.
                if (highAd != null && !highAd.isLoaded() && !highAd.isLoading()) {
                    highAd.loadAd(new AdRequest.Builder().build());
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            // Ad SDK failures are ignored.
        }
    }
    
    /**
     * Builds the AdMob ad only when isHighAd is true, but builds a fresh Facebook ad on every call
     * and replaces any earlier one.
     */
    private final void initInterstitialAd() {
        if (notLoadedAd) {
            return;
        }
        try {
            if (isHighAd) {
                highInterstitialAd = new InterstitialAd(context);
                highInterstitialAd.setAdUnitId(getHighID());
                highInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                        // Opening a shown AdMob ad starts loading the next one, so a fresh ad can
                        // be ready after this one closes.
                        try {
                            InterstitialAd ad = highInterstitialAd;
                            if (ad != null) {
                                ad.loadAd(new AdRequest.Builder().build());
                            }
                        } catch (Exception | OutOfMemoryError e) {
                            // Ad SDK failures are ignored.
                        }
                    }
                });
            }
        } catch (Exception | OutOfMemoryError e) {
            // Ad SDK failures are ignored.
        }
        try {
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(context, getFbHighId());
            ad.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdClicked(@Nullable Ad ad) {
                }

                @Override
                public void onAdLoaded(@Nullable Ad ad) {
                    setFbHighLoading(false);
                }

                @Override
                public void onError(@Nullable Ad ad, @Nullable AdError error) {
                    setFbHighLoading(false);
                }

                @Override
                public void onInterstitialDismissed(@Nullable Ad ad) {
                    try {
                        // The flag is raised before loadAd so requestInterstitialAd, which skips
                        // loading while it is set, does not start a second load; onAdLoaded or
                        // onError lowers it again.
                        if (!getFbHighLoading()) {
                            setFbHighLoading(true);
                            com.facebook.ads.InterstitialAd fbAd = fbHighInterstitialAd;
                            if (fbAd != null) {
                                fbAd.loadAd();
                            }
                        }
                    } catch (Exception | OutOfMemoryError e) {
                        // Ad SDK failures are ignored.
                    }
                }

                @Override
                public void onInterstitialDisplayed(@Nullable Ad ad) {
                }

                @Override
                public void onLoggingImpression(@Nullable Ad ad) {
                }
            });
            // The new ad is stored before the old one is destroyed, and the loading flag is reset
            // because any pending load belonged to the destroyed ad.
            com.facebook.ads.InterstitialAd oldAd = fbHighInterstitialAd;
            fbHighInterstitialAd = ad;
            if (oldAd != null) {
                oldAd.destroy();
                fbHighLoading = false;
            }
        } catch (Exception | OutOfMemoryError e) {
            // Ad SDK failures are ignored.
        }
    }
    
    public final void setManutalSwitch(boolean value) {
        manualSwitch = value;
    }
    
    public final boolean isManutalSwitch() {
        return manualSwitch;
    }
    
    public final boolean isHighAd() {
        return isHighAd;
    }
    
    public final boolean getFbNormalLoading() {
        return fbNormalLoading;
    }
    
    /**
     * Removes the AdMob listener and destroys the Facebook ad, then nulls both fields, so canShow
     * returns false until initLoad or init rebuilds them.
     */
    public final void relase() {
        InterstitialAd highAd = highInterstitialAd;
        if (highAd != null) {
            highAd.setAdListener(null);
        }
        highInterstitialAd = null;
        com.facebook.ads.InterstitialAd fbAd = fbHighInterstitialAd;
        if (fbAd != null) {
            fbAd.destroy();
        }
        fbHighInterstitialAd = null;
        fbNormalLoading = false;
        fbHighLoading = false;
    }
    
    public final void initLoad() {
        if (notLoadedAd) {
            return;
        }
        // Rebuilds when either ad is missing, and because initInterstitialAd always replaces the
        // Facebook ad, a surviving Facebook ad is destroyed and recreated as well. With isHighAd
        // false, highInterstitialAd stays null, so every call rebuilds the Facebook ad.
        if (highInterstitialAd == null || fbHighInterstitialAd == null) {
            initInterstitialAd();
        }
    }
}
