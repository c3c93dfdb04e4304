/*
 * Turns JPEG bytes into a JPEG that is rotated by the given angle, center-cropped to the
 * viewport's aspect ratio and shrunk so its longest side fits maxSize. adjustPhoto first reads
 * only the bounds to choose a power-of-two sample size. It then decodes, rotates, takes an
 * even-sized crop from computeCenterCropRect, gets even output dimensions from
 * computeOutputSizeEven and recompresses at quality 90. Each intermediate bitmap is recycled once
 * it is replaced, and the finally block frees whatever is left.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.internal.data.Viewport;

import java.io.ByteArrayOutputStream;

public class PhotoUtils {

    // Main processing pipeline: decode, rotate, crop, resize, compress
    // Returns processed JPEG byte array
    public static byte[] adjustPhoto(byte[] inputData, int rotation, Integer maxSize, Viewport viewport) throws ZenIdException {
        if (inputData == null || inputData.length == 0) throw new ZenIdException("Empty JPEG data");
        if (viewport == null) throw new ZenIdException("Viewport is null");
        int vw = viewport.getWidth();
        int vh = viewport.getHeight();
        if (vw <= 0 || vh <= 0) throw new ZenIdException("Invalid viewport size");

        // Width over height, so a 3x4 viewport gives 0.75.
        float targetAR = vw / (float) vh;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated; unreadable data leaves them non-positive, and the check below rejects that.
        BitmapFactory.decodeByteArray(inputData, 0, inputData.length, bounds);
        int srcW = bounds.outWidth;
        int srcH = bounds.outHeight;
        if (srcW <= 0 || srcH <= 0) throw new ZenIdException("Failed to read JPEG bounds");

        // Without a positive maxSize the source's longest side is the limit, so nothing is
        // downscaled.
        int targetLong = (maxSize != null && maxSize > 0) ? maxSize : Math.max(srcW, srcH);
        // Subsampling aims at 1.5x the final size: for targetLong 1000 and a 4000 px source,
        // computeInSampleSize gives 2 (4000/4 = 1000 is below 1500), so the decode is 2000 px
        // long.
        int decodeTarget = Math.max(targetLong, (int) (targetLong * 1.5f));
        int inSample = computeInSampleSize(Math.max(srcW, srcH), decodeTarget);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = inSample;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap decoded = null;
        Bitmap rotated = null;
        Bitmap finalBmp = null;
        try {
            decoded = BitmapFactory.decodeByteArray(inputData, 0, inputData.length, opts);
            if (decoded == null) throw new ZenIdException("Failed to decode JPEG");

            if (rotation % 360 != 0) {
                Matrix m = new Matrix();
                m.postRotate(rotation);
                rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
                // createBitmap may hand back its source, so the source is recycled only when a new
                // bitmap was made.
                if (rotated != decoded) decoded.recycle();
            } else {
                rotated = decoded;
            }

            int w = rotated.getWidth();
            int h = rotated.getHeight();
            Rect crop = computeCenterCropRect(w, h, targetAR);
            int cw = crop.width();
            int ch = crop.height();
            // Odd crop sides lose one pixel and each side keeps at least 2; trimming by one shifts
            // the offset by 1/2 = 0, so the last column or row is dropped.
            if ((cw & 1) == 1) cw -= 1;
            if ((ch & 1) == 1) ch -= 1;
            cw = Math.max(2, cw);
            ch = Math.max(2, ch);
            int cx = crop.left + (crop.width() - cw) / 2;
            int cy = crop.top + (crop.height() - ch) / 2;
            cx = Math.max(0, Math.min(cx, w - cw));
            cy = Math.max(0, Math.min(cy, h - ch));

            int[] outSize = computeOutputSizeEven(cw, ch, targetLong);
            int outW = outSize[0];
            int outH = outSize[1];

            // The matrix form crops and scales in one createBitmap call; when the sizes are equal,
            // a plain crop is enough.
            if (outW != cw || outH != ch) {
                Matrix scale = new Matrix();
                scale.postScale(outW / (float) cw, outH / (float) ch);
                finalBmp = Bitmap.createBitmap(rotated, cx, cy, cw, ch, scale, true);
            } else {
                finalBmp = Bitmap.createBitmap(rotated, cx, cy, cw, ch);
            }
            if (finalBmp != rotated) rotated.recycle();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            finalBmp.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            return baos.toByteArray();
        } catch (Exception e) {
            throw (e instanceof ZenIdException) ? (ZenIdException) e : new ZenIdException(e);
        } finally {
            // Frees every bitmap still alive and skips shared references, so none is recycled
            // twice; the returned JPEG bytes do not depend on them.
            if (finalBmp != null && !finalBmp.isRecycled()) finalBmp.recycle();
            if (rotated != null && rotated != finalBmp && !rotated.isRecycled()) rotated.recycle();
            if (decoded != null && decoded != rotated && decoded != finalBmp && !decoded.isRecycled()) decoded.recycle();
        }
    }

    // center-crop to target aspect ratio
    private static Rect computeCenterCropRect(int width, int height, float targetAR) {
        // For a 4000x3000 image and target 0.75, 1.333 > 0.75, so the width shrinks to
        // round(3000*0.75) = 2250 with left = 875, giving Rect(875, 0, 3125, 3000).
        float cur = width / (float) height;
        if (cur > targetAR) {
            int nw = Math.round(height * targetAR);
            int left = (width - nw) / 2;
            return new Rect(left, 0, left + nw, height);
        } else {
            int nh = Math.round(width / targetAR);
            int top = (height - nh) / 2;
            return new Rect(0, top, width, top + nh);
        }
    }

    // largest power-of-two sample size that keeps the decoded longest side at least targetLongest
    private static int computeInSampleSize(int maxDim, int targetLongest) {
        if (targetLongest <= 0) return 1;
        int s = 1;
        while ((maxDim / (s * 2)) >= targetLongest) s *= 2;
        return Math.max(1, s);
    }

    private static int makeEven(int v) {
        return ((v & 1) == 1) ? v - 1 : v;
    }

    // downscale if crop is larger than requested
    private static int[] computeOutputSizeEven(int cropW, int cropH, int requestedLongest) {
        int longest = Math.max(cropW, cropH);
        // Only downscales: a 2250x3000 crop with limit 1000 gets s = 1/3 and becomes 750x1000,
        // while crops already within the limit keep s = 1.
        float s = (requestedLongest > 0 && longest > requestedLongest) ? requestedLongest / (float) longest : 1f;
        int ow = Math.max(2, Math.round(cropW * s));
        int oh = Math.max(2, Math.round(cropH * s));
        // makeEven rounds odd sides down, and because both sides are at least 2 the result never
        // drops below 2.
        ow = makeEven(ow);
        oh = makeEven(oh);
        return new int[]{ow, oh};
    }

}
