package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * For internal use.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum SdkSignatureProblem {
    /**
     * For internal use
     */
    HashDiffers,

    /**
     * For internal use
     */
    TimeDiffers,

    /**
     * For internal use
     */
    HostnameNotAllowed,

    /**
     * For internal use
     */
    AndroidPackageNotAllowed,

    /**
     * For internal use
     */
    IosBundleNotAllowed,

    /**
     * For internal use
     */
    OfflineTokenUsed
}
