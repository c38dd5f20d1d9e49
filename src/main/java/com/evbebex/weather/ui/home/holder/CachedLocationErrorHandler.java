/*
 * Shared, stateless RxJava error consumer whose accept does nothing. The fragment uses it when
 * loading the cached location, so a failure there is dropped and nothing else happens.
 */
package com.evbebex.weather.ui.home.holder;

import io.reactivex.functions.Consumer;

/**
 * ignores errors while loading the cached location
 */
final class CachedLocationErrorHandler<T> implements Consumer<Throwable> {
    public static final CachedLocationErrorHandler INSTANCE;
    
    /**
     * Drops the error on purpose. The location lookup that follows still runs.
     */
    @Override
    public final void accept(Throwable it) {
    }
    
    private CachedLocationErrorHandler() {
        super();
    }
    
    static {
        CachedLocationErrorHandler instance = new CachedLocationErrorHandler();
        INSTANCE = instance;
    }
}
