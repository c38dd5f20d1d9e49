/*
 * Base for ad card holders: views are hidden on construction, and onStop runs releaseAd before the
 * LifecycleViewHolder stop handling that subclasses reach through super.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;

import androidx.annotation.CallSuper;

import com.evbebex.weather.ui.base.LifecycleViewHolder;

public class BaseAdHolder extends LifecycleViewHolder {

    private final void releaseAd() {
    }

    public BaseAdHolder(View view) {
        super(view);
        hideViews();
    }

    @Override
    @CallSuper
    public void onStop() {
        releaseAd();
        super.onStop();
    }
}
