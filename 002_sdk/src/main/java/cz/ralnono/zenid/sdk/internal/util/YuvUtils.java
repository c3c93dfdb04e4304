/*
 * Turns a YUV_420_888 camera Image into a frame that is rotated, center-cropped to the viewport's
 * aspect ratio, shrunk so its longest side fits maxSize, and packed into the byte layout chosen by
 * targetFormat. adjustYuv converts the planes to an ARGB bitmap with yuv420ToArgbBitmap, then
 * rotates, crops and resizes it, reads the pixels back and hands them to one pack method. The
 * Result carries the bytes, size, format code and per-plane row strides. Bitmaps are recycled as
 * soon as they are replaced, and once the try block starts the image is closed on both success and
 * failure.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.internal.data.Viewport;

import java.nio.ByteBuffer;

public final class YuvUtils {

    private YuvUtils() {
    }

    // Result structure holding cropped frame + layout metadata
    public static final class Result {
        public final byte[] data;
        public final int width;
        public final int height;
        /**
         * The targetFormat code echoed back: 0 RGB, 1 BGR, 2 NV21, 4 BGRA, 5 RGBA.
         */
        public final int format;
        /**
         * Bytes per row for each plane: one entry for interleaved formats, two for NV21, where Y
         * rows and interleaved VU rows are both width bytes.
         */
        public final int[] strides;
        Result(byte[] d, int w, int h, int f, int[] s) {
            data = d; width = w; height = h; format = f; strides = s;
        }
    }

    // input must be a YUV_420_888 image
    public static Result adjustYuv(Image image, int rotation, Integer maxSize, Viewport viewport, int targetFormat) throws ZenIdException {
        if (image == null) throw new ZenIdException("Image is null");
        if (image.getFormat() != ImageFormat.YUV_420_888) throw new ZenIdException("Unsupported format");
        if (viewport == null) throw new ZenIdException("Viewport is null");

        final int vw = viewport.getWidth();
        final int vh = viewport.getHeight();
        if (vw <= 0 || vh <= 0) throw new ZenIdException("Invalid viewport size");

        final float targetAR = vw / (float) vh;
        final int srcW = image.getWidth();
        final int srcH = image.getHeight();
        if (srcW <= 0 || srcH <= 0) throw new ZenIdException("Invalid image size");

        // Without a positive maxSize the longest source side is the limit, so no downscaling
        // happens.
        final int targetLong = (maxSize != null && maxSize > 0) ? maxSize : Math.max(srcW, srcH);

        Bitmap convertedToRgb = null;
        Bitmap rotated = null;
        Bitmap croppedBmp = null;
        Bitmap resizedBmp = null;

        // From here on the finally block closes the image, so callers must not reuse it after this
        // call.
        try {
            convertedToRgb = yuv420ToArgbBitmap(image);
            if (convertedToRgb == null) throw new ZenIdException("YUV to RGB conversion failed");

            // Multiples of 360 reuse the converted bitmap; createBitmap can return its own source,
            // hence the identity check before recycling.
            if (rotation % 360 != 0) {
                Matrix mat = new Matrix();
                mat.postRotate(rotation);
                rotated = Bitmap.createBitmap(convertedToRgb, 0, 0, convertedToRgb.getWidth(), convertedToRgb.getHeight(), mat, true);
                if (rotated != convertedToRgb) convertedToRgb.recycle();
            } else {
                rotated = convertedToRgb;
            }

            int bmpW = rotated.getWidth();
            int bmpH = rotated.getHeight();
            Rect cr = computeCenterCropRect(bmpW, bmpH, targetAR);
            // Sides become even and at least 2, so a 2251-wide crop becomes 2250; the offsets then
            // re-center the trimmed rectangle and the clamps keep it inside the bitmap.
            int cw = makeEven(Math.max(2, cr.width()));
            int ch = makeEven(Math.max(2, cr.height()));
            int cx = cr.left + (cr.width() - cw) / 2;
            int cy = cr.top + (cr.height() - ch) / 2;
            cx = Math.max(0, Math.min(cx, bmpW - cw));
            cy = Math.max(0, Math.min(cy, bmpH - ch));
            croppedBmp = Bitmap.createBitmap(rotated, cx, cy, cw, ch);
            if (croppedBmp != rotated) rotated.recycle();

            int[] out = computeOutputSizeEven(croppedBmp.getWidth(), croppedBmp.getHeight(), targetLong);
            int outW = out[0];
            int outH = out[1];
            // createScaledBitmap runs only when computeOutputSizeEven changed the size, so an
            // unchanged crop is passed on as is.
            if (outW != croppedBmp.getWidth() || outH != croppedBmp.getHeight()) {
                resizedBmp = Bitmap.createScaledBitmap(croppedBmp, outW, outH, true);
                if (resizedBmp != croppedBmp) croppedBmp.recycle();
            } else {
                resizedBmp = croppedBmp;
            }

            int width = resizedBmp.getWidth();
            int height = resizedBmp.getHeight();
            // Row-major ARGB ints, width*height of them, so 750x1000 gives 750000 entries for the
            // pack methods to read.
            int[] argbPixels = new int[width * height];
            resizedBmp.getPixels(argbPixels, 0, width, 0, 0, width, height);

            // Code 3 and any other unlisted value fall to the default and throw.
            switch (targetFormat) {
                case 0:
                    return new Result(packRGB(argbPixels, width, height), width, height, 0, new int[]{width * 3});
                case 1:
                    return new Result(packBGR(argbPixels, width, height), width, height, 1, new int[]{width * 3});
                case 2: {
                    byte[] nv21 = packNV21(argbPixels, width, height);
                    return new Result(nv21, width, height, 2, new int[]{width, width});
                }
                case 4:
                    return new Result(packBGRA(argbPixels, width, height), width, height, 4, new int[]{width * 4});
                case 5:
                    return new Result(packRGBA(argbPixels, width, height), width, height, 5, new int[]{width * 4});
                default:
                    throw new ZenIdException("Unsupported desiredFormat: " + targetFormat);
            }
        } catch (Exception e) {
            throw (e instanceof ZenIdException) ? (ZenIdException) e : new ZenIdException(e);
        } finally {
            // Recycles each surviving bitmap once, comparing references because stages may share
            // one bitmap; the returned Result holds its own byte arrays.
            if (resizedBmp != null && !resizedBmp.isRecycled()) resizedBmp.recycle();
            if (croppedBmp != null && croppedBmp != resizedBmp && !croppedBmp.isRecycled()) croppedBmp.recycle();
            if (rotated != null && rotated != croppedBmp && rotated != resizedBmp && !rotated.isRecycled()) rotated.recycle();
            if (convertedToRgb != null && convertedToRgb != rotated && convertedToRgb != croppedBmp && convertedToRgb != resizedBmp && !convertedToRgb.isRecycled()) convertedToRgb.recycle();

            closeSilently(image);
        }
    }


    /**
     * Three bytes per pixel in R, G, B order; alpha is dropped, and the output is sized from width
     * and height, which must match the pixel count.
     */
    private static byte[] packRGB(int[] argbPixels, int width, int height) {
        byte[] out = new byte[width * height * 3];
        int dst = 0;
        for (int pixel : argbPixels) {
            out[dst++] = (byte) ((pixel >> 16) & 0xFF); // R
            out[dst++] = (byte) ((pixel >> 8) & 0xFF);  // G
            out[dst++] = (byte) (pixel & 0xFF);         // B
        }
        return out;
    }

    /**
     * Same as packRGB with the byte order reversed to B, G, R.
     */
    private static byte[] packBGR(int[] argbPixels, int width, int height) {
        byte[] out = new byte[width * height * 3];
        int dst = 0;
        for (int p : argbPixels) {
            out[dst++] = (byte) (p & 0xFF);
            out[dst++] = (byte) ((p >> 8) & 0xFF);
            out[dst++] = (byte) ((p >> 16) & 0xFF);
        }
        return out;
    }
    /**
     * Four bytes per pixel with alpha stored last.
     */
    private static byte[] packRGBA(int[] argbPixels, int width, int height) {
        byte[] out = new byte[width * height * 4];
        int dst = 0;
        for (int p : argbPixels) {
            out[dst++] = (byte) ((p >> 16) & 0xFF); // R
            out[dst++] = (byte) ((p >> 8) & 0xFF);  // G
            out[dst++] = (byte) (p & 0xFF);         // B
            out[dst++] = (byte) ((p >> 24) & 0xFF); // A
        }
        return out;
    }
    /**
     * B, G, R, A order, four bytes per pixel.
     */
    private static byte[] packBGRA(int[] argbPixels, int width, int height) {
        byte[] out = new byte[width * height * 4];
        int dst = 0;
        for (int p : argbPixels) {
            out[dst++] = (byte) (p & 0xFF);
            out[dst++] = (byte) ((p >> 8) & 0xFF);
            out[dst++] = (byte) ((p >> 16) & 0xFF);
            out[dst++] = (byte) ((p >> 24) & 0xFF);
        }
        return out;
    }

    // Pack ARGB pixels into NV21 format with BT.601 conversion and 2x2 chroma subsampling
    private static byte[] packNV21(int[] argbPixels, int width, int height) {
        // NV21 holds width*height Y bytes followed by one V,U byte pair per 2x2 block; with even
        // sides that is exactly frameSize/2 bytes, so 4x2 gives 8 Y bytes and 4 VU bytes.
        final int frameSize = width * height;
        final byte[] out = new byte[frameSize + frameSize / 2];
        int yp = 0;
        for (int j = 0; j < height; j++) {
            int rowOffset = j * width;
            for (int i = 0; i < width; i++) {
                int argb = argbPixels[rowOffset + i];
                int r = (argb >> 16) & 0xFF;
                int g = (argb >> 8) & 0xFF;
                int b = (argb) & 0xFF;
                // Limited-range luma: white (255,255,255) gives (56100+128)>>8 + 16 = 235, and
                // black gives 16.
                int Y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                out[yp++] = (byte) clamp8(Y);
            }
        }
        int uvOffset = frameSize;
        for (int j = 0; j < height; j += 2) {
            int row0 = j * width, row1 = (j + 1) * width;
            for (int i = 0; i < width; i += 2) {
                int p00 = argbPixels[row0 + i];
                // Neighbor indexes are clamped to the last column and, when a second row is
                // missing, fall back to the first row; with the even sides produced here these
                // fallbacks never trigger.
                int p01 = argbPixels[row0 + Math.min(i + 1, width - 1)];
                int p10 = argbPixels[row1 + i < argbPixels.length ? row1 + i : row0 + i];
                int p11 = argbPixels[row1 + Math.min(i + 1, width - 1) < argbPixels.length ? row1 + Math.min(i + 1, width - 1) : row0 + Math.min(i + 1, width - 1)];

                // Each chroma channel is the average of the four block pixels, the sum shifted
                // right by 2.
                int R = ((p00 >> 16) & 0xFF) + ((p01 >> 16) & 0xFF) + ((p10 >> 16) & 0xFF) + ((p11 >> 16) & 0xFF); R >>= 2;
                int G = ((p00 >> 8) & 0xFF) + ((p01 >> 8) & 0xFF) + ((p10 >> 8) & 0xFF) + ((p11 >> 8) & 0xFF); G >>= 2;
                int B = ((p00) & 0xFF) + ((p01) & 0xFF) + ((p10) & 0xFF) + ((p11) & 0xFF); B >>= 2;
                // A neutral gray with R = G = B gives U = V = 128, since both coefficient sets sum
                // to zero.
                int U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                int V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // NV21 stores V before U in each pair.
                out[uvOffset++] = (byte) clamp8(V);
                out[uvOffset++] = (byte) clamp8(U);
            }
        }
        return out;
    }

    /**
     * Clamps to the unsigned byte range 0 to 255.
     */
    private static int clamp8(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    // Direct conversion from image planes (handles stride/pixel stride properly)
    private static Bitmap yuv420ToArgbBitmap(Image image) {
        // Reads each plane through its own row and pixel strides, so both planar (pixel stride 1)
        // and interleaved chroma layouts map to the right bytes.
        int width = image.getWidth();
        int height = image.getHeight();

        Image.Plane[] planes = image.getPlanes();
        // duplicate() gives independent positions over the same content, so rewinding and reading
        // here leave the Image's buffers untouched.
        ByteBuffer yPlane = planes[0].getBuffer().duplicate();
        ByteBuffer uPlane = planes[1].getBuffer().duplicate();
        ByteBuffer vPlane = planes[2].getBuffer().duplicate();
        yPlane.position(0);
        uPlane.position(0);
        vPlane.position(0);

        int yRowStride = planes[0].getRowStride();
        int uRowStride = planes[1].getRowStride();
        int vRowStride = planes[2].getRowStride();
        int uPixelStride = planes[1].getPixelStride();
        int vPixelStride = planes[2].getPixelStride();

        // Copy plane data to byte arrays
        byte[] y = new byte[yPlane.remaining()];
        byte[] u = new byte[uPlane.remaining()];
        byte[] v = new byte[vPlane.remaining()];
        yPlane.get(y);
        uPlane.get(u);
        vPlane.get(v);

        int[] argb = new int[width * height];

        // Integer YUV to RGB
        for (int row = 0; row < height; row++) {
            int yBase = row * yRowStride;
            // Chroma is half resolution in both directions, so pixel (5, 3) reads chroma sample
            // (2, 1).
            int uvRow = (row >> 1);
            int uBase = uvRow * uRowStride;
            int vBase = uvRow * vRowStride;
            for (int col = 0; col < width; col++) {
                int yVal = y[yBase + col] & 0xFF;
                int uvCol = (col >> 1);
                int uIndex = uBase + uvCol * uPixelStride;
                int vIndex = vBase + uvCol * vPixelStride;
                // Indexes past the end of a chroma buffer are clamped to its last byte instead of
                // throwing.
                int uVal = u[Math.min(uIndex, u.length - 1)] & 0xFF;
                int vVal = v[Math.min(vIndex, v.length - 1)] & 0xFF;

                int c = yVal - 16;
                if (c < 0) c = 0;
                int d = uVal - 128;
                int e = vVal - 128;

                // Integer BT.601 inverse: Y = 235 with U = V = 128 gives c = 219 and r = g = b =
                // (298*219+128)>>8 = 255.
                int r = (298 * c + 409 * e + 128) >> 8;
                int g = (298 * c - 100 * d - 208 * e + 128) >> 8;
                int b = (298 * c + 516 * d + 128) >> 8;
                r = r < 0 ? 0 : (r > 255 ? 255 : r);
                g = g < 0 ? 0 : (g > 255 ? 255 : g);
                b = b < 0 ? 0 : (b > 255 ? 255 : b);

                // Opaque alpha 255 in the top byte.
                argb[row * width + col] = (255 << 24) | (r << 16) | (g << 8) | b;
            }
        }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(argb, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * For 1080x1920 and target 0.75, 0.5625 is not above 0.75, so the height becomes
     * round(1080/0.75) = 1440 with top = 240, giving Rect(0, 240, 1080, 1680).
     */
    private static Rect computeCenterCropRect(int width, int height, float targetAR) {
        float curAR = width / (float) height;
        if (curAR > targetAR) {
            int newWidth = Math.round(height * targetAR);
            int left = (width - newWidth) / 2;
            return new Rect(left, 0, left + newWidth, height);
        } else {
            int newHeight = Math.round(width / targetAR);
            int top = (height - newHeight) / 2;
            return new Rect(0, top, width, top + newHeight);
        }
    }

    /**
     * Only downscales: a 1080x1440 crop with limit 720 gets s = 0.5 and becomes 540x720, while
     * limit 1920 leaves it unchanged.
     */
    private static int[] computeOutputSizeEven(int cropW, int cropH, int requestedLongest) {
        int longest = Math.max(cropW, cropH);
        float s = (requestedLongest > 0 && longest > requestedLongest) ? requestedLongest / (float) longest : 1f;
        int ow = Math.max(2, Math.round(cropW * s));
        int oh = Math.max(2, Math.round(cropH * s));
        ow = makeEven(ow);
        oh = makeEven(oh);
        return new int[]{ow, oh};
    }

    /**
     * Rounds odd values down by one, so 7 becomes 6.
     */
    private static int makeEven(int v) {
        return ((v & 1) == 1) ? v - 1 : v;
    }

    /**
     * Any Throwable from close is swallowed, so it cannot replace the returned result or the
     * exception already being thrown.
     */
    private static void closeSilently(Image im) {
        try {
            im.close();
        } catch (Throwable ignore) {
        }
    }
}
