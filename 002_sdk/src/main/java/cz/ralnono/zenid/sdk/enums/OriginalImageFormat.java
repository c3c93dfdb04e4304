package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Format of an image supplied to SDK by user when creating a sample and raw image data.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum OriginalImageFormat {

    /** Three bytes per pixel in the order R, G, B */
    RGB,
    /** Three bytes per pixel in the order B, G, R */
    BGR,
    /** YUV format */
    YUV,
    /** YUV format according to NV21 from Android camera API */
    YUV_NV21,
    /** Four bytes per pixel. B, G, R and A */
    BGRA,
    /** Four bytes per pixel. R, G, B and A */
    RGBA

}
