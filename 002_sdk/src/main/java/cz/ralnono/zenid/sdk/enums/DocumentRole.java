package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Represents role of a document.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum DocumentRole {

    /** Identity Document */
    Idc,
    /** Passport */
    Pas,
    /** Driving license */
    Drv,
    /** Residence document */
    Res,
    /** Gun license */
    Gun,
    /** Health insurance card */
    Hic,
    Std,
    /** Vehicle ID document */
    Car,
    /** Birth certificate */
    Birth,
    Add,
    Ide,
    /** Visa */
    Vis,
    /**
     * Adding roles after this one keeps existing ordinals unchanged.
     */
    Exp

}
