/*
 * Stand-in for the camera device's view (not the real camera): a picture size in pixels.
 */
package cz.ralnono.zenid.sdk.camera.size;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
