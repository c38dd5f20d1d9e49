/*
 * A Runnable that, when run, asks AdmobInterstitialAdManager.INSTANCE to show its interstitial ad.
 * PostInterstitialAction posts it after a delay.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.ad.AdmobInterstitialAdManager;

/**
 * One shared, stateless instance. It calls show on the interstitial ad manager.
 */
final class ShowInterstitialRunnable implements java.lang.Runnable {
    
    public static final com.evbebex.weather.ui.home.ShowInterstitialRunnable INSTANCE = new ShowInterstitialRunnable();
    
    @java.lang.Override()
    public final void run() {
        AdmobInterstitialAdManager.showInterstitialAd$default(AdmobInterstitialAdManager.INSTANCE, null, true, 1, null);
    }
    
    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ShowInterstitialRunnable() {
        super();
    }
}
