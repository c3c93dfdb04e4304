/*
 * Reports whether a byte array starts with either of two fixed signatures, one eight bytes long
 * and one four. A null array, or one shorter than eight bytes, gives false even when the four-byte
 * signature would fit.
 */
package cz.ralnono.zenid.sdk.internal.util;

public final class ImageFormatUtils {
    private ImageFormatUtils() {
    }

    public static boolean isJPEG2000(byte[] jp2) {
        if (jp2 == null || jp2.length < 8) return false;
        boolean isJP2Container =
                jp2[0] == 0x00 && jp2[1] == 0x00 && jp2[2] == 0x00 && jp2[3] == 0x0C &&
                        jp2[4] == 'j' && jp2[5] == 'P' && jp2[6] == ' ' && jp2[7] == ' ';
        boolean isJ2K =
                jp2[0] == (byte) 0xFF && jp2[1] == (byte) 0x4F &&
                        jp2[2] == (byte) 0xFF && jp2[3] == (byte) 0x51;
        return isJP2Container || isJ2K;
    }
}
