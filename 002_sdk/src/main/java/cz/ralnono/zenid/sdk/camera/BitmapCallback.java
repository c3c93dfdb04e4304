package cz.ralnono.zenid.sdk.camera;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

/**
 * Callback for when a captured image is ready to use.
 */
public interface BitmapCallback {

    /**
     * Called when a {@link Bitmap} is ready.
     *
     * @param bitmap the bitmap
     */
    @UiThread
    void onBitmapReady(@Nullable Bitmap bitmap);

}
