/*
 * Drives MsLivenessVerifier from camera frames to the answer of the liveness step. setUp sets the
 * endpoint and API key through system properties before ZenId is built, fetches the registered
 * verifier from ZenId, starts it and sets the camera picture. tearDown resets the singleton and
 * clears all three properties. Both tests share answer, which differs only in the success flag
 * given back.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.TestZenId;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.enums.SampleType;
import cz.ralnono.zenid.sdk.enums.SdkResponseType;
import cz.ralnono.zenid.sdk.enums.VerifierState;
import cz.ralnono.zenid.sdk.internal.data.Viewport;
import cz.ralnono.zenid.sdk.models.MsLivenessGiveMeResponse;
import cz.ralnono.zenid.sdk.models.MsLivenessStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.MsLivenessVerifierSettings;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsLivenessVerifierTest {

    private MsLivenessVerifier verifier;

    @Before
    public void setUp() throws Exception {
        // The state container later reports exactly these two values.
        System.setProperty("zenid.standin.mslivenessendpoint", "http://127.0.0.1:8080/liveness/");
        System.setProperty("zenid.standin.mslivenessapikey", "liveness-key");
        TestZenId.authorized(new MsLivenessVerifier());
        // The instance passed to authorized is not kept, so the verifier in use is fetched from
        // ZenId by class.
        verifier = ZenId.get().getVerifier(MsLivenessVerifier.class);
        verifier.initOrRestart(new MsLivenessVerifierSettings());
        TestZenId.cameraSees(0xFF8899AA);
    }

    @After
    public void tearDown() {
        ZenId.resetSingletonInstance();
        System.clearProperty("zenid.camera.picture");
        System.clearProperty("zenid.standin.mslivenessendpoint");
        System.clearProperty("zenid.standin.mslivenessapikey");
    }

    @Test
    public void successfulLivenessAnswerEndsInSuccess() throws Exception {
        UploadReadyData data = answer(true);
        assertEquals(SampleType.Selfie, data.getSampleType());
        // The liveness data from the answer is carried into the signed package.
        assertTrue(new String(data.getSignedSamplePackage(), StandardCharsets.UTF_8).contains("\"LivenessData\":\"liveness-data\""));
    }

    @Test
    public void failedLivenessAnswerEndsInFailed() throws Exception {
        // A failed answer still yields upload data.
        assertNotNull(answer(false));
    }

    private UploadReadyData answer(boolean success) throws Exception {
        // Three frames in a 300x400 viewport bring the verifier to GiveMe asking for MsLiveness,
        // with the endpoint and key from setUp.
        TestZenId.feedFrames(verifier, new Viewport(300, 400), 3);
        VerifierStateContainerForPublicDataBase state = verifier.getStateContainer();
        assertEquals(VerifierState.GiveMe, state.getState());
        assertEquals(SdkResponseType.MsLiveness, state.getGiveMeWhat());
        assertEquals("http://127.0.0.1:8080/liveness/", ((MsLivenessStateContainerForPublicData) state).getMsLivenessEndpoint());
        assertEquals("liveness-key", ((MsLivenessStateContainerForPublicData) state).getMsLivenessApiKey());

        // The answer is a MsLivenessGiveMeResponse serialised to JSON with Jackson. Here its
        // success flag alone decides between Success and Failed.
        verifier.submitExternalResponse(new ObjectMapper().writeValueAsString(
                new MsLivenessGiveMeResponse(success, "", "session", "liveness-data")));
        assertEquals(success ? VerifierState.Success : VerifierState.Failed, verifier.getStateContainer().getState());
        return verifier.getUploadReadyData();
    }
}
