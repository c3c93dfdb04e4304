/*
 * Checks PhotoUtils.adjustPhoto on a 400x300 one-colour JPEG: rotation, cropping to the viewport's
 * aspect ratio, the optional limit on the longest side, and refusal of empty input with
 * ZenIdException.
 */
package cz.ralnono.zenid.sdk.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.internal.data.Viewport;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoUtilsTest {

    @Test
    public void cropsToViewportAspectAndLimitsLongestSide() throws Exception {
        byte[] photo = jpeg(400, 300);

        // A 1:1 viewport crops 400x300 to 300x300, and the limit of 200 then scales that down to
        // 200x200.
        Bitmap square = decode(PhotoUtils.adjustPhoto(photo, 0, 200, new Viewport(100, 100)));
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());

        // Rotated upright first (300x400), then cropped to the 1:2 viewport; no limit keeps the size.
        Bitmap tall = decode(PhotoUtils.adjustPhoto(photo, 90, null, new Viewport(300, 600)));
        assertEquals(200, tall.getWidth());
        assertEquals(400, tall.getHeight());
    }

    @Test
    public void rejectsEmptyData() {
        // An empty array is refused with ZenIdException instead of yielding an image.
        assertThrows(ZenIdException.class, () -> PhotoUtils.adjustPhoto(new byte[0], 0, 200, new Viewport(100, 100)));
    }

    /**
     * Encodes a uniformly coloured bitmap of the given size as a JPEG at quality 90, which serves
     * as input for adjustPhoto.
     */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static Bitmap decode(byte[] jpeg) {
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
