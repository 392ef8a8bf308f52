package com.elratra.timetable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elratra.timetable.others.Config;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import timetableserver.TimetableServer;

/** Runs the web-service stand-in on a free loopback port and points the app's Config.URL at it. */
public final class TestServer {
    private static TimetableServer server;

    public static synchronized TimetableServer start() throws IOException {
        if (server == null) {
            server = new TimetableServer(0);
        }
        Config.URL = server.url();
        return server;
    }

    /** Runs the main looper, where Volley hands its answers over, until done holds (10 s at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
