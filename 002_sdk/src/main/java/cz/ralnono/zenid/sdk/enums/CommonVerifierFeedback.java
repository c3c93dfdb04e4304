package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Contains different responses that may come from common verifiers such as DocumentVerifier,
 * SelfieVerifier, HologramVerifier, FaceLivenessVerifier and LicensePlateVerifier. Actual responses
 * may be a subset of these.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum CommonVerifierFeedback {

    /** DocumentVerifier could not find a matching document type */
    DocumentNoMatchFound,
    /** DocumentVerifier could not find document edges. Please adjust the device. */
    DocumentAlignCard,
    /** Document edges found, but they are too blurry. Please hold still. */
    DocumentHoldSteady,
    /** The document image is too blurry. Please hold still. */
    DocumentBlurry,
    /** Image of the document contains inacceptable reflections. Please change the lighting. */
    DocumentReflectionPresent,
    /** The document is either tilted too much or has a hologram which must be on the same plane as the document.*/
    DocumentHologram,
    /** Camera does not detect enough light. Improve the lighting or remove shadows. */
    DocumentDark,
    /** Document Barcode could not be detected for scanning. Improve the lighting or remove shadows. */
    DocumentBarcode,
    /** Document text could not be read properly. Adjust Captured Region. */
    DocumentTextNotReadable,
    /** Information from the document NFC chip could not be read. */
    DocumentNfc,
    /** Move the document to the center of the screen. */
    DocumentCenter,
    /** Tilt the document left and right until it is detected. */
    DocumentTiltLeftAndRight,
    /** Tilt the document up and down until it is detected. */
    DocumentTiltUpAndDown,
    /** Document capture failed on time limit. */
    DocumentTimedOut,
    /** Tilt the document more tilted to the left. */
    DocumentTiltLeft,
    /** Tilt the document more tilted to the right. */
    DocumentTiltRight,
    /** Tilt the document more tilted up. */
    DocumentTiltUp,
    /** Tilt the document more tilted down. */
    DocumentTiltDown,

    /**
     * SelfieVerifier could not find the face on image.
     * Image from front camera must contain only one face on an even background.
     */
    SelfieNoFaceFound,
    /** The image is too blurry to accept. Please hold still. */
    SelfieBlurry,
    /** Environment is too dark. Improve the lighting or remove shadows. */
    SelfieDark,
    /**
     * SelfieVerifier found the face on image but it is off center.
     * Please put your face to the center of the screen.
     */
    SelfieDecentred,
    /** Good. Please don’t blink. */
    SelfieConfirmingFace,
    /** SelfieVerifier found the face on image, but it is turned away from the screen. Please face the screen directly. */
    SelfieBadFaceAngle,

    /** Document image is good, but the hologram could not be found. Put the hologram to the center of the screen and hold still. */
    HologramCenter,
    /** Hologram image is good, but the hologram could not be found. Tilt your phone left and right. */
    HologramTiltLeftAndRight,
    /** Hologram image is good, but the hologram could not be found. Tilt your phone up and down. */
    HologramTiltUpAndDown,
    /** Hologram capture failed on time limit. */
    HologramTimedOut,
    /** Document image is good, but the hologram could not be found. Tilt your phone left. */
    HologramTiltLeft,
    /** Document image is good, but the hologram could not be found. Tilt your phone right. */
    HologramTiltRight,
    /** Document image is good, but the hologram could not be found. Tilt your phone more up. */
    HologramTiltUp,
    /** Document image is good, but the hologram could not be found. Tilt your phone more down. */
    HologramTiltDown,
    /** Hologram check is not supported */
    HologramNotSupported,

    /** Good. Look at me. */
    FaceLivenessLookAtMe,
    /** Good. Turn your head to the left and then to the right. */
    FaceLivenessTurnHead,
    /** Good. Smile. */
    FaceLivenessSmile,
    /** Image is too blurry. Hold still. */
    FaceLivenessBlurry,
    /** Camera does not detect enough light. Improve the lighting or remove shadows. */
    FaceLivenessDark,
    /** Hold still. */
    FaceLivenessHoldStill,
    /** Resetting. Look at me. */
    FaceLivenessResetting,
    /** Good. Now obtaining liveness data. Don’t smile. */
    FaceLivenessDontSmile,

    /** No license plate was found in useable size. */
    LicensePlateNotFound,
    /** Trying to read the license plate text. */
    LicensePlateTryingToRead,

    /** MS Liveness check has not been done */
    MsLivenessNotDone,

    /**
     * With the STRING shape, Jackson reads and writes each constant by its exact name, so renaming
     * any value here changes the JSON text and stops matching the old one. Reordering leaves the
     * JSON unchanged but shifts ordinal(). Any comparison by ordinal then breaks, so add new
     * feedback values after this last one.
     */
    Ok

}
