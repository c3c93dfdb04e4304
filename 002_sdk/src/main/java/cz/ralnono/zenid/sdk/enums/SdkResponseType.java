package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * TorchOn and TorchOff are separate values, not one flag, and each is serialized by name.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum SdkResponseType {

    /**
     * SDK responded with NFC result
     */
    Nfc,

    /**
     * SDK responded with MS Liveness result
     */
    MsLiveness,

    /**
     * SDK responded with a photo
     */
    Photo,

    /**
     * SDK responded with torch on
     */
    TorchOn,

    /**
     * SDK responded with torch off
     */
    TorchOff

}
