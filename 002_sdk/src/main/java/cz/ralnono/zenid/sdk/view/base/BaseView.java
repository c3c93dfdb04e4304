/*
 * Provides the shared camera-and-overlay frame for the verification views. The attribute
 * constructor inflates the layout, sets the camera to still pictures without audio, and refuses to
 * build unless the SDK reports the app as authorized. Once registered through setLifecycleOwner,
 * the view opens the camera and attaches a picture listener on resume, undoes both on pause, and
 * forwards each captured picture to pictureTaken. Subclasses supply the tag, verifier, picture
 * handling and error handling.
 */
package cz.ralnono.zenid.sdk.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cz.ralnono.zenid.sdk.LoggerCallback;
import cz.ralnono.zenid.sdk.R;
import cz.ralnono.zenid.sdk.UniversalVerifierManager;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.camera.CameraListener;
import cz.ralnono.zenid.sdk.camera.CameraView;
import cz.ralnono.zenid.sdk.camera.PictureResult;
import cz.ralnono.zenid.sdk.camera.controls.Audio;
import cz.ralnono.zenid.sdk.camera.controls.Mode;
import cz.ralnono.zenid.sdk.camera.size.SizeSelectors;
import cz.ralnono.zenid.sdk.internal.data.Viewport;
import cz.ralnono.zenid.sdk.internal.draw.WebVisualizationView;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseView extends FrameLayout implements DefaultLifecycleObserver {
    protected CameraView cameraView;
    protected WebVisualizationView webVisualizationView;
    /**
     * Replaced with the view's new size on every size change; the atomic reference lets other
     * threads read the latest viewport without locking.
     */
    protected AtomicReference<Viewport> lastViewport = new AtomicReference<>();

    protected volatile boolean showText = true;

    /**
     * Volatile so a write on one thread is seen by others; reset to false on pause.
     */
    protected volatile boolean takingPicture = false;

    protected volatile boolean paused = false;
    protected volatile boolean ended = false;

    /**
     * Holds the listener added on resume so that the same instance can be removed on pause.
     */
    private CameraListener cameraListener;

    /**
     * Upper bound on picture area in pixels, used when choosing the capture size; 4032 × 3024
     * equals this value.
     */
    private static final int MAX_PICTURE_AREA = 12192768; // 12 megapixels

    public BaseView(@NonNull Context context) {
        super(context);
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.base_view, this);
        this.cameraView = findViewById(R.id.zenId_core_cameraView);
        cameraView.setMode(Mode.PICTURE);
        cameraView.setAudio(Audio.OFF);
        cameraView.setPreviewFrameRateExact(true);
        cameraView.setPictureSize(
                SizeSelectors.and(SizeSelectors.maxArea(MAX_PICTURE_AREA), SizeSelectors.biggest())
        );

        this.webVisualizationView = findViewById(R.id.zenId_core_webVisualizationView);

        // Runs last, so an unauthorized app fails with IllegalStateException after the views are
        // set up but before the view can be used.
        assertAuthorized();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        lastViewport.set(new Viewport(w, h));
    }

    // region DefaultLifecycleObserver

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The camera is opened and the listener attached before the subclass hook, so the subclass
        // resumes with a live camera.
        cameraView.open();
        setCameraListener();

        if (webVisualizationView != null) {
            webVisualizationView.onResume();
        }

        onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // The subclass hook runs first, so paused is set before the listener is removed and the
        // camera closed.
        onPause();

        if (webVisualizationView != null) {
            webVisualizationView.onPause();
        }

        removeCameraListener();

        // Cleared before the camera closes, so the view resumes with no capture marked in
        // progress.
        takingPicture = false;
        cameraView.close();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Calls the subclass pause hook again; Lifecycle dispatches onPause before onStop, so the
        // camera is already closed here.
        onPause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();

        if (webVisualizationView != null) {
            webVisualizationView.destroy();
        }

        cameraView.destroy();
        // Unregisters from this owner's lifecycle after the camera and visualization are torn
        // down.
        owner.getLifecycle().removeObserver(this);
    }

    // endregion DefaultLifecycleObserver

    // region Public methods

    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        this.cameraView.setLifecycleOwner(lifecycleOwner);
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // Removing first means repeated calls with the same owner leave a single registration.
        lifecycle.removeObserver(this);
        lifecycle.addObserver(this);
    }

    public void setAutoRequestPermissions(boolean autoRequestPermissions) {
        cameraView.setRequestPermissions(autoRequestPermissions);
    }

    // endregion

    // region Abstract methods

    protected abstract String getViewTag();

    protected abstract UniversalVerifierManager getVerifier();

    protected abstract void pictureTaken(PictureResult image);

    protected abstract void onZenIdException(ZenIdException e);

    // endregion

    // region Event methods

    protected void onResume() {
        this.paused = false;
    }

    protected void onPause() {
        this.paused = true;
    }

    protected void onDestroy() {
        this.paused = true;
    }

    // endregion

    // region Protected methods

    protected ScaleType getScaleType() {
        // A WRAP_CONTENT width on the camera view selects CENTER_INSIDE; MATCH_PARENT or a fixed
        // width selects CENTER_CROP.
        return cameraView.getLayoutParams().width == LayoutParams.WRAP_CONTENT
                ? ScaleType.CENTER_INSIDE // = keep proportions
                : ScaleType.CENTER_CROP;  // = fit a rectangle to a screen
    }

    protected void takePicture() {
        cameraView.takePicture();
    }

    // endregion

    protected void logMessage(String method, String message) {
        // The logger is optional; with none set, messages are discarded, and each message carries
        // the subclass's view tag.
        LoggerCallback logger = ZenId.get().getLoggerCallback();
        if (logger != null) {
            logger.logMessage(getViewTag(), method, message);
        }
    }

    private void setCameraListener() {
        cameraListener = new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                pictureTaken(result);
            }
        };

        cameraView.addCameraListener(cameraListener);
    }

    private void removeCameraListener() {
        if (cameraListener != null)
            cameraView.removeCameraListener(cameraListener);
    }

    // region Protected methods

    @UiThread
    void render(String visualization) {
        if (webVisualizationView != null) {
            webVisualizationView.render(visualization, showText);
        }
    }

    protected int getVisualizationWidth() {
        // Returns 0 when the layout has no visualization view.
        if (this.webVisualizationView != null) {
            return this.webVisualizationView.getWidth();
        } else {
            return 0;
        }
    }

    protected int getVisualizationHeight() {
        if (this.webVisualizationView != null) {
            return this.webVisualizationView.getHeight();
        } else {
            return 0;
        }
    }

    // endregion

    // region Private methods

    private void assertAuthorized() {
        if (!ZenId.get().getSecurity().isAuthorized()) {
            throw new IllegalStateException("Your application "
                    + getContext().getPackageName()
                    + " is not yet authorized.");
        }
    }

    // endregion
}
