/*
 * Checks TimeoutGate against Robolectric's shadow clock. A null key never passes. A key passes
 * once and then stays blocked until strictly more than the timeout has gone by. Other keys are
 * counted on their own, and remove lets a key pass again at once.
 */
package com.evbebex.weather.curve;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import com.evbebex.weather.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TimeoutGateTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void aKeyPassesOncePerTimeoutAndNullNever() {
        TimeoutGate<String> gate = new TimeoutGate<>(1, TimeUnit.SECONDS);
        assertFalse(gate.tryAcquire(null));
        assertTrue(gate.tryAcquire("a"));
        assertTrue(gate.tryAcquire("b"));
        // At exactly 1000 ms "a" is still blocked, so the timeout must be exceeded, not just
        // reached; one more millisecond lets it through.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertFalse(gate.tryAcquire("a"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(gate.tryAcquire("a"));
        gate.remove("a");
        assertTrue(gate.tryAcquire("a"));
    }
}
