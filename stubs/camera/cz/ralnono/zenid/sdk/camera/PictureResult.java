/*
 * Stand-in for the camera device's view (not the real camera): a taken picture.
 */
package cz.ralnono.zenid.sdk.camera;

public class PictureResult {
    private final byte[] data;
    private final int rotation;

    public PictureResult(byte[] data, int rotation) {
        this.data = data;
        this.rotation = rotation;
    }

    /** JPEG bytes of the picture. */
    public byte[] getData() {
        return data;
    }

    public int getRotation() {
        return rotation;
    }
}
