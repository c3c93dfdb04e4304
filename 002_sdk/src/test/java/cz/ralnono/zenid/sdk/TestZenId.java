package cz.ralnono.zenid.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import cz.ralnono.zenid.sdk.camera.CameraView;
import cz.ralnono.zenid.sdk.internal.data.Viewport;
import cz.ralnono.zenid.sdk.internal.security.SecurityNative;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Test code alone: builds ZenId behind the licence check, and waits for work on other threads.
 */
public final class TestZenId {

    /**
     * Says it is authorized until a test revokes it; everything else, the engine libraries
     * included, is SecurityNative's.
     */
    public static class AuthorizedSecurity extends SecurityNative {
        public volatile boolean authorized = true;

        @Override
        public boolean isAuthorized() {
            return authorized;
        }
    }

    private TestZenId() {
    }

    /** A builder whose private security field is set, as no main code can. */
    public static ZenId.Builder builder(Security security) throws ReflectiveOperationException {
        ZenId.Builder builder = new ZenId.Builder().applicationContext(RuntimeEnvironment.getApplication());
        Field field = ZenId.Builder.class.getDeclaredField("security");
        field.setAccessible(true);
        field.set(builder, security);
        return builder;
    }

    /** Registers an initialized ZenId behind the licence check with these verifiers. */
    public static ZenId authorized(UniversalVerifierManager... verifiers) throws ReflectiveOperationException {
        ZenId zenId = builder(new AuthorizedSecurity()).verifiers(verifiers).build();
        ZenId.setSingletonInstance(zenId);
        zenId.initialize();
        return zenId;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting.");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the verifier the next frames the camera stand-in makes. */
    public static void feedFrames(UniversalVerifierManager verifier, Viewport viewport, int count) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        CameraView camera = new CameraView(application);
        AtomicInteger fed = new AtomicInteger();
        AtomicReference<ZenIdException> error = new AtomicReference<>();
        camera.addFrameProcessor(frame -> {
            try {
                if (fed.get() < count) {
                    verifier.processFrame(frame, viewport);
                    fed.incrementAndGet();
                }
            } catch (ZenIdException e) {
                error.set(e);
            } finally {
                frame.getImage().close();
            }
        });
        camera.open();
        await(() -> fed.get() == count || error.get() != null);
        camera.close();
        if (error.get() != null) throw error.get();
    }

    /** Writes a JPEG of one colour and points the camera stand-in at it; returns its bytes. */
    public static byte[] cameraSees(int argb) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(argb);
        File file = File.createTempFile("picture", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("zenid.camera.picture", file.getPath());
        return Files.readAllBytes(file.toPath());
    }
}
