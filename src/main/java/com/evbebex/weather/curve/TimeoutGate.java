/*
 * Limits how often each key may pass. tryAcquire lets a key through at most once per timeout
 * window and records when it passed, canAcquire checks the same rule without recording, and remove
 * forgets a key so its next call passes at once. Every method is synchronized on the gate, so one
 * instance can be shared across threads. Keys stay in the map until they are removed.
 */
package com.evbebex.weather.curve;

import android.os.SystemClock;

import androidx.collection.ArrayMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.TimeUnit;

public final class TimeoutGate<KEY> {
    public TimeoutGate(long timeout, @NotNull TimeUnit unit) {
        this.timestamps = new ArrayMap<>();
        this.expireMillis = unit.toMillis(timeout);
    }

    private final long currentTime() {
        // Uptime ignores wall-clock changes, so moving the clock cannot reopen or block a key.
        return SystemClock.uptimeMillis();
    }

    public final synchronized void remove(KEY key) {

        this.timestamps.remove(key);
    }

    // Lets a key through when it is new or its last pass is older than the timeout.
    public final synchronized boolean tryAcquire(@Nullable KEY key) {
        if (key == null) {
            return false;
        }

        Long timestamp = this.timestamps.get(key);
        long now = currentTime();
        if (timestamp == null) {
            this.timestamps.put(key, now);
            return true;
        }

        // The test is strict: with a 1000 ms timeout, a key that passed at 5000 is refused at 6000
        // and let through at 6001.
        if (now - timestamp.longValue() > this.expireMillis) {
            this.timestamps.put(key, now);
            return true;
        }

        return false;
    }

    // Tells whether tryAcquire would let the key through now, without recording a pass.
    public final synchronized boolean canAcquire(@Nullable KEY key) {
        if (key == null) {
            return false;
        }

        Long timestamp = this.timestamps.get(key);
        return timestamp == null || currentTime() - timestamp.longValue() > this.expireMillis;
    }

    private final ArrayMap<KEY, Long> timestamps;
    /**
     * Converted once in the constructor; for example, (2, SECONDS) gives 2000.
     */
    private final long expireMillis;
}
