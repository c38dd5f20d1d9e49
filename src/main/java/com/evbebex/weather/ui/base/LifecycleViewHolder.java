/*
 * Gives each RecyclerView holder its own Lifecycle so that observers can be tied to a single item.
 * Each callback that LifecycleAdapter invokes is forwarded to a HolderLifecycleDispatcher created
 * in the constructor. The attached flag is set by onStart and cleared by onDetach. Subclasses that
 * override a callback must call super, or the dispatcher state and the flag fall out of step.
 */
package com.evbebex.weather.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public abstract class LifecycleViewHolder extends BaseViewHolder implements LifecycleOwner {

    private HolderLifecycleDispatcher lifecycleHelper;
    private boolean attached;

    public LifecycleViewHolder(@NotNull View itemView) {
        super(itemView);
        lifecycleHelper = new HolderLifecycleDispatcher(this);
    }

    @NotNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleHelper.getLifecycle();
    }

    @NotNull
    public final Lifecycle.State currentState() {
        Lifecycle.State state = this.getLifecycle().getCurrentState();
        return state;
    }

    public final boolean isAttached() {
        return attached;
    }

    /**
     * Reads only the item view's own visibility flag, not whether the item is actually on screen.
     */
    public final boolean isVisible() {
        return itemView.getVisibility() == View.VISIBLE;
    }

    @CallSuper
    public void onStart() {
        lifecycleHelper.onHolderAttach();
        attached = true;
    }

    @CallSuper
    public void onCreate() {
        lifecycleHelper.onHolderCreate();
    }

    @CallSuper
    public void onStop() {
        // Maps to the dispatcher's destroy step rather than a stop step; the adapter calls it once
        // a holder leaves for good.
        lifecycleHelper.onHolderDestroy();
    }

    @CallSuper
    public void onDetach() {
        attached = false;
        // The pause is issued before the dispatcher's detach step, so a resumed holder passes
        // through paused on its way out.
        onPause();
        lifecycleHelper.onHolderDettach();
    }

    @CallSuper
    public void onPause() {
        lifecycleHelper.onHolderPause();
    }

    @CallSuper
    public void onResume() {
        lifecycleHelper.onHolderResume();
    }

}
