package com.cynefen.up;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.List;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
        // Robolectric binds no service of its own accord: hand the file downloader its download
        // services, as the platform would when the app binds them.
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> c : List.of(FileDownloadService.SeparateProcessService.class, FileDownloadService.SharedMainProcessService.class)) {
            Service service = Robolectric.buildService(c).create().get();
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, c), service.onBind(new Intent(app, c)));
        }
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
