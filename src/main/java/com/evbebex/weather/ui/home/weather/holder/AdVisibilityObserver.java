/*
 * A LiveData observer that, while its owner is active, reacts to a true ad-removed flag by
 * emptying the holder's ad container and hiding the holder's views.
 */
package com.evbebex.weather.ui.home.weather.holder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.material.card.MaterialCardView;

final class AdVisibilityObserver<T> implements Observer<Boolean> {
    final LifecycleOwner lifecycleOwner;
    final AdTwoHolder holder;


    AdVisibilityObserver(LifecycleOwner lifecycleOwner, AdTwoHolder adTwoHolder) {
        this.lifecycleOwner = lifecycleOwner;
        this.holder = adTwoHolder;
    }

    @Override
    public final void onChanged(Boolean it) {
        // Drop the ad views once ads have been removed
        if (it.booleanValue()) {
            // A false value changes nothing; errors from tearing down the views are caught so they
            // do not escape the LiveData dispatch.
            try {
                ((MaterialCardView) holder.itemView.findViewById(com.network.best.weather.forecast.R.id.ly_ad_container)).removeAllViews();
                AdTwoHolder.dismissAd(holder);
            } catch (Exception | OutOfMemoryError e) {
            }
        }
    }
}
