/*
 * LiveData observer that, when the flag turns true, empties the holder's ad card container and
 * hides the holder's views. A false value does nothing. Exceptions and OutOfMemoryError thrown
 * during the teardown are swallowed.
 */
package com.evbebex.weather.ui.home.weather.holder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.material.card.MaterialCardView;

final class AdRemovingObserver<T> implements Observer<Boolean> {
  final LifecycleOwner lifecycleOwner;

  final AdOneHolder holder;

  AdRemovingObserver(LifecycleOwner lifecycleOwner, AdOneHolder holder) {
    this.lifecycleOwner = lifecycleOwner;
    this.holder = holder;
  }

  @Override
  public final void onChanged(Boolean it) {
    if (it) {
      try {
        ((MaterialCardView) this.holder.itemView.findViewById(com.network.best.weather.forecast.R.id.ly_ad_container))
            .removeAllViews();
        this.holder.hideViews();
      } catch (Exception e) {
        ;
      } catch (OutOfMemoryError error) {
        ;
      }
    }

  }
}
