/*
 * Supplies one shared RxJava error consumer that discards every Throwable passed to it.
 */
package com.evbebex.weather.ui.home;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE;
    
    /**
     * The empty body means each error is neither logged nor rethrown.
     */
    @Override
    public final void accept(final Throwable t) {
    }
    
    static {
        INSTANCE = new IgnoreErrorConsumer();
    }
}
