/*
 * Static facade over AdManager, so callers can check ad removal without holding its instance; the
 * private constructor stops instantiation.
 */
package com.evbebex.weather.purchase;

import com.evbebex.weather.ads.AdManager;

/**
 * Reads the "ads removed" state that AdManager holds; false until billing reports a purchase.
 */
public final class AdRepository {
    private AdRepository() {
    }

    public static boolean isNoAd() {
        return AdManager.INSTANCE.isAdRemoved();
    }
}
