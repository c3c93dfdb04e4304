/*
 * Stand-in for the camera device's view (not the real camera): one preview frame.
 */
package cz.ralnono.zenid.sdk.camera.frame;

import android.media.Image;

import cz.ralnono.zenid.sdk.camera.size.Size;

public class Frame {
    private final Image image;
    private final boolean flipHorizontally;

    public Frame(Image image, boolean flipHorizontally) {
        this.image = image;
        this.flipHorizontally = flipHorizontally;
    }

    /** YUV_420_888; close it when done. */
    public Image getImage() {
        return image;
    }

    public Size getSize() {
        return new Size(image.getWidth(), image.getHeight());
    }

    public int getRotationToUser() {
        return 0;
    }

    public int getRotationToView() {
        return 0;
    }

    public boolean isFlipHorizontally() {
        return flipHorizontally;
    }
}
