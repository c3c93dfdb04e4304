package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Format of encoded images
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum EncodedImageFormat {

    /** JPEG format */
    JPEG,
    /** PNG format */
    PNG

}
