package com.cynefen.up;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

import standin.server.StandinServer;

/** Test support: the stand-in server on loopback, with the app pointed at it, and waiting for async work. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts a freshly seeded stand-in server and points the app's server bases at it. */
    public static StandinServer start() throws Exception {
        StandinServer server = StandinServer.start();
        System.setProperty("up.server", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (network calls run on Rx's io threads), 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
