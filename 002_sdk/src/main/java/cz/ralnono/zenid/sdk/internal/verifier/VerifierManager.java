/*
 * Drives one native verification feature per instance from Java: nearly every call forwards to a
 * native method keyed by the name of the SdkVerifierType given to the constructor. JSON produced
 * and parsed with Jackson carries settings, external responses, photos and upload data across that
 * boundary. Subclasses fix the type and parse the state JSON into their own public model. unload
 * runs on its own thread, waits for the feature to become ready for a frame or for a timeout, and
 * uses an atomic flag to keep unloads from overlapping.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.LoggerCallback;
import cz.ralnono.zenid.sdk.UniversalVerifierManager;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.PictureResult;
import cz.ralnono.zenid.sdk.camera.frame.Frame;
import cz.ralnono.zenid.sdk.enums.EncodedImageFormat;
import cz.ralnono.zenid.sdk.enums.SdkVerifierType;
import cz.ralnono.zenid.sdk.internal.data.ImagePlanes;
import cz.ralnono.zenid.sdk.internal.data.Viewport;
import cz.ralnono.zenid.sdk.internal.util.PhotoUtils;
import cz.ralnono.zenid.sdk.models.EncodedImage;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.models.VerifierSettingsBase;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for all the verifier implementations, backed by native code.
 */
public abstract class VerifierManager implements UniversalVerifierManager {
    /**
     * Passed as the class name in every log message this class sends.
     */
    private static final String TAG = "VerifierManager";

    /**
     * Its name() string is the key of every per-feature native call.
     */
    protected SdkVerifierType sdkVerifierType;
    private ByteBuffer reusableBuffer;
    /**
     * True from the moment an unload starts its worker until that worker finishes, so a second
     * unload call in between returns at once.
     */
    private final AtomicBoolean unloading = new AtomicBoolean(false);

    public VerifierManager(SdkVerifierType sdkVerifierType) {
        this.sdkVerifierType = sdkVerifierType;
    }

    /**
     * Whether the feature is loaded; false when the check fails.
     */
    @Override
    public boolean isFeatureLoaded() {
        // A ZenIdException from the native check is logged and reported as not loaded, which
        // unload then treats as nothing to unload.
        try {
            return isFeatureLoadedNative(sdkVerifierType.name());
        } catch (ZenIdException ex) {
            logMessage(TAG, "isFeatureLoaded", ex.getMessage());
        }

        return false;
    }

    /**
     * Initializes or restarts the feature with the given settings, passed as JSON.
     */
    @Override
    public void initOrRestart(VerifierSettingsBase verifierSettingsBase) throws ZenIdException, JsonProcessingException {
        final ObjectMapper objectMapper = new ObjectMapper();
        // Makes sure no polymorphic type metadata is written into the settings JSON.
        objectMapper.deactivateDefaultTyping();
        // A serialization failure reaches the caller as a plain JsonProcessingException, not
        // wrapped in ZenIdException as elsewhere in this class.
        final String verifierSettingsJson = objectMapper.writeValueAsString(verifierSettingsBase);

        initOrRestartNative(sdkVerifierType.name(), verifierSettingsJson);
    }

    /**
     * Restarts the feature with the previous settings.
     */
    @Override
    public void restartWithPreviousSettings() throws ZenIdException {
        restartWithPreviousSettingsNative(sdkVerifierType.name());
    }

    /**
     * Whether the feature can take the next frame.
     */
    @Override
    public boolean readyForFrame() {
        // unload polls this to decide when the feature is idle enough to unload.
        return readyForFrameNative(sdkVerifierType.name());
    }

    /**
     * Passes the planes of a camera frame to the feature; invalid frames are skipped.
     */
    @Override
    public void processFrame(Frame frame, Viewport viewport) throws ZenIdException {
        final ImagePlanes imagePlanes = new ImagePlanes(frame, viewport);
        // An invalid frame is dropped silently: no native call happens and no error is raised.
        if (!imagePlanes.isValid()) return;
        final ByteBuffer yPlane = imagePlanes.getYPlane();
        final ByteBuffer uPlane = imagePlanes.getUPlane();
        final ByteBuffer vPlane = imagePlanes.getVPlane();
        // Strides let native code walk planes whose rows may be padded or whose chroma samples are
        // interleaved; a pixel stride of 2, for example, puts each chroma sample at every second
        // byte.
        final int yRowStride = imagePlanes.getYRowStride();
        final int uvRowStride = imagePlanes.getUVRowStride();
        final int uvPixelStride = imagePlanes.getUVPixelStride();
        final int imageWidth = imagePlanes.getImageWidth();
        final int imageHeight = imagePlanes.getImageHeight();

        // Besides pixel data, native code gets the rotation to the user, the viewport size and
        // whether the image is mirrored horizontally.
        processFrameNative(sdkVerifierType.name(), yPlane, uPlane, vPlane,
                yRowStride, uvRowStride, uvPixelStride,
                imageWidth, imageHeight, frame.getRotationToUser(),
                viewport.getWidth(), viewport.getHeight(), frame.isFlipHorizontally());
    }

    /**
     * Lets the feature process an empty frame, without image data.
     */
    @Override
    public void processEmptyFrame() throws ZenIdException {
        processEmptyFrameNative(sdkVerifierType.name());
    }

    /**
     * Submits an external response, as JSON, to the feature.
     */
    @Override
    public void submitExternalResponse(String responseJson) throws ZenIdException {
        submitExternalResponseNative(sdkVerifierType.name(), responseJson);
    }

    /**
     * Adjusts the captured photo to the given resolution and viewport and submits it as a JPEG encoded image.
     */
    @Override
    public void submitExternalPhoto(PictureResult pictureResult, Integer photoResolution, Viewport viewport) throws ZenIdException {
        final byte[] data = pictureResult.getData();
        // The raw bytes, their rotation, the requested resolution and the viewport all go to
        // PhotoUtils; its result is what gets sent.
        final byte[] newImageData = PhotoUtils.adjustPhoto(data, pictureResult.getRotation(), photoResolution, viewport);

        try {
            final ObjectMapper objectMapper = new ObjectMapper();
            final String json = objectMapper.writeValueAsString(new EncodedImage(newImageData, EncodedImageFormat.JPEG));
            // The photo takes the same native path as any other external response, wrapped as a
            // JPEG EncodedImage in JSON.
            submitExternalResponse(json);
        } catch (JsonProcessingException e) {
            throw new ZenIdException(e);
        }
    }

    /**
     * Retrieves the data ready for upload (Json).
     */
    @Override
    public String getUploadReadyDataJson() throws ZenIdException {
        return getUploadReadyDataNative(sdkVerifierType.name());
    }

    /**
     * Retrieves the data ready for upload, deserialized; null when there is none.
     */
    @Override
    public UploadReadyData getUploadReadyData() throws ZenIdException {
        UploadReadyData uploadReadyData = null;
        // Each call fetches afresh from native code; a null string gives a null result rather than
        // an exception.
        String json = getUploadReadyDataNative(sdkVerifierType.name());

        if (json != null) {
            final ObjectMapper objectMapper = new ObjectMapper();

            try {
                uploadReadyData = objectMapper.readValue(json, UploadReadyData.class);
            } catch (JsonProcessingException e) {
                throw new ZenIdException(e);
            }
        }

        return uploadReadyData;
    }

    /**
     * Gets the render commands for the given size (Json).
     */
    @Override
    public String getRenderCommands(int width, int height) throws ZenIdException {
        return getRenderCommandsNative(sdkVerifierType.name(), width, height);
    }

    /**
     * Sets the language.
     */
    @Override
    public void setLanguage(String language) throws ZenIdException {
        // Unlike the per-feature calls, the language and visualizer methods take no verifier type,
        // so they do not name this instance's feature.
        setLanguageNative(language);
    }

    @Override
    public String getLanguage() throws ZenIdException {
        return getLanguageNative();
    }

    /**
     * Sets the visualizer version.
     */
    @Override
    public void setVisualizerVersion(int version) throws ZenIdException {
        setVisualizerVersionNative(version);
    }

    /**
     * Turns the debug visualization on or off.
     */
    @Override
    public void setDebugVisualization(boolean showDebugBorders) throws ZenIdException {
        setDebugVisualizationNative(showDebugBorders);
    }

    @Override
    public boolean getDebugVisualization() throws ZenIdException {
        return getDebugVisualizationNative();
    }

    /**
     * Unloads the verifier. On a background thread it waits until the verifier is ready for a frame,
     * or at most 2 seconds, then unloads it and posts the callback to the main thread.
     */
    @Override
    public void unload(Runnable callback) {
        // A feature that is not loaded, or whose check failed, needs no wait; the callback is
        // still posted to the main thread.
        if (!isFeatureLoaded()) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(callback);
            }
            return;
        }

        // An unload is already in progress.
        if (!unloading.compareAndSet(false, true)) return;

        // A dedicated looper thread keeps the polling off the caller's thread and every exit path
        // below quits it; a call that lost the flag race has already returned without posting its
        // callback.
        final HandlerThread handlerThread = new HandlerThread("ZenId-Unload");
        handlerThread.start();
        final Handler handler = new Handler(handlerThread.getLooper());
        // Uptime drives the 2-second limit, so wall-clock changes do not shorten or extend the
        // wait.
        final long start = SystemClock.uptimeMillis();
        // A one-element array lets the lambda repost itself, since a lambda cannot refer to the
        // local it is being assigned to.
        final Runnable[] poll = new Runnable[1];

        poll[0] = () -> {
            try {
                // Ready: the feature is unloaded normally; a ZenIdException from unloadNative
                // skips the rest of this branch and lands in the outer catch.
                if (readyForFrame()) {
                    unloadNative(sdkVerifierType.name());
                    handlerThread.quitSafely();
                    // The flag is cleared before the callback is posted, so the callback may start
                    // a new unload.
                    unloading.set(false);
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(callback);
                    }
                } else if (SystemClock.uptimeMillis() - start >= 2000) {
                    // Timeout: with checks every 100 ms from time 0, the check at about 2000 ms,
                    // roughly the twenty-first, forces the unload anyway, and a failure there is
                    // only logged.
                    try {
                        unloadNative(sdkVerifierType.name());
                    } catch (ZenIdException ex) {
                        logMessage(TAG, "unload", "Unloading on timeout failed.");
                    }

                    handlerThread.quitSafely();
                    unloading.set(false);
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(callback);
                    }
                } else {
                    // Not ready and under the limit: check again in 100 ms on the same worker
                    // thread.
                    handler.postDelayed(poll[0], 100);
                }
            } catch (ZenIdException ex) {
                // Cleanup mirrors the ready path, so a ZenIdException from either branch still
                // clears the flag, quits the thread and posts the callback.
                logMessage(TAG, "unloadWhenReady", ex.getMessage());
                handlerThread.quitSafely();
                unloading.set(false);
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(callback);
                }
            }
        };
        // The first check runs right away on the worker thread; unload itself returns without
        // waiting.
        handler.post(poll[0]);
    }

    /**
     * Forwards to the logger callback registered with ZenId; with no callback set the message is
     * dropped.
     */
    public void logMessage(String className, String method, String message) {
        final LoggerCallback loggerCallback = ZenId.get().getLoggerCallback();
        if (loggerCallback != null) {
            loggerCallback.logMessage(className, method, message);
        }
    }

    /**
     * Each String verifierType parameter receives the SdkVerifierType name held by this instance.
     */
    private native boolean isFeatureLoadedNative(String verifierType) throws ZenIdException;
    private native void initOrRestartNative(String verifierType, String verifierSettingsJson) throws ZenIdException;
    private native void restartWithPreviousSettingsNative(String verifierType) throws ZenIdException;
    private native boolean readyForFrameNative(String verifierType);
    private native int getFrameProcessingResolutionNative(String verifierType);
    private native void processFrameNative(String verifierType,
                                           ByteBuffer yPlane, ByteBuffer uPlane, ByteBuffer vPlane,
                                           int yRowStride, int uvRowStride, int uvPixelStride,
                                           int width, int height, int rotation,
                                           int viewportWidth, int viewportHeight,
                                           boolean isFlip) throws ZenIdException;
    private native void processEmptyFrameNative(String verifierType) throws ZenIdException;
    private native String getRenderCommandsNative(String verifierType, int width, int height) throws ZenIdException;
    /**
     * Protected so subclasses can fetch their feature's state JSON and parse it into their own
     * model.
     */
    protected native String getStateContainerJsonNative(String verifierType) throws ZenIdException;
    private native String getUploadReadyDataNative(String verifierType) throws ZenIdException;
    private native void submitExternalResponseNative(String verifierType, String responseJson) throws ZenIdException;
    private native void setLanguageNative(String language) throws ZenIdException;
    private native String getLanguageNative() throws ZenIdException;
    private native void setVisualizerVersionNative(int version) throws ZenIdException;
    private native void setDebugVisualizationNative(boolean showDebugBorders) throws ZenIdException;
    private native boolean getDebugVisualizationNative() throws ZenIdException;
    private native void unloadNative(String verifierType) throws ZenIdException;
}
