/*
 * LiveData observer that copies each emitted Boolean into AdManager's ad-removed flag through one
 * shared INSTANCE.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.Observer;

import com.evbebex.weather.ads.AdManager;

final class VipStateObserver<T> implements Observer<Boolean> {

    public static final VipStateObserver INSTANCE = new VipStateObserver();

    @Override
    public final void onChanged(Boolean it) {
        AdManager.INSTANCE.setAdRemoved(it);
    }
}
