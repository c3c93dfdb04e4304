package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Information about which platform was used. For internal use only.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum PlatformKind {
    Web,
    Android,
    /**
     * The lowercase i is part of the JSON string; keep the casing.
     */
    iOS
}
