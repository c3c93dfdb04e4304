/*
 * Robolectric tests that run each verifier view end to end. setUp builds an authorized ZenId with
 * every verifier, builds an activity, grants it camera permission and keeps the bytes from
 * TestZenId.cameraSees for later comparison. Each test starts a view through ViewRun and waits on
 * what its callback records. tearDown destroys the view's lifecycle, resets the singleton and
 * clears the zenid.camera.picture property so tests share no state. The MeasuredWebViewShadow
 * config gives the overlay WebView a real size, which the overlay coordinate checks depend on.
 */
package cz.ralnono.zenid.sdk.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import cz.ralnono.zenid.sdk.R;
import cz.ralnono.zenid.sdk.TestZenId;
import cz.ralnono.zenid.sdk.VisualizationSettings;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.camera.CameraView;
import cz.ralnono.zenid.sdk.camera.controls.Flash;
import cz.ralnono.zenid.sdk.camera.frame.FrameProcessor;
import cz.ralnono.zenid.sdk.enums.CommonVerifierFeedback;
import cz.ralnono.zenid.sdk.enums.SampleType;
import cz.ralnono.zenid.sdk.enums.SdkResponseType;
import cz.ralnono.zenid.sdk.enums.SupportedLanguages;
import cz.ralnono.zenid.sdk.enums.VerifierState;
import cz.ralnono.zenid.sdk.internal.data.Viewport;
import cz.ralnono.zenid.sdk.internal.util.PhotoUtils;
import cz.ralnono.zenid.sdk.internal.verifier.DocumentVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.FaceLivenessVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.HologramVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.IqsHologramVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.LicensePlateVerifier;
import cz.ralnono.zenid.sdk.internal.verifier.SelfieVerifier;
import cz.ralnono.zenid.sdk.models.DocumentVerifierSettings;
import cz.ralnono.zenid.sdk.models.FaceLivenessVerifierSettings;
import cz.ralnono.zenid.sdk.models.IQSHologramVerifierSettings;
import cz.ralnono.zenid.sdk.models.LicensePlateVerifierSettings;
import cz.ralnono.zenid.sdk.models.SelfieVerifierSettings;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.models.VerifierSettingsBase;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;
import cz.ralnono.zenid.sdk.view.base.ZenIDView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeasuredWebViewShadow.class)
public class ViewsTest {

    private Activity activity;
    private byte[] picture;
    private ViewRun run;

    @Before
    public void setUp() throws Exception {
        // The singleton's security is a TestZenId.AuthorizedSecurity whose authorized field
        // engineErrorDuringFramesReachesOnError later flips.
        TestZenId.authorized(new DocumentVerifier(), new SelfieVerifier(), new FaceLivenessVerifier(),
                new HologramVerifier(), new IqsHologramVerifier(), new LicensePlateVerifier());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Kept so assertResult can compare each result's preview with these exact bytes.
        picture = TestZenId.cameraSees(0xFF8899AA);
    }

    @After
    public void tearDown() {
        // run stays null when a test fails or ends before ViewRun.start returns, as in
        // viewIsRefusedWithoutLicence.
        if (run != null) run.moveTo(Lifecycle.State.DESTROYED);
        // The next setUp then builds a fresh singleton rather than reusing this test's.
        ZenId.resetSingletonInstance();
        System.clearProperty("zenid.camera.picture");
    }

    @Test
    public void documentViewScansToResultAndPauseStopsFrames() throws Exception {
        DocumentView view = new DocumentView(activity);
        run = ViewRun.start(activity, view, DocumentView.DocumentViewCallback.class, new DocumentVerifierSettings());

        // At least one state proves frames are flowing before the view is paused.
        TestZenId.await(() -> !run.states.isEmpty());
        // STARTED is below RESUMED; after a 200 ms grace for frames already in flight, the state
        // count must not grow over the next 400 ms.
        run.moveTo(Lifecycle.State.STARTED);
        Thread.sleep(200);
        int seen = run.states.size();
        Thread.sleep(400);
        assertEquals(seen, run.states.size());

        // Back in RESUMED, processing must pick up again and still reach a full result.
        run.moveTo(Lifecycle.State.RESUMED);
        assertResult(view, SampleType.DocumentPicture, CommonVerifierFeedback.DocumentHoldSteady);
    }

    @Test
    public void selfieViewTakesSelfie() throws Exception {
        SelfieView view = new SelfieView(activity);
        run = ViewRun.start(activity, view, SelfieView.SelfieViewCallback.class, new SelfieVerifierSettings());
        assertResult(view, SampleType.Selfie, CommonVerifierFeedback.SelfieConfirmingFace);
    }

    @Test
    public void faceLivenessViewChecksLiveness() throws Exception {
        FaceLivenessView view = new FaceLivenessView(activity);
        run = ViewRun.start(activity, view, FaceLivenessView.FaceLivenessViewCallback.class, new FaceLivenessVerifierSettings());
        assertResult(view, SampleType.Selfie, CommonVerifierFeedback.FaceLivenessHoldStill);
    }

    @Test
    public void hologramViewChecksHologram() throws Exception {
        HologramView view = new HologramView(activity);
        // The hologram view is given the plain base settings class, unlike the others.
        run = ViewRun.start(activity, view, HologramView.HologramViewCallback.class, new VerifierSettingsBase());
        assertResult(view, SampleType.DocumentPicture, CommonVerifierFeedback.HologramTiltLeftAndRight);
    }

    @Test
    public void iqsHologramViewChecksHologram() throws Exception {
        IqsHologramView view = new IqsHologramView(activity);
        run = ViewRun.start(activity, view, IqsHologramView.IqsHologramViewCallback.class, new IQSHologramVerifierSettings());
        assertResult(view, SampleType.DocumentPicture, CommonVerifierFeedback.HologramTiltLeftAndRight);
    }

    @Test
    public void licensePlateViewReadsPlate() throws Exception {
        LicensePlateView view = new LicensePlateView(activity);
        run = ViewRun.start(activity, view, LicensePlateView.LicensePlateViewCallback.class, new LicensePlateVerifierSettings());
        assertResult(view, SampleType.LicensePlate, CommonVerifierFeedback.LicensePlateTryingToRead);
    }

    @Test
    public void darkPictureTurnsTorchOnAndGivesNoResult() throws Exception {
        // Replaces the camera picture from setUp; the picture field keeps the setUp bytes, but
        // this test never compares previews.
        TestZenId.cameraSees(0xFF000000);
        DocumentView view = new DocumentView(activity);
        run = ViewRun.start(activity, view, DocumentView.DocumentViewCallback.class, new DocumentVerifierSettings());

        // First waits for any state asking for the torch, then for the newest state to be
        // InProgress once more than three states exist, so the feedback read below comes after
        // that request.
        TestZenId.await(() -> run.states.stream().anyMatch(s -> s.getGiveMeWhat() == SdkResponseType.TorchOn));
        TestZenId.await(() -> run.states.get(run.states.size() - 1).getState() == VerifierState.InProgress
                && run.states.size() > 3);
        assertEquals(CommonVerifierFeedback.DocumentDark, run.states.get(run.states.size() - 1).getFeedback());
        assertEquals(Flash.TORCH, flashOf(view));
        assertNull(run.result);
        assertNull(run.error);
    }

    @Test
    public void frameIsReleasedWhileVerifierIsNotReady() throws Exception {
        // After a first state arrives, the document verifier is unloaded and the test waits for
        // the unload callback, so frames handed over later meet a verifier that is not loaded.
        TestZenId.cameraSees(0xFF000000);
        DocumentView view = new DocumentView(activity);
        run = ViewRun.start(activity, view, DocumentView.DocumentViewCallback.class, new DocumentVerifierSettings());
        TestZenId.await(() -> !run.states.isEmpty());
        AtomicBoolean unloaded = new AtomicBoolean();
        ZenId.get().getVerifier(DocumentVerifier.class).unload(() -> unloaded.set(true));
        TestZenId.await(unloaded::get);

        // hands the view's frame processor a camera frame and sees whether its image was closed
        Field field = ZenIDView.class.getDeclaredField("frameProcessor");
        // frameProcessor is a private field of ZenIDView, reachable only through reflection.
        field.setAccessible(true);
        FrameProcessor viewsProcessor = (FrameProcessor) field.get(view);
        AtomicReference<Boolean> released = new AtomicReference<>();
        CameraView camera = new CameraView(activity);
        // A separate CameraView supplies real frames; once released is set, later frames return
        // early, so only one frame is judged.
        camera.addFrameProcessor(frame -> {
            if (released.get() != null) return;
            viewsProcessor.process(frame);
            try {
                // Image.getPlanes throws IllegalStateException on a closed image, so true means
                // the view's processor closed the frame's image.
                frame.getImage().getPlanes();
                released.set(false);
            } catch (IllegalStateException closed) {
                released.set(true);
            }
        });
        camera.open();
        TestZenId.await(() -> released.get() != null);
        camera.close();
        assertTrue(released.get());
    }

    @Test
    public void engineErrorDuringFramesReachesOnError() throws Exception {
        DocumentView view = new DocumentView(activity);
        run = ViewRun.start(activity, view, DocumentView.DocumentViewCallback.class, new DocumentVerifierSettings());
        TestZenId.await(() -> !run.states.isEmpty());

        ((TestZenId.AuthorizedSecurity) ZenId.get().getSecurity()).authorized = false;
        TestZenId.await(() -> run.error != null);
        assertNull(run.result);
    }

    @Test
    public void overlayGetsEngineCommandsOnceItsPageHasLoaded() throws Exception {
        DocumentView view = new DocumentView(activity);
        run = ViewRun.start(activity, view, DocumentView.DocumentViewCallback.class, new DocumentVerifierSettings());
        // Called a second time, now with debug visualization, before the overlay WebView is
        // inspected.
        view.enableDefaultVisualization(new VisualizationSettings.Builder()
                .language(SupportedLanguages.English).showDebugVisualization(true).build());
        WebView overlay = view.findViewById(R.id.zenId_core_webVisualizationView);
        ShadowWebView page = shadowOf(overlay);
        assertEquals("file:///android_asset/webvisualizer/index.html", page.getLastLoadedUrl());
        // read returns -1 on an empty stream, so this checks the asset exists and its first byte
        // is non-zero.
        try (InputStream html = activity.getAssets().open("webvisualizer/index.html")) {
            assertTrue(html.read() > 0);
        }

        // Robolectric's WebView never finishes loading by itself, so the test fires onPageFinished
        // by hand; the script evaluated right after must call renderText(true).
        page.getWebViewClient().onPageFinished(overlay, page.getLastLoadedUrl());
        assertTrue(page.getLastEvaluatedJavascript().contains("window.zenidVisualizer.renderText(true)"));

        TestZenId.await(() -> page.getLastEvaluatedJavascript().contains("new CustomEvent('document'"));
        String event = page.getLastEvaluatedJavascript();
        // Overlay width in pixels over density gives dp, rounded, then halved by integer division:
        // 481 px at density 1.5 gives 320.67, rounded to 321, halved to 160.
        int centre = Math.round(overlay.getWidth() / activity.getResources().getDisplayMetrics().density) / 2;
        // The event is script text with JSON embedded, so the feedback lines are separated by a
        // literal backslash-n, which the Java source writes as a double backslash.
        assertTrue(event, event.contains("\"feedback\":\"rectangle;"));
        assertTrue(event, event.contains("\\ntext;DocumentHoldSteady;" + centre + ";"));
        assertTrue(event, event.contains("\\ncircle;" + centre + ";"));
    }

    @Test
    public void viewIsRefusedWithoutLicence() throws Exception {
        // Replaces the authorized singleton from setUp with one built without authorization; run
        // stays null because no view is ever made.
        ZenId.resetSingletonInstance();
        ZenId.setSingletonInstance(new ZenId.Builder().applicationContext(activity).verifiers(new DocumentVerifier()).build());

        IllegalStateException refusal = assertThrows(IllegalStateException.class, () -> new DocumentView(activity));
        assertTrue(refusal.getMessage().endsWith("is not yet authorized."));
    }

    /**
     * Checks the outcome common to all views: sample type, preview bytes, first state, a Photo
     * request and the overlay's presence.
     */
    private void assertResult(ZenIDView<?, ?> view, SampleType sampleType, CommonVerifierFeedback progress) throws Exception {
        UploadReadyData result = run.awaitResult();
        assertEquals(sampleType, result.getSampleType());
        // The preview must equal the setUp picture run through adjustPhoto for the view's current
        // laid-out size, so the view must still have the size it had during the scan.
        Viewport viewport = new Viewport(view.getWidth(), view.getHeight());
        assertArrayEquals(PhotoUtils.adjustPhoto(picture, 0, null, viewport), result.getImagePreview());

        // The first recorded state must already be InProgress and carry the feedback the view's
        // verifier starts with.
        VerifierStateContainerForPublicDataBase first = run.states.get(0);
        assertEquals(VerifierState.InProgress, first.getState());
        assertEquals(progress, first.getFeedback());
        assertTrue(run.states.stream().anyMatch(s -> s.getGiveMeWhat() == SdkResponseType.Photo));
        assertNotNull(view.findViewById(R.id.zenId_core_webVisualizationView));
    }

    /**
     * flash is a private field of CameraView, read from the camera view found inside the given
     * view.
     */
    private static Flash flashOf(View view) throws ReflectiveOperationException {
        Field field = CameraView.class.getDeclaredField("flash");
        field.setAccessible(true);
        return (Flash) field.get(view.findViewById(R.id.zenId_core_cameraView));
    }
}
