/*
 * Encodings a face picture file may have: JPG or JP2.
 */
package cz.ralnono.zenid.sdk.nfc;

public enum FacePictureFormat {
    JPG, JP2
}
