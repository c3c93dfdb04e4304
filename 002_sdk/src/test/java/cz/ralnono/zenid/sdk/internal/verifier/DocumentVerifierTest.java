/*
 * Drives DocumentVerifier with frames and photos and checks the state it reports after each step.
 * setUp registers an authorized ZenId with this verifier and starts it with default settings.
 * tearDown resets the singleton and clears the picture property set by TestZenId.cameraSees. Every
 * frame a test feeds shows the picture set before feeding.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cz.ralnono.zenid.sdk.TestZenId;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.PictureResult;
import cz.ralnono.zenid.sdk.enums.CommonVerifierFeedback;
import cz.ralnono.zenid.sdk.enums.DocumentCodes;
import cz.ralnono.zenid.sdk.enums.SampleType;
import cz.ralnono.zenid.sdk.enums.SdkResponseType;
import cz.ralnono.zenid.sdk.enums.VerifierState;
import cz.ralnono.zenid.sdk.internal.data.Viewport;
import cz.ralnono.zenid.sdk.internal.util.PhotoUtils;
import cz.ralnono.zenid.sdk.models.DocumentVerifierSettings;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.UploadReadyData;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentVerifierTest {

    private static final Viewport VIEWPORT = new Viewport(300, 200);
    private final DocumentVerifier verifier = new DocumentVerifier();

    @Before
    public void setUp() throws Exception {
        TestZenId.authorized(verifier);
        verifier.initOrRestart(new DocumentVerifierSettings());
    }

    @After
    public void tearDown() {
        ZenId.resetSingletonInstance();
        System.clearProperty("zenid.camera.picture");
    }

    @Test
    public void framesThenPhotoGiveUploadReadyData() throws Exception {
        byte[] picture = TestZenId.cameraSees(0xFF8899AA);

        // After one frame of the light picture the verifier is still in progress and asks the user
        // to hold steady, with no upload data yet.
        feedFrames(1);
        assertEquals(VerifierState.InProgress, state().getState());
        assertEquals(CommonVerifierFeedback.DocumentHoldSteady, state().getFeedback());
        assertNull(verifier.getUploadReadyData());

        // Two more frames, three in all, move it to GiveMe asking for a photo.
        feedFrames(2);
        assertEquals(VerifierState.GiveMe, state().getState());
        assertEquals(SdkResponseType.Photo, state().getGiveMeWhat());

        verifier.submitExternalPhoto(new PictureResult(picture, 0), null, VIEWPORT);
        assertEquals(VerifierState.Success, state().getState());
        UploadReadyData data = verifier.getUploadReadyData();
        assertEquals(SampleType.DocumentPicture, data.getSampleType());
        // The preview must equal adjustPhoto of the same picture with rotation 0, no size limit
        // and the same viewport, so any change in the verifier's photo adjustment shows up here.
        assertArrayEquals(PhotoUtils.adjustPhoto(picture, 0, null, VIEWPORT), data.getImagePreview());
        // The sample id is 16 lowercase hex characters, and the signed package carries the sample
        // type as JSON.
        assertTrue(data.getSampleID().matches("[0-9a-f]{16}"));
        assertTrue(new String(data.getSignedSamplePackage(), StandardCharsets.UTF_8).contains("\"SampleType\":\"DocumentPicture\""));
    }

    @Test
    public void darkFrameAsksForTorchAndDoesNotCount() throws Exception {
        // A black picture makes the verifier report DocumentDark and ask for TorchOn.
        TestZenId.cameraSees(0xFF000000);

        feedFrames(1);
        assertEquals(CommonVerifierFeedback.DocumentDark, state().getFeedback());
        assertEquals(SdkResponseType.TorchOn, state().getGiveMeWhat());

        // Answering the torch request returns the verifier to InProgress. A second answer, when
        // nothing is being asked, is refused.
        verifier.submitExternalResponse("");
        assertEquals(VerifierState.InProgress, state().getState());
        assertThrows(ZenIdException.class, () -> verifier.submitExternalResponse(""));
    }

    @Test
    public void supportedPageCountComesFromTheCatalogue() throws Exception {
        // Page counts come from the catalogue: two and one here, while the third code throws
        // ZenIdException.
        ZenId zenId = ZenId.get();
        assertEquals(2, zenId.getSupportedPageCount(DocumentCodes.AT_IDC_2021));
        assertEquals(1, zenId.getSupportedPageCount(DocumentCodes.AL_PAS_2009));
        assertThrows(ZenIdException.class, () -> zenId.getSupportedPageCount(DocumentCodes.AD_PAS_2017));
    }

    /**
     * Casts the state container to the document type so that the feedback can be read.
     */
    private DocumentVerifierStateContainerForPublicData state() throws ZenIdException {
        return (DocumentVerifierStateContainerForPublicData) verifier.getStateContainer();
    }

    private void feedFrames(int count) throws Exception {
        TestZenId.feedFrames(verifier, VIEWPORT, count);
    }
}
