/*
 * Contract that each verifier module implements, reached through ZenId.getVerifier. It covers
 * setup from settings or a restart that reuses the previous settings, and per-frame work on a
 * frame with a viewport or on an empty frame. It also covers reading state and render commands,
 * feeding in external responses and photos, and producing upload data as a JSON string or an
 * object. The rest sets the UI language and visualization options and unloads the module.
 */
package cz.ralnono.zenid.sdk;

import com.fasterxml.jackson.core.JsonProcessingException;

import cz.ralnono.zenid.sdk.camera.PictureResult;
import cz.ralnono.zenid.sdk.camera.frame.Frame;
import cz.ralnono.zenid.sdk.internal.data.Viewport;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.models.VerifierSettingsBase;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;

public interface UniversalVerifierManager {

    boolean isFeatureLoaded();

    void initOrRestart(VerifierSettingsBase verifierSettings) throws ZenIdException, JsonProcessingException;

    void restartWithPreviousSettings() throws ZenIdException;

    boolean readyForFrame();

    void processFrame(Frame frame, Viewport viewport) throws ZenIdException;

    void processEmptyFrame() throws ZenIdException;

    VerifierStateContainerForPublicDataBase getStateContainer() throws ZenIdException;

    /**
     * The commands are produced for the image width and height passed in, so callers pass the size
     * of the image they will draw over.
     */
    String getRenderCommands(int imageWidth, int imageHeight) throws ZenIdException;

    void submitExternalResponse(String response) throws ZenIdException;

    /**
     * sourceVersion is a boxed Integer, so callers may pass null here.
     */
    void submitExternalPhoto(PictureResult result, Integer sourceVersion, Viewport viewportData) throws ZenIdException;

    String getUploadReadyDataJson() throws ZenIdException;

    UploadReadyData getUploadReadyData() throws ZenIdException;

    void setLanguage(String language) throws ZenIdException;

    String getLanguage() throws ZenIdException;

    void setVisualizerVersion(int version) throws ZenIdException;

    void setDebugVisualization(boolean enable) throws ZenIdException;

    boolean getDebugVisualization() throws ZenIdException;

    void unload(Runnable onUnloadComplete);

    /**
     * Convenience overload that passes null, so no completion callback is handed to the
     * implementation.
     */
    default void unload() {
        unload(null);
    }

}
