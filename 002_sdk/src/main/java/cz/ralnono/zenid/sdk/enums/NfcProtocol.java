package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Protocols which can be used for the reading of the NFC chip data.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum NfcProtocol {

    /** Password Authenticated Connection Establishment */
    PACE,
    /** Basic Access Control */
    BAC

}
