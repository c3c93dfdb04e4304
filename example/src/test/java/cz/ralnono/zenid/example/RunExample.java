package cz.ralnono.zenid.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.stubs.server.BackendServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example under Robolectric (the Android host here) with the backend stand-in on a free
 * port of 127.0.0.1, and prints what the activity shows once it settles. Here the licence server
 * refuses, so that is the refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    private BackendServer backend;

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
        ZenId.resetSingletonInstance();
    }

    @Test
    public void run() throws Exception {
        backend = BackendServer.start(0, "example-api-key", Collections.singletonList("Default"));
        System.setProperty("zenid.example.api.url", backend.getBaseUrl());
        System.setProperty("zenid.example.api.key", "example-api-key");

        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        long end = System.currentTimeMillis() + 30_000;
        while (!settled(activity.getStatus()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("The example shows: " + activity.getStatus());
        if (!settled(activity.getStatus())) throw new AssertionError("The example did not settle.");
    }

    private static boolean settled(CharSequence status) {
        String text = status.toString();
        return text.startsWith("Not authorized") || text.startsWith("Sample") || text.startsWith("Scan failed");
    }
}
