package com.ixrefen.v2.map;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import stubs.host.AppHost;

/**
 * Waits, running the main looper, until the condition holds: network answers and io work come in real time
 * on other threads. The condition is read while the backend replacement's state is locked, as the server
 * changes it only under that lock.
 */
public final class TestWait {
    private TestWait() {
    }

    public static void until(BooleanSupplier condition) {
        assertTrue(holds(condition, 10000));
    }

    public static boolean holds(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!check(condition) && System.currentTimeMillis() < end) {
            AppHost.idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return check(condition);
    }

    private static boolean check(BooleanSupplier condition) {
        synchronized (AppHost.backend().state) {
            return condition.getAsBoolean();
        }
    }
}
