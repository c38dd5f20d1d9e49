/*
 * Shared, stateless RxJava error consumer with an empty accept. It ends the refresh timer stream
 * quietly when that stream fails.
 */
package com.evbebex.weather.ui.home.holder;

import io.reactivex.functions.Consumer;

/**
 * ignores errors of the refresh timer
 */
final class TimerErrorHandler<T> implements Consumer<Throwable> {
    public static final TimerErrorHandler INSTANCE;
    
    /**
     * Empty body, so a timer failure is neither logged nor rethrown.
     */
    @Override
    public final void accept(Throwable it) {
    }
    
    private TimerErrorHandler() {
        super();
    }
    
    static {
        TimerErrorHandler instance = new TimerErrorHandler();
        INSTANCE = instance;
    }
}
