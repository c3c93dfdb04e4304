/*
 * Builds a real ZenId with its default security and a DocumentVerifier, then checks that the
 * licence handshake refuses and that the refusal blocks verifiers. A logger callback collects text
 * so the test can wait for the "Authorized: false" line. tearDown resets the singleton so that
 * later tests can register their own.
 */
package cz.ralnono.zenid.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cz.ralnono.zenid.sdk.internal.security.SecurityNative;
import cz.ralnono.zenid.sdk.internal.verifier.DocumentVerifier;
import cz.ralnono.zenid.sdk.models.DocumentVerifierSettings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    @After
    public void tearDown() {
        ZenId.resetSingletonInstance();
    }

    @Test
    public void licenceHandshakeAlwaysRefusesHere() throws Exception {
        DocumentVerifier documentVerifier = new DocumentVerifier();
        ZenId zenId = new ZenId.Builder()
                .applicationContext(RuntimeEnvironment.getApplication())
                .verifiers(documentVerifier)
                .build();
        ZenId.setSingletonInstance(zenId);
        // This is a thread-safe list because log lines are added while the test polls it through
        // TestZenId.await.
        List<String> log = new CopyOnWriteArrayList<>();
        zenId.setLoggerCallback((module, method, text) -> log.add(text));
        zenId.initialize();

        Security security = zenId.getSecurity();
        assertTrue(security instanceof SecurityNative);
        String token = security.getChallengeToken();
        assertFalse(token.isEmpty());
        // Each call yields a new, non-empty challenge token.
        assertNotEquals(token, security.getChallengeToken());

        assertFalse(security.authorize(RuntimeEnvironment.getApplication(), "any response token"));
        assertFalse(security.isAuthorized());
        // The test waits for the logged outcome before checking that checkAuthorization and
        // getEnabledVerifiers throw.
        TestZenId.await(() -> log.contains("Authorized: false"));
        assertThrows(IllegalStateException.class, security::checkAuthorization);
        assertThrows(ZenIdException.class, security::getEnabledVerifiers);

        // Without authorization the verifier cannot start, so its feature stays unloaded.
        assertThrows(ZenIdException.class, () -> documentVerifier.initOrRestart(new DocumentVerifierSettings()));
        assertFalse(documentVerifier.isFeatureLoaded());
    }
}
