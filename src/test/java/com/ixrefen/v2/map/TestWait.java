package com.ixrefen.v2.map;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import stubs.host.AppHost;

/** Waits (main looper and real time, ~10 s at most) until the condition holds: network answers and io work. */
public final class TestWait {
    private TestWait() {
    }

    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppHost.idle(100);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
