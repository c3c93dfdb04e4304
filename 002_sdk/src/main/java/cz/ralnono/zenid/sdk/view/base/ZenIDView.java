/*
 * Drives a camera view from a verifier manager: each camera frame is handed to the verifier, and
 * the verifier's state is checked after every frame to take a photo, hand off to NFC, switch the
 * torch, or fetch the final result. Frames enter through the processor installed in the
 * constructor and flow through processFrame into processFrameIfReady, checkGiveMe and checkResult,
 * with the state read from the subclass's getStateContainer. Work is spread over four
 * single-thread executors plus a main-thread handler, which runs all UI changes and callbacks. The
 * flags paused, ended, isFeatureLoaded and uploadReadyData together form shouldStop, which gates
 * every stage.
 */
package cz.ralnono.zenid.sdk.view.base;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.UniversalVerifierManager;
import cz.ralnono.zenid.sdk.VisualizationSettings;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.PictureResult;
import cz.ralnono.zenid.sdk.camera.controls.Flash;
import cz.ralnono.zenid.sdk.camera.frame.Frame;
import cz.ralnono.zenid.sdk.camera.frame.FrameProcessor;
import cz.ralnono.zenid.sdk.enums.SdkResponseType;
import cz.ralnono.zenid.sdk.enums.VerifierState;
import cz.ralnono.zenid.sdk.internal.data.Viewport;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.NfcResponse;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.models.VerifierSettingsBase;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @param <V> Specific type of verifier manager
 * @param <C> Specific type of callback
 */
@SuppressWarnings("WeakerAccess")
public abstract class ZenIDView<V extends UniversalVerifierManager, C extends ZenIDView.Callback> extends BaseView {
    /**
     * Callback with the verifier result or error
     */
    @SuppressWarnings("unused")
    public interface Callback {
        /**
         * Process the verifier result
         *
         * @param uploadReadyData Verifier result
         */
        void onResult(UploadReadyData uploadReadyData);

        /**
         * Process the verifier error
         *
         * @param e Verifier exception
         */
        void onError(ZenIdException e);
    }

    /**
     * Shared by the frame thread, all four executors and the main thread.
     */
    protected final V verifier;
    /**
     * Each executor runs its tasks one at a time, so settings changes, render requests, photo
     * submissions and result fetches each stay in order without blocking the camera frame thread.
     */
    private final ExecutorService verifierSettingsExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService renderExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService externalResponseExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService resultExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected C callback;


    private FrameProcessor frameProcessor;
    /**
     * Once true it is never reset, so feature loading is polled only until it first succeeds.
     */
    private boolean isFeatureLoaded = false;
    /**
     * Volatile because it is written by the caller of enableDefaultVisualization and read on the
     * frame thread.
     */
    private volatile boolean render = false;
    /**
     * Set only when a photo is requested through a document state container; otherwise it keeps
     * its previous value (null at first) and is passed unchanged to submitExternalPhoto.
     */
    private Integer giveMePhotoResolution;
    /**
     * A non-null value makes shouldStop true, so frames are ignored once a result has been stored.
     */
    private volatile UploadReadyData uploadReadyData;

    public ZenIDView(final Context context, final @Nullable AttributeSet attrs, V verifier) {
        super(context, attrs);

        this.verifier = verifier;
        // Clearing existing processors first leaves this view's processor as the only one
        // receiving frames; setFrameProcessor must run before addFrameProcessor, or a null
        // processor would be added.
        cameraView.setFlash(Flash.OFF);
        cameraView.clearFrameProcessors();
        setFrameProcessor();
        cameraView.addFrameProcessor(frameProcessor);
    }

    @Override
    protected UniversalVerifierManager getVerifier() {
        return verifier;
    }

    @Override
    protected void pictureTaken(final PictureResult pictureResult) {
        submitPhoto(pictureResult);
    }

    @Override
    protected void onZenIdException(final ZenIdException exception) {
        // Without a callback, the error is dropped.
        if (callback != null) {
            callback.onError(exception);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts running tasks, and the executors cannot accept work afterwards,
        // so the view is not reusable after this call.
        uploadReadyData = null;
        if (frameProcessor != null) {
            cameraView.removeFrameProcessor(frameProcessor);
        }
        if (verifierSettingsExecutor != null) {
            verifierSettingsExecutor.shutdownNow();
        }
        if (renderExecutor != null) {
            renderExecutor.shutdownNow();
        }
        if (externalResponseExecutor != null) {
            externalResponseExecutor.shutdownNow();
        }
        if (resultExecutor != null) {
            resultExecutor.shutdownNow();
        }
    }

    /**
     * Set the callback with the verifier result
     *
     * @param callback The callback
     */
    public void setCallback(final C callback) {
        this.callback = callback;
    }

    /**
     * Initialize or restart the verifier with new settings on a background thread
     *
     * @param verifierSettings Verifier settings
     */
    public void setVerifierSettings(VerifierSettingsBase verifierSettings) throws RuntimeException {
        // Clearing the stored result reopens the shouldStop gate, so frames are processed again
        // for the new run.
        uploadReadyData = null;
        verifierSettingsExecutor.execute(() -> {
            try {
                verifier.initOrRestart(verifierSettings);
            } catch (ZenIdException | JsonProcessingException e) {
                // The wrapped exception is thrown on the executor's thread, so it never reaches
                // the caller of setVerifierSettings.
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Enable default rendering of the verifier visualization
     */
    public void enableDefaultVisualization(VisualizationSettings settings) throws Exception {
        // Read on every frame by renderIfEnabled, which then requests an overlay render.
        render = true;
        showText = settings.showTextInformation();
        verifier.setLanguage(settings.getLanguage().name());
        verifier.setDebugVisualization(settings.showDebugVisualization());
    }

    /**
     * Get the verifier state container - NOT INTENDED FOR USE OUTSIDE THE SDK
     */
    @WorkerThread
    protected abstract VerifierStateContainerForPublicDataBase getStateContainer();


    /**
     * Called when the verifier requires NFC data and the device has an NFC adapter.
     */
    protected void onGiveMeNfc() {
        // empty implementation
    }

    @AnyThread
    protected void postToMain(Runnable r) {
        // Runs inline when already on the main thread, keeping the call synchronous there;
        // otherwise it is queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private void setFrameProcessor() {
        frameProcessor = (Frame frame) -> {
            // Every early return closes the frame's image so its buffer is released; frames
            // arriving while a picture is being taken are discarded.
            if (takingPicture) {
                frame.getImage().close();
                return;
            }

            if (!isFeatureLoaded) {
                // Until the verifier reports its feature loaded, shouldStop stays true and every
                // frame is dropped.
                isFeatureLoaded = verifier.isFeatureLoaded();
            }

            if (shouldStop()) {
                frame.getImage().close();
                return;
            }

            Viewport viewport = lastViewport.get();
            // No viewport has been recorded yet, so there is nothing to map the frame onto.
            if (viewport == null) {
                frame.getImage().close();
                return;
            }

            processFrame(frame, viewport);
        };
    }

    /**
     * Process frame
     */
    @WorkerThread
    private void processFrame(Frame frame, Viewport viewport) {

        // The render request is made before the frame is fed in, so the overlay is refreshed even
        // when the verifier is not ready for this frame.
        renderIfEnabled();

        // Checked again because a photo request may have started since the processor's first
        // check.
        if (takingPicture) {
            frame.getImage().close();
            return;
        }

        processFrameIfReady(frame, viewport);

        VerifierStateContainerForPublicDataBase stateContainer = getStateContainer();

        // With no state container, give-me and result handling are skipped for this frame.
        if (stateContainer == null) {
            return;
        }


        // checkGiveMe runs first and may set ended, in which case checkResult returns at once
        // through shouldStop.
        checkGiveMe(stateContainer);

        checkResult(stateContainer);
    }

    @WorkerThread
    private void renderIfEnabled() {
        if (shouldStop()) {
            return;
        }

        if (render) {
            postToMain(this::renderAsync);
        }
    }

    @WorkerThread
    private void processFrameIfReady(Frame frame, Viewport viewport) {
        if (shouldStop()) {
            frame.getImage().close();
            return;
        }

        // A busy verifier causes the frame to be dropped rather than queued.
        if (!verifier.readyForFrame()) {
            frame.getImage().close();
            return;
        }

        try {
            verifier.processFrame(frame, viewport);
            // The image is closed on both the success and error paths; an error also ends
            // processing for all later frames.
            frame.getImage().close();
        } catch (ZenIdException e) {
            frame.getImage().close();
            ended = true;
            postToMain(() -> onZenIdException(e));
        }
    }

    @WorkerThread
    private void checkGiveMe(VerifierStateContainerForPublicDataBase stateContainer) {
        if (shouldStop()) {
            return;
        }

        if (stateContainer.getState() != VerifierState.GiveMe) {
            return;
        }

        final SdkResponseType sdkResponseType = stateContainer.getGiveMeWhat();
        if (sdkResponseType == SdkResponseType.Photo) {
            if (!takingPicture) {
                // Set on the frame thread before posting takePicture, so later frames are dropped
                // and the same photo request is not acted on twice; submitPhoto clears it.
                takingPicture = true;

                if (stateContainer instanceof DocumentVerifierStateContainerForPublicData) {
                    DocumentVerifierStateContainerForPublicData documentStateContainer = (DocumentVerifierStateContainerForPublicData) stateContainer;
                    giveMePhotoResolution = documentStateContainer.getGiveMePhotoResolution();
                }

                renderIfEnabled();
                postToMain(this::takePicture);
            }

        } else if (sdkResponseType == SdkResponseType.Nfc) {
            // With an adapter present, frame processing ends and control passes to onGiveMeNfc,
            // which does nothing unless a subclass overrides it.
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(ZenId.get().getApplicationContext());

            if (adapter != null) {
                // NFC is available on the device
                ended = true;
                postToMain(this::onGiveMeNfc);
            } else {
                try {
                    // Without an adapter, an empty NfcResponse serialized by Jackson is submitted
                    // as the answer, and the new state is checked at once for a final result.
                    NfcResponse nfcResponse = new NfcResponse();
                    ObjectMapper mapper = new ObjectMapper();
                    String responseJson = mapper.writeValueAsString(nfcResponse);
                    verifier.submitExternalResponse(responseJson);
                    VerifierStateContainerForPublicDataBase newStateContainer = getStateContainer();
                    checkResult(newStateContainer);
                } catch (JsonProcessingException e) {
                    ended = true;
                    postToMain(() -> onZenIdException(new ZenIdException(e)));
                } catch (ZenIdException e) {
                    ended = true;
                    postToMain(() -> onZenIdException(e));
                }
            }
        } else if (sdkResponseType == SdkResponseType.TorchOn) {
            // The flash is changed on the main thread while the empty acknowledgement goes to the
            // verifier straight away; a failure here does not set ended, so frames keep flowing.
            postToMain(() -> cameraView.setFlash(Flash.TORCH));
            try {
                verifier.submitExternalResponse("");
            } catch (ZenIdException e) {
                postToMain(() -> onZenIdException(e));
            }
        } else if (sdkResponseType == SdkResponseType.TorchOff) {
            postToMain(() -> cameraView.setFlash(Flash.OFF));
            try {
                verifier.submitExternalResponse("");
            } catch (ZenIdException e) {
                postToMain(() -> onZenIdException(e));
            }
        }
    }

    @WorkerThread
    private void checkResult(VerifierStateContainerForPublicDataBase stateContainer) {
        if (shouldStop()) {
            return;
        }

        VerifierState verifierState = stateContainer.getState();
        // Success and Failed are the only states treated as final.
        if (verifierState == VerifierState.Success || verifierState == VerifierState.Failed) {
            // Ended here, so a later frame or photo does not queue the result a second time. The
            // result is fetched on its own executor, so the frame thread does not block on it.
            ended = true;
            resultExecutor.execute(this::getResult);
        }
    }

    @WorkerThread
    private void getResult() {
        ended = true;

        // If fetching fails, null is stored, the error is posted, and onResult still receives null
        // afterwards.
        uploadReadyData = getUploadReadyData();
        // The lambda reads the field when it runs on the main thread, not when it is posted.
        postToMain(() -> logMessage("ProcessFrameDoInBackground", String.format("Result: %s", uploadReadyData)));
        postToMain(() -> {
            if (callback != null) {
                callback.onResult(uploadReadyData);
            }
        });
    }

    @WorkerThread
    private UploadReadyData getUploadReadyData() {
        try {
            return verifier.getUploadReadyData();
        } catch (ZenIdException e) {
            postToMain(() -> onZenIdException(e));
            return null;
        }
    }

    private void submitPhoto(PictureResult pictureResult) {
        // The viewport is captured on the calling thread, so the photo is paired with the viewport
        // current when the picture arrived.
        Viewport viewport = lastViewport.get();
        externalResponseExecutor.execute(() -> {
            try {
                verifier.submitExternalPhoto(pictureResult, giveMePhotoResolution, viewport);
                VerifierStateContainerForPublicDataBase stateContainer = getStateContainer();
                checkResult(stateContainer);
                // Cleared only after the result check, so frames stay blocked until the verifier
                // has the photo; on error it is cleared too, so frames can resume.
                takingPicture = false;
            } catch (ZenIdException e) {
                takingPicture = false;
                postToMain(() -> onZenIdException(e));
            }
        });
    }

    private void renderAsync() {
        if (shouldStop()) {
            return;
        }

        // Rendering hops three times: the main thread posts to renderExecutor, which fetches
        // commands, then posts back to the main thread to draw; shouldStop is checked again
        // because state can change while the task waits.
        renderExecutor.execute(() -> {
            if (shouldStop()) {
                return;
            }

            int widthPx = getVisualizationWidth();
            int heightPx = getVisualizationHeight();

            String commands = null;
            // A zero size, as before layout, skips fetching commands, and nothing is drawn.
            if (widthPx > 0 && heightPx > 0) {
                try {
                    // Pixels are converted to density-independent units, for example 1080 px at
                    // density 2.75 gives 392.7, which rounds to 393.
                    float density = getResources().getDisplayMetrics().density;
                    int widthCss = Math.round(widthPx / density);
                    int heightCss = Math.round(heightPx / density);

                    commands = verifier.getRenderCommands(widthCss, heightCss);
                } catch (ZenIdException e) {
                    postToMain(() -> logMessage("RenderAsync", String.format("Error: %s", e.getMessage())));
                }
            }

            String finalCommands = commands;
            mainHandler.post(() -> {
                if (finalCommands != null) {
                    // Null commands, whether from a zero size or a failed fetch, leave the current
                    // drawing untouched.
                    render(finalCommands);
                }
            });
        });
    }

    @WorkerThread
    private boolean shouldStop() {
        // Any one of the four conditions is enough to halt rendering, frame feeding and state
        // handling.
        return paused || ended || !isFeatureLoaded || uploadReadyData != null;
    }
}
