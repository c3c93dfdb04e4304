/*
 * Reads a passport chip built by PassportChip from an MRZ and a face JPEG, through NfcService and
 * NfcTestService. setUp sets the NFC key property, registers an authorized ZenId with a
 * DocumentVerifier, builds an activity, grants the camera permission and sets the camera picture.
 * tearDown undoes all of that and resets the NFC adapter shadow. Every read reports to a Reader,
 * and assertRead waits for its end before checking the chip data.
 */
package cz.ralnono.zenid.sdk.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;

import androidx.lifecycle.Lifecycle;

import cz.ralnono.zenid.sdk.TestZenId;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.camera.PictureResult;
import cz.ralnono.zenid.sdk.enums.SdkResponseType;
import cz.ralnono.zenid.sdk.internal.data.Viewport;
import cz.ralnono.zenid.sdk.internal.verifier.DocumentVerifier;
import cz.ralnono.zenid.sdk.models.DocumentVerifierSettings;
import cz.ralnono.zenid.sdk.models.NfcKey;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.nfc.tests.NfcTestService;
import cz.ralnono.zenid.sdk.view.DocumentView;
import cz.ralnono.zenid.sdk.view.ViewRun;
import cz.ralnono.zenid.stubs.nfc.PassportChip;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sf.scuba.data.Gender;

import org.jmrtd.lds.icao.MRZInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class NfcServiceTest {

    /**
     * The chip's document number, birth date and expiry date match the nfckey property set in
     * setUp. A chip built with another document number is denied.
     */
    private static final MRZInfo MRZ = new MRZInfo("P<", "UTO", "ERIKSSON", "ANNA<MARIA", "L898902C3", "UTO",
            "740812", Gender.FEMALE, "120415", "ZE184226B");
    private static final Viewport VIEWPORT = new Viewport(300, 200);

    private final DocumentVerifier verifier = new DocumentVerifier();
    /**
     * The face picture put on the chip. assertRead compares the file the result points to with it,
     * byte for byte.
     */
    private final byte[] face = jpeg();
    private Activity activity;
    private ViewRun run;

    @Before
    public void setUp() throws Exception {
        // Document number, birth date and expiry date, comma separated, exactly as getNfcKey
        // returns them below.
        System.setProperty("zenid.standin.nfckey", "L898902C3,740812,120415");
        TestZenId.authorized(verifier);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestZenId.cameraSees(0xFF8899AA);
    }

    @After
    public void tearDown() {
        // run stays null in tests that start no view, so only a started view is destroyed.
        if (run != null) run.moveTo(Lifecycle.State.DESTROYED);
        ZenId.resetSingletonInstance();
        System.clearProperty("zenid.standin.nfckey");
        System.clearProperty("zenid.camera.picture");
        ShadowNfcAdapter.reset();
    }

    @Test
    public void documentScanReadsTheChipThroughNfcService() throws Exception {
        // With NFC hardware and the NFC feature both present, the document view's flow reaches the
        // point where it asks to scan NFC.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        run = ViewRun.start(activity, new DocumentView(activity), DocumentView.DocumentViewCallback.class, new DocumentVerifierSettings());
        TestZenId.await(() -> run.scanNfc);

        NfcService service = new NfcService();
        NfcKey key = service.getNfcKey();
        assertEquals("L898902C3", key.getDocumentNumber());
        assertEquals("740812", key.getBirthDate());
        assertEquals("120415", key.getExpiryDate());
        assertEquals(3, service.getNumberOfReadingAttempts());
        assertTrue(service.isSkipNfcAllowed());

        // DG3, which the chip refuses past its first bytes, is left out and the read goes on
        byte[] dg3 = new byte[18];
        dg3[0] = 0x63;
        dg3[1] = 16;
        Reader reader = new Reader();
        // A separate NfcService reads the tag while the view is waiting, and the chip's refusal of
        // one data group does not end the read.
        service.handleIntent(tagIntent(new PassportChip(MRZ, face).withRefusedDataGroup(0x0103, dg3)), reader);
        assertRead(reader);
        assertTrue(packageOf(reader.uploadReadyData).contains("\"NfcDataJson\":"));
        assertNotNull(service.getUploadReadyData());
        // The read result reaches the callback and the service, while the view run has produced no
        // result yet.
        assertNull(run.result);
    }

    @Test
    public void nfcTestServiceReadsWithTheCallersKey() throws Exception {
        Reader reader = new Reader();
        // NfcTestService takes the key from its arguments rather than from the property, and it
        // reports null upload data.
        new NfcTestService().handleIntent(activity, tagIntent(new PassportChip(MRZ, face)),
                "L898902C3", "740812", "120415", reader);
        assertRead(reader);
        assertNull(reader.uploadReadyData);
    }

    @Test
    public void documentScanOnDeviceWithoutNfcGoesOnByItself() throws Exception {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        run = ViewRun.start(activity, new DocumentView(activity), DocumentView.DocumentViewCallback.class, new DocumentVerifierSettings());

        // Without NFC hardware the run still passes through a GiveMe for Nfc but never scans. It
        // ends with a package that has no NFC data.
        UploadReadyData result = run.awaitResult();
        assertTrue(run.states.stream().anyMatch(s -> s.getGiveMeWhat() == SdkResponseType.Nfc));
        assertFalse(run.scanNfc);
        assertFalse(packageOf(result).contains("NfcDataJson"));
    }

    @Test
    public void chipOfAnotherDocumentDeniesAccess() throws Exception {
        askForNfc();
        // This MRZ differs from the main one only in the document number, so the key from the
        // property does not open this chip and the read ends in onAccessDenied.
        MRZInfo other = new MRZInfo("P<", "UTO", "ERIKSSON", "ANNA<MARIA", "X12345678", "UTO",
                "740812", Gender.FEMALE, "120415", "ZE184226B");
        Reader reader = new Reader();
        new NfcService().handleIntent(tagIntent(new PassportChip(other, face)), reader);
        TestZenId.await(() -> reader.ended != null);
        assertEquals("onAccessDenied", reader.ended);
    }

    @Test
    public void tagWhileNotAskingForNfcIsRefused() throws Exception {
        // The verifier is started but not yet asking for NFC, so handleIntent refuses at once. The
        // end is already recorded without waiting, and no state is reported.
        verifier.initOrRestart(new DocumentVerifierSettings());
        Reader reader = new Reader();
        new NfcService().handleIntent(tagIntent(new PassportChip(MRZ, face)), reader);
        assertEquals("onZenIdNotNfcState", reader.ended);
        assertTrue(reader.states.isEmpty());
    }

    @Test
    public void skippingNfcGivesTheUploadData() throws Exception {
        askForNfc();
        // Skipping in the Nfc GiveMe state returns upload data at once, and its package has no NFC
        // data.
        UploadReadyData data = new NfcService().skipNfcVerification();
        assertNotNull(data);
        assertFalse(packageOf(data).contains("NfcDataJson"));
    }

    /**
     * Brings the verifier to the Nfc GiveMe state: restart, three frames, then a photo read from
     * the file set as the camera picture.
     */
    private void askForNfc() throws Exception {
        verifier.initOrRestart(new DocumentVerifierSettings());
        TestZenId.feedFrames(verifier, VIEWPORT, 3);
        verifier.submitExternalPhoto(new PictureResult(Files.readAllBytes(Paths.get(System.getProperty("zenid.camera.picture"))), 0), null, VIEWPORT);
        assertEquals(SdkResponseType.Nfc, verifier.getStateContainer().getGiveMeWhat());
    }

    /**
     * Waits for the read to end, then checks the state sequence, the decoded MRZ fields, the face
     * file and the data groups read. These are COM, DG1 and DG2, with DG3 left out.
     */
    private void assertRead(Reader reader) throws Exception {
        TestZenId.await(() -> reader.ended != null);
        assertEquals("onResult", reader.ended);
        assertEquals(Arrays.asList(NfcState.START, NfcState.PERSONAL_DATA, NfcState.PHOTO, NfcState.OK), reader.states);
        NfcResult result = reader.result;
        assertEquals("ERIKSSON", result.getPrimaryIdentifier());
        // The MRZ filler '<' in ANNA<MARIA comes back as a space, giving "ANNA MARIA".
        assertEquals("ANNA MARIA", result.getSecondaryIdentifier());
        assertEquals("L898902C3", result.getDocumentNumber());
        assertEquals("740812", result.getDateOfBirth());
        assertEquals("120415", result.getDateOfExpiry());
        assertEquals(cz.ralnono.zenid.sdk.nfc.Gender.FEMALE, result.getGender());
        assertEquals(FacePictureFormat.JPG, result.getFacePictureFormat());
        assertArrayEquals(face, Files.readAllBytes(Paths.get(result.getFacePicturePath())));
        assertEquals(new HashSet<>(Arrays.asList("COM", "DG1", "DG2")), reader.data.getDataGroups().keySet());
        // The chip was opened with BAC.
        assertEquals("BAC", reader.data.getProtocol());
    }

    /**
     * Wraps the chip's tag in a tech-discovered intent, the form handleIntent receives.
     */
    private static Intent tagIntent(PassportChip chip) {
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, chip.tag());
    }

    /**
     * Decodes the signed package as UTF-8 so tests can search it for NfcDataJson.
     */
    private static String packageOf(UploadReadyData data) {
        return new String(data.getSignedSamplePackage(), StandardCharsets.UTF_8);
    }

    /**
     * A 60x80 one-colour JPEG used as the chip's face picture.
     */
    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC9966);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Test code: records what a chip read reports, to either service's callback. */
    private static final class Reader implements NfcService.Callback, NfcTestService.Callback {
        /**
         * Callbacks write these fields while the test reads them during TestZenId.await, hence the
         * thread-safe list and the volatile fields.
         */
        final List<NfcState> states = new CopyOnWriteArrayList<>();
        /**
         * Name of the callback that ended the read, plus the message for failures. It is null
         * while the read goes on.
         */
        volatile String ended;
        volatile UploadReadyData uploadReadyData;
        volatile NfcResult result;
        volatile NfcData data;

        @Override
        public void onZenIdNotNfcState() {
            ended = "onZenIdNotNfcState";
        }

        @Override
        public void onStateChanged(NfcState state) {
            states.add(state);
        }

        @Override
        public void onResult(UploadReadyData uploadReadyData, NfcResult result, NfcData data) {
            this.uploadReadyData = uploadReadyData;
            this.result = result;
            this.data = data;
            ended = "onResult";
        }

        @Override
        public void onAccessDenied(NfcAccessDeniedException exception) {
            ended = "onAccessDenied";
        }

        @Override
        public void onConnectionFailed(NfcConnectionException exception) {
            // Keeps the exception message, so a failed assertion shows why the connection failed.
            ended = "onConnectionFailed: " + exception.getMessage();
        }

        @Override
        public void onGeneralException(Exception exception) {
            ended = "onGeneralException: " + exception;
        }
    }
}
