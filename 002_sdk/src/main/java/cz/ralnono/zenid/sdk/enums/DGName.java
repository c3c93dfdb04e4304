package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Files of the NFC chip of an electronic travel document.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum DGName {

    /** Common data: LDS version and the list of present data groups */
    COM,
    /** Document security object */
    SOD,
    DG1,
    DG2,
    DG3,
    DG4,
    DG5,
    DG6,
    DG7,
    DG8,
    DG9,
    DG10,
    DG11,
    DG12,
    DG13,
    DG14,
    DG15,
    DG16

}
