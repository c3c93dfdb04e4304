package cz.ralnono.zenid.sdk.internal.data;

/**
 * Packed BGR pixels, 3 bytes per pixel, rows without padding.
 */
public class BgrFrame {
    public final byte[] bgr;
    public final int width;
    public final int height;

    public BgrFrame(byte[] bgr, int width, int height) {
        this.bgr = bgr;
        this.width = width;
        this.height = height;
    }
}
