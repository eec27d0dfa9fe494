/*
 * Gives the tests one wait step that drains the Robolectric main looper, then polls the condition
 * every 10 ms, draining again after each sleep, and fails the test after 15 seconds.
 */
package com.zalrerio.apk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds (the network answers on other threads). */
public final class TestUtil {
    private TestUtil() {
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        // Draining once before the first check lets tasks that are already posted run.
        shadowOf(getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) fail("timed out");
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}
