package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Serialized by name. Barcode here and FieldID.Barcode give the same JSON string, so only the
 * target type decides which one is read.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum FrontendValidatorType {

    /**
     * The document was not aligned to center of display.
     */
    Alignment,

    /**
     * Validates the distance of the document from the image border.
     */
    BorderDistance,

    /**
     * The document is not flat and is not possible to scan.
     */
    LinearFit,

    /**
     * The document is not held stable.
     */
    Stability,

    /**
     * Validates the MRZ lines of the document image.
     */
    Mrz,

    /**
     * Validates document image luminosity
     */
    Lighting,

    /**
     * Validates whether the barcode is present.
     */
    Barcode,

    /**
     * The image of document is too blurry.
     */
    Blur,

    /**
     * The image contains reflections indicating the document has specular printings.
     */
    SpecularImage,

    /**
     * Hologram capture validator for HologramVerifier
     */
    Hologram,

    SiamConfidence

}
