package cz.ralnono.zenid.sdk.internal.data;

import android.media.Image;

import cz.ralnono.zenid.sdk.camera.frame.Frame;

import java.nio.ByteBuffer;

/**
 * Immutable container for YUV image plane data.
 */
public class ImagePlanes {
    /**
     * Holds the buffers returned by the planes as they are; this class makes no copy. Reads
     * through them depend on the Image the Frame came from.
     */
    private final ByteBuffer yPlane;
    private final ByteBuffer uPlane;
    private final ByteBuffer vPlane;
    private final int yRowStride;
    private final int uvRowStride;
    private final int uvPixelStride;
    private final int imageWidth;
    private final int imageHeight;
    private final int imageRotation;
    private final int viewportWidth;
    private final int viewportHeight;

    /**
     * Create ImagePlanes from a Frame.
     * Captures all plane data and metadata from the camera frame, plus the viewport size.
     */
    public ImagePlanes(Frame frame, Viewport viewport) {
        Image image = frame.getImage();
        Image.Plane[] planes = image.getPlanes();

        // Y plane should have pixelStride = 1
        assert planes[0].getPixelStride() == 1;

        // Store buffer references
        this.yPlane = planes[0].getBuffer();
        // Planes 1 and 2 are taken as U and V. An image with fewer than three planes makes this
        // throw ArrayIndexOutOfBoundsException.
        this.uPlane = planes[1].getBuffer();
        this.vPlane = planes[2].getBuffer();

        // Store stride metadata
        this.yRowStride = planes[0].getRowStride();
        // Only plane 1's strides are kept, so the V plane must be read with the same row and pixel
        // stride as U.
        this.uvRowStride = planes[1].getRowStride();
        // Chroma sample (x, y) sits at byte y * uvRowStride + x * uvPixelStride. For example, with
        // row stride 320 and pixel stride 2, sample (3, 1) is at byte 326.
        this.uvPixelStride = planes[1].getPixelStride();

        // Store image dimensions
        this.imageWidth = frame.getSize().getWidth();
        this.imageHeight = frame.getSize().getHeight();
        // Rotation comes from the frame, not from the Image.
        this.imageRotation = frame.getRotationToView();

        this.viewportWidth = viewport.getWidth();
        this.viewportHeight = viewport.getHeight();
    }


    /**
     * Create ImagePlanes from a Frame.
     * Captures all plane data and metadata from the camera frame; the viewport size is left at zero.
     */
    public ImagePlanes(Frame frame) {
        Image image = frame.getImage();
        Image.Plane[] planes = image.getPlanes();

        // Y plane should have pixelStride = 1
        assert planes[0].getPixelStride() == 1;

        // Store buffer references
        this.yPlane = planes[0].getBuffer();
        this.uPlane = planes[1].getBuffer();
        this.vPlane = planes[2].getBuffer();

        // Store stride metadata
        this.yRowStride = planes[0].getRowStride();
        this.uvRowStride = planes[1].getRowStride();
        this.uvPixelStride = planes[1].getPixelStride();

        // Store image dimensions
        this.imageWidth = frame.getSize().getWidth();
        this.imageHeight = frame.getSize().getHeight();
        this.imageRotation = frame.getRotationToView();

        // A zero viewport means no viewport was given, so code that reads the viewport size must
        // handle 0.
        this.viewportWidth = 0;
        this.viewportHeight = 0;
    }

    /**
     * Create ImagePlanes from raw components.
     * The viewport takes the image size and the rotation is zero.
     */
    public ImagePlanes(
            ByteBuffer yPlane,
            ByteBuffer uPlane,
            ByteBuffer vPlane,
            int yRowStride,
            int uvRowStride,
            int uvPixelStride,
            int imageWidth,
            int imageHeight
    ) {
        // Buffers are stored as given and may be null or non-direct; isValid reports this.
        this.yPlane = yPlane;
        this.uPlane = uPlane;
        this.vPlane = vPlane;
        this.yRowStride = yRowStride;
        this.uvRowStride = uvRowStride;
        this.uvPixelStride = uvPixelStride;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        // Raw components have no rotation, and the viewport is the full image.
        this.imageRotation = 0;

        this.viewportWidth = imageWidth;
        this.viewportHeight = imageHeight;
    }

    public ByteBuffer getYPlane() {
        return yPlane;
    }

    public ByteBuffer getUPlane() {
        return uPlane;
    }

    public ByteBuffer getVPlane() {
        return vPlane;
    }

    public int getYRowStride() {
        return yRowStride;
    }

    public int getUVRowStride() {
        return uvRowStride;
    }

    public int getUVPixelStride() {
        return uvPixelStride;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageRotation() {
        return imageRotation;
    }

    public int getViewportWidth() {
        return viewportWidth;
    }

    public int getViewportHeight() {
        return viewportHeight;
    }

    /**
     * Validates that all buffers are present and direct and the dimensions and strides are sane.
     * @return true if all buffers are valid
     */
    public boolean isValid() {
        // A row holds at least width bytes at pixel stride 1. For example, width 640 needs
        // yRowStride >= 640. Buffer capacities and the viewport are not checked.
        return yPlane != null && uPlane != null && vPlane != null
                && yPlane.isDirect() && uPlane.isDirect() && vPlane.isDirect()
                && imageWidth > 0 && imageHeight > 0
                && yRowStride >= imageWidth
                && uvRowStride > 0 && uvPixelStride > 0;
    }
}
