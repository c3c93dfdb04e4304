/*
 * Checks that a DocumentVerifier registered with an authorized ZenId refuses initOrRestart with
 * ZenIdException until zenId.initialize has run, and loads its feature afterwards.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cz.ralnono.zenid.sdk.TestZenId;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.models.DocumentVerifierSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alone in its JVM (surefire forks per class), so the engine has been given no resources yet. */
@RunWith(RobolectricTestRunner.class)
public class EngineResourcesTest {

    @Test
    public void verifiersWorkOnlyAfterZenIdInitialize() throws Exception {
        DocumentVerifier verifier = new DocumentVerifier();
        ZenId zenId = TestZenId.builder(new TestZenId.AuthorizedSecurity()).verifiers(verifier).build();
        ZenId.setSingletonInstance(zenId);

        // Registration and authorization alone are not enough. The same call succeeds unchanged
        // once initialize has run.
        assertThrows(ZenIdException.class, () -> verifier.initOrRestart(new DocumentVerifierSettings()));

        zenId.initialize();
        verifier.initOrRestart(new DocumentVerifierSettings());
        assertTrue(verifier.isFeatureLoaded());
    }
}
