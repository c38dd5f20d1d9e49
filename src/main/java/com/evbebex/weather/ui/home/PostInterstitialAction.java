/*
 * A no-argument Kotlin function object. When invoked, it schedules the shared
 * ShowInterstitialRunnable through delayRun instead of showing the ad at once.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.extensions.RunnableExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Cancel action for the location dialog. It posts ShowInterstitialRunnable with a delay instead of
 * running it at once.
 */
final class PostInterstitialAction extends Lambda<Unit> implements Function0<Unit> {
    
    /**
     * One shared instance; the action holds no state, so every caller can reuse it.
     */
    public static final com.evbebex.weather.ui.home.PostInterstitialAction INSTANCE = new PostInterstitialAction();
    
    @java.lang.Override()
    public Unit invoke() {
        RunnableExtensionsKt.delayRun$default(ShowInterstitialRunnable.INSTANCE, 200L, null, 2, null);
        // Function0 must return a value, so the action returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
    
    PostInterstitialAction() {
        // 0 is the arity of this no-argument function.
        super(0);
    }
}
