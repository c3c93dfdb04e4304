package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Internal use only. All verifier types available in SDK
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum SdkVerifierType {

    FaceLiveness,
    Document,
    Selfie,
    Hologram,
    /**
     * A separate value from Hologram, with its own JSON name.
     */
    IQSHologram,
    LicensePlate,
    MsLiveness

}
