package com.evbebex.weather.ui.home;

import com.evbebex.weather.ad.AdmobInterstitialAdManager;

/**
 * One shared, stateless instance. It calls show on the interstitial ad manager.
 */
final class ForceRefreshRunnable implements java.lang.Runnable {
    
    public static final com.evbebex.weather.ui.home.ForceRefreshRunnable INSTANCE = new ForceRefreshRunnable();
    
    @java.lang.Override()
    public final void run() {
        AdmobInterstitialAdManager.showInterstitialAd$default(AdmobInterstitialAdManager.INSTANCE, null, true, 1, null);
    }
    
    private ForceRefreshRunnable() {
        super();
    }
}
