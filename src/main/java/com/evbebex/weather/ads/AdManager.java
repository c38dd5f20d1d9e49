/*
 * Keeps one ads-removed flag in a live data that starts false. Every getter hands out that same
 * live data under a different name, and the boolean readers look at its current value.
 */
package com.evbebex.weather.ads;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The "ads removed" (VIP) state. It starts false; only the billing path (BillingRepository's
 * purchase LiveData, through VipStateObserver) sets it. Callers reach it as INSTANCE or Companion.
 */
public final class AdManager {
    /**
     * Companion is the same object, so both names share one state.
     */
    public static final AdManager INSTANCE = new AdManager();
    public static final AdManager Companion = INSTANCE;

    private final MutableLiveData<Boolean> adRemoved = new MutableLiveData<>(false);

    private AdManager() {
    }

    /** On the main thread, as LiveData observers run. */
    public void setAdRemoved(boolean removed) {
        // LiveData's setValue throws off the main thread and notifies observers before it returns.
        adRemoved.setValue(removed);
    }

    public boolean isAdRemoved() {
        // TRUE.equals reads a null value as false.
        return Boolean.TRUE.equals(adRemoved.getValue());
    }

    public boolean isVip() {
        return isAdRemoved();
    }

    public LiveData<Boolean> getAdRemovedLiveData() {
        return adRemoved;
    }

    public LiveData<Boolean> getAdHasRemove() {
        return adRemoved;
    }

    public LiveData<Boolean> getVipLiveData() {
        return adRemoved;
    }

    /** The same state, read where ads are loaded. */
    public static final class AdRepository {
        private AdRepository() {
        }

        public static boolean isEnabled() {
            return INSTANCE.isAdRemoved();
        }

        public static boolean isAdFree() {
            return INSTANCE.isAdRemoved();
        }
    }
}
