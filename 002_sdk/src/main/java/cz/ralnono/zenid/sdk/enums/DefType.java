/*
 * Document definition types, which Jackson writes and reads as their exact constant names.
 */
package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum DefType {

    TD1_IDC,
    TD2_IDC2000,
    TD3_PAS,
    SKDRV,
    None,
    FrenchID1988,
    NLDRV

}
