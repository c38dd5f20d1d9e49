/*
 * Gives a view holder its own Lifecycle by turning holder callbacks into events on a
 * LifecycleRegistry. Each callback posts a one-shot DispatchRunnable at the front of the Handler's
 * queue. Before posting, it runs the previous runnable directly, so events reach the registry in
 * call order even when several arrive before the looper runs. Each runnable's dispatched flag
 * means its event is delivered only once.
 */
package com.evbebex.weather.ui.base;

import android.os.Handler;

/**
 * This provides Lifecycle.Event dispatch
 * */
public final class HolderLifecycleDispatcher {
    private DispatchRunnable pendingDispatch;
    private final androidx.lifecycle.LifecycleRegistry registry;

    public HolderLifecycleDispatcher(androidx.lifecycle.LifecycleOwner provider) {
        this.registry = new androidx.lifecycle.LifecycleRegistry(provider);
        // The no-argument Handler binds to the current thread's Looper, so the dispatcher must be
        // built on a thread that has one.
        this.handler = new Handler();
    }

    private final void postDispatchRunnable(androidx.lifecycle.Lifecycle.Event event) {
        // deliver the previous event right away before queueing the next one
        DispatchRunnable dispatchRunnable = this.pendingDispatch;
        if (dispatchRunnable != null) {
            dispatchRunnable.run();
        }
        this.pendingDispatch = new DispatchRunnable(this.registry, event);
        // Example: create, then attach, both before the queue runs. Attach runs the ON_CREATE
        // runnable at once and marks it dispatched, then posts ON_START ahead of it. ON_START is
        // handled, and the queued ON_CREATE runnable does nothing.
        this.handler.postAtFrontOfQueue(this.pendingDispatch);
    }

    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return this.registry;
    }

    public static final class DispatchRunnable implements Runnable {
        private final androidx.lifecycle.Lifecycle.Event event;
        private final androidx.lifecycle.LifecycleRegistry registry;
        private boolean dispatched;

        public DispatchRunnable(androidx.lifecycle.LifecycleRegistry registry, androidx.lifecycle.Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        public final androidx.lifecycle.Lifecycle.Event getEvent() {
            return this.event;
        }

        @Override
        public void run() {
            // If handleLifecycleEvent throws, the flag stays false, so a later direct or queued
            // run tries the event again.
            if (!this.dispatched) {
                try {
                    this.registry.handleLifecycleEvent(this.event);
                    this.dispatched = true;
                } catch (Exception | OutOfMemoryError ed) {
                }
            }
        }
    }

    private final Handler handler;

    public final void onHolderAttach() {
        postDispatchRunnable(androidx.lifecycle.Lifecycle.Event.ON_START);
    }

    public final void onHolderCreate() {
        postDispatchRunnable(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
    }

    public final void onHolderDestroy() {
        // Calling twice in a row makes the second call run the ON_STOP runnable immediately,
        // before ON_DESTROY is queued.
        postDispatchRunnable(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        postDispatchRunnable(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
    }

    public final void onHolderDettach() {
        postDispatchRunnable(androidx.lifecycle.Lifecycle.Event.ON_STOP);
    }

    public final void onHolderPause() {
        postDispatchRunnable(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
    }

    public final void onHolderResume() {
        postDispatchRunnable(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
    }
}
