/*
 * Runs the paused main looper for tests, either once through main() or repeatedly in until. until
 * mixes looper runs with 20 ms real sleeps, so that background threads can post their results in
 * between.
 */
package com.tallatia.fbvideodownloader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Idles the main looper until a condition holds, polling for at most the given time. */
public final class Idle {
    private Idle() {
    }

    public static void main() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the condition after each looper run and fails only once the deadline has passed with
     * it still false; an interrupt during the sleep restores the flag and polling goes on.
     */
    public static void until(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            main();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
