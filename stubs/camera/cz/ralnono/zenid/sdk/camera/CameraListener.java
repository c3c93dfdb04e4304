/*
 * Stand-in for the camera device's view (not the real camera): told when a picture is taken.
 */
package cz.ralnono.zenid.sdk.camera;

import androidx.annotation.NonNull;

public interface CameraListener {

    void onPictureTaken(@NonNull PictureResult result);
}
