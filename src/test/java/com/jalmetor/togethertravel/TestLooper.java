package com.jalmetor.togethertravel;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the stub server's reply has been handled. */
public final class TestLooper {

    private TestLooper() {
    }

    /** Idles the (paused) main looper until the condition holds; fails after timeoutMs. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        // The condition is checked at least once, even when timeoutMs is 0.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // The main looper is paused, so posted answers run only when it is idled here.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + timeoutMs + " ms");
            }
            try {
                // Gives threads that are off the main looper time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked, because BooleanSupplier callers declare no checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        }
    }
}
