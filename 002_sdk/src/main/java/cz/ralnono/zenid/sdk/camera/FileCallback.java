package cz.ralnono.zenid.sdk.camera;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.io.File;

/**
 * Callback for when a captured image is ready to use.
 */
public interface FileCallback {

    /**
     * Called when a {@link File} is ready.
     *
     * @param file the file
     */
    @UiThread
    void onFileReady(@Nullable File file);

}
