package ges.com.antalyasmartcity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Test support: the stand-in REST server, started once per class loader, and the app's setting
 * ({@code api.baseUrl}) pointed at it. Call {@link #start()} before anything loads app.api.Endpoints
 * (in {@code @BeforeClass}).
 */
public final class StandIn {

    public static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("api.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp's threads), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
