/*
 * Converts between packed 3-byte BGR arrays and opaque ARGB_8888 bitmaps, and picks a default
 * entry from a sorted list of camera sizes. adjustFrame crops a bitmap to the viewport's aspect
 * ratio around its centre, then scales it so its longer side matches the requested resolution.
 * Every output side is even and at least 2. adjustFrame recycles each input bitmap it replaces, so
 * callers must use only the bitmap it returns.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.camera.size.Size;
import cz.ralnono.zenid.sdk.internal.data.BgrFrame;
import cz.ralnono.zenid.sdk.internal.data.Viewport;

import java.util.List;

public final class FrameUtils {

    private FrameUtils() {
        throw new AssertionError("Instantiating utility class.");
    }

    public static Size getDefaultSize(List<Size> sortedSupportedSizes) {
        if (sortedSupportedSizes == null || sortedSupportedSizes.isEmpty()) return null;
        int len = sortedSupportedSizes.size();
        // Picks the entry at 60% of the list, counted from one and rounded up. With 4 sizes,
        // ceil(2.4)-1 gives index 2; with 1 size, ceil(0.6)-1 gives index 0.
        int indexToChoose = (int) Math.ceil(len * 0.6) - 1;
        if (indexToChoose < 0) indexToChoose = 0;
        return sortedSupportedSizes.get(indexToChoose);
    }

    public static Bitmap bgrToBitmap(byte[] bgr, int width, int height) {
        // bgr must hold at least width*height*3 bytes, blue first. Alpha is forced to 0xFF, so
        // bytes 0x10,0x20,0x30 become the pixel 0xFF302010.
        int[] argb = new int[width * height];
        for (int i = 0, j = 0; i < argb.length; i++, j += 3) {
            int b = bgr[j] & 0xFF;
            int g = bgr[j + 1] & 0xFF;
            int r = bgr[j + 2] & 0xFF;
            argb[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(argb, 0, width, 0, 0, width, height);
        return bmp;
    }

    public static BgrFrame bitmapToBgr(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] argb = new int[width * height];
        source.getPixels(argb, 0, width, 0, 0, width, height);

        // Drops alpha and writes 3 bytes per pixel in B, G, R order, the layout bgrToBitmap reads.
        byte[] bgr = new byte[width * height * 3];
        for (int i = 0, j = 0; i < argb.length; i++, j += 3) {
            int px = argb[i];
            bgr[j] = (byte) (px & 0xFF);
            bgr[j + 1] = (byte) ((px >> 8) & 0xFF);
            bgr[j + 2] = (byte) ((px >> 16) & 0xFF);
        }
        return new BgrFrame(bgr, width, height);
    }

    public static Bitmap adjustFrame(@Nullable Bitmap src, int frameResolution, Viewport viewport) {
        if (src == null) return null;
        // A viewport side of zero or less returns the source as it is: not cropped, not scaled and
        // not recycled.
        if (viewport.getWidth() <= 0 || viewport.getHeight() <= 0) return src;

        final float viewportAr = (float) viewport.getWidth() / (float) viewport.getHeight();

        final int srcW = src.getWidth();
        final int srcH = src.getHeight();
        final float frameAr = (float) srcW / (float) srcH;

        int cropX, cropY, cropW, cropH;
        // A wider frame keeps its full height and has its sides cut off. For example, a 1920x1080
        // source with a 1:1 viewport gets cropW 1080 and cropX (1920-1080)/2 = 420.
        if (frameAr > viewportAr) {
            cropH = srcH;
            cropW = Math.round(srcH * viewportAr);
            cropX = (srcW - cropW) / 2;
            cropY = 0;
        } else {
            cropW = srcW;
            cropH = Math.round(srcW / viewportAr);
            cropX = 0;
            cropY = (srcH - cropH) / 2;
        }
        cropW = makeEven(Math.max(2, cropW));
        cropH = makeEven(Math.max(2, cropH));

        // Making the sides even can shrink them, so the offsets are clamped to keep the rectangle
        // inside the source.
        cropX = Math.max(0, Math.min(cropX, srcW - cropW));
        cropY = Math.max(0, Math.min(cropY, srcH - cropH));

        final Bitmap cropped = Bitmap.createBitmap(src, cropX, cropY, cropW, cropH);
        // Bitmap.createBitmap can return the source itself when the crop covers all of it; the
        // identity check keeps a bitmap that is still in use from being recycled.
        if (cropped != src) src.recycle();

        final int curW = cropped.getWidth();
        final int curH = cropped.getHeight();
        final int maxSide = Math.max(curW, curH);
        // A frameResolution of zero or less keeps the current size. Otherwise the longer side is
        // scaled up or down to it; for example, 1080x1080 with 720 becomes 720x720.
        final int target = (frameResolution > 0) ? frameResolution : maxSide;

        final float scale = (float) target / (float) maxSide;
        int dstW = Math.max(2, Math.round(curW * scale));
        int dstH = Math.max(2, Math.round(curH * scale));
        dstW = makeEven(dstW);
        dstH = makeEven(dstH);

        final Bitmap scaled = Bitmap.createScaledBitmap(cropped, dstW, dstH, true);
        if (scaled != cropped) cropped.recycle();
        return scaled;
    }

    private static int makeEven(int v) {
        // Rounds an odd value down by one, so 721 becomes 720.
        return ((v & 1) == 1) ? v - 1 : v;
    }

    private static int makeAligned(int v, int m) {
        return v - (v % m);
    }
}
