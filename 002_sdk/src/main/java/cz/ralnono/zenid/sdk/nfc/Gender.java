/*
 * Gender values, where UNKNOWN and UNSPECIFIED are separate constants.
 */
package cz.ralnono.zenid.sdk.nfc;

public enum Gender {
    MALE, FEMALE, UNKNOWN, UNSPECIFIED
}
