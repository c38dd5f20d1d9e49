/*
 * Disposes an RxJava Disposable that may be null, calling dispose() only when it exists and is not
 * already disposed.
 */
package com.evbebex.weather.extensions;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

public final class DisposableExtensionsKt {
    public static final void disposeSafely(@Nullable Disposable $this$disposeSafely) {
        if ($this$disposeSafely != null) {
            // Nulling the reference makes the next check skip dispose().
            if ($this$disposeSafely.isDisposed()) {
                $this$disposeSafely = null;
            }
            if ($this$disposeSafely != null) {
                $this$disposeSafely.dispose();
            }
        }
    }
}
