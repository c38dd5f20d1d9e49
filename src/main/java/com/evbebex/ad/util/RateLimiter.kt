/*
 * Keeps per-key timestamps on the elapsed-realtime clock so callers can space out fetches. record
 * and shouldFetch share one map under the instance lock, and clone and merge build copies that no
 * longer share it.
 */
package com.evbebex.ad.util

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Per-key freshness. record stamps a key with now; shouldFetch is true while the key has no stamp or
 * its stamp is older than the timeout, and stamps nothing.
 */
class RateLimiter<T>(timeout: Long, unit: TimeUnit) : Cloneable {
    private val timeoutMillis = unit.toMillis(timeout)
    private var stamps = HashMap<T, Long>()

    @Synchronized
    fun record(key: T) {
        stamps[key] = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun shouldFetch(key: T): Boolean {
        val stamp = stamps[key] ?: return true
        // elapsedRealtime counts from boot and ignores wall-clock changes. With an 1800 s timeout,
        // a key stamped at 1,000,000 ms is due again only after 2,800,000 ms, because the test is
        // strictly greater.
        return SystemClock.elapsedRealtime() - stamp > timeoutMillis
    }

    /** In milliseconds. */
    fun getTimeout(): Long = timeoutMillis

    /** A copy with the same timeout and stamps, kept apart from this one. */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    public override fun clone(): RateLimiter<T> {
        val copy = super.clone() as RateLimiter<T>
        copy.stamps = HashMap(stamps)
        return copy
    }

    /** The other's timeout, with the later stamp of each key of both. */
    @Synchronized
    fun merge(other: RateLimiter<T>): RateLimiter<T> {
        val merged = other.clone()
        for ((key, stamp) in stamps) {
            // MIN_VALUE stands for a key the copy lacks, so this side's stamp is always taken
            // then; on equal stamps the copy's value stays.
            if ((merged.stamps[key] ?: Long.MIN_VALUE) < stamp) merged.stamps[key] = stamp
        }
        return merged
    }
}
