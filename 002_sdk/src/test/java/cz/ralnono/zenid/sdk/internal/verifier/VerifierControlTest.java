/*
 * Checks the controls of a SelfieVerifier registered with an authorized ZenId: empty frames,
 * language, debug and visualizer settings, unloading and restarting. The verifier is fetched back
 * from ZenId by class, and tearDown resets the singleton.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import cz.ralnono.zenid.sdk.TestZenId;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.VerifierState;
import cz.ralnono.zenid.sdk.models.SelfieVerifierSettings;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifierControlTest {

    @After
    public void tearDown() {
        ZenId.resetSingletonInstance();
    }

    @Test
    public void registeredVerifierIsControlledUnloadedAndRestarted() throws Exception {
        TestZenId.authorized(new SelfieVerifier());
        SelfieVerifier verifier = ZenId.get().getVerifier(SelfieVerifier.class);
        verifier.initOrRestart(new SelfieVerifierSettings());

        // An empty frame is accepted but gives no upload data yet.
        verifier.processEmptyFrame();
        assertNull(verifier.getUploadReadyDataJson());
        verifier.setLanguage("Czech");
        assertEquals("Czech", verifier.getLanguage());
        verifier.setDebugVisualization(true);
        assertTrue(verifier.getDebugVisualization());
        verifier.setVisualizerVersion(2);

        AtomicReference<Looper> callbackLooper = new AtomicReference<>();
        // The unload callback runs on the main looper, so the test idles that looper until the
        // callback has recorded which looper it ran on.
        verifier.unload(() -> callbackLooper.set(Looper.myLooper()));
        TestZenId.await(() -> callbackLooper.get() != null);
        assertSame(Looper.getMainLooper(), callbackLooper.get());
        assertFalse(verifier.isFeatureLoaded());
        assertNull(verifier.getStateContainer());
        // After unload the feature is gone, the state container is null and frames are refused.
        assertThrows(ZenIdException.class, verifier::processEmptyFrame);

        // restartWithPreviousSettings brings the verifier back in progress without passing the
        // settings again.
        verifier.restartWithPreviousSettings();
        assertTrue(verifier.isFeatureLoaded());
        assertEquals(VerifierState.InProgress, verifier.getStateContainer().getState());
    }
}
