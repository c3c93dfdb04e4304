package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Possible results of NFC operation. Provides additional info in case the operation was not successful.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum NfcStatus {

    /** NFC is not supported in this device */
    DeviceDoesNotSupportNfc,
    /** Invalid NFC key was provided so authentication to the NFC chip of document was not successful */
    InvalidNfcKey,
    /** User decided to skip the operation */
    UserSkipped,
    /** NFC operation was completed successfully */
    Ok

}
