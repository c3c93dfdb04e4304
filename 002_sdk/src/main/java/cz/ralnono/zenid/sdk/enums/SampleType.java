package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Written to JSON as the constant name, with EDoklad keeping its casing. Appending new types keeps
 * the ordinals of existing ones stable.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum SampleType {

    /**
     * Document image
     */
    DocumentPicture,

    /**
     * Selfie image captured as a still or taken from video.
     */
    Selfie,

    /**
     * Selfie video captured
     */
    SelfieVideo,

    /**
     * Document image but based on video.
     */
    DocumentVideo,

    /**
     * This sample is archived.
     */
    Archived,

    /**
     * Type of sample is not given
     */
    Unknown,

    /**
     * Electronic document (eDoklad)
     */
    EDoklad,

    /**
     * Type of sample is a license plate.
     */
    LicensePlate

}
