/*
 * Lifecycle adapter that forwards lifecycle events to Live's onStateChange$app_release, its only
 * handler, which is declared for ON_ANY.
 */
package com.evbebex.weather.rx;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Live_LifecycleAdapter implements GeneratedAdapter {
    final Live live;

    Live_LifecycleAdapter(Live live) {
        this.live = live;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only the onAny pass reaches Live; event-specific passes do nothing.
        if (onAny) {
            // Without a logger the call always runs; otherwise it runs only when the logger
            // approves it.
            if (!hasLogger || logger.approveCall("onStateChange$app_release", 1)) {
                this.live.onStateChange$app_release();
            }

        }
    }
}
