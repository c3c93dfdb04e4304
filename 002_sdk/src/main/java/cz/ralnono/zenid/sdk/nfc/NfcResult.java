/*
 * Immutable record of the personal and document fields read from an NFC document, plus an optional
 * face picture and a gender. It is handed to NfcService.Callback.onResult alongside the raw
 * NfcData. Values are collected by the nested Builder and copied into final fields by build, and
 * nothing changes afterwards. Every field is a String or an enum, so Java serialization of the
 * object needs nothing more.
 */
package cz.ralnono.zenid.sdk.nfc;

import androidx.annotation.Nullable;

import java.io.Serializable;

public final class NfcResult implements Serializable {
    private final String documentCode;
    private final String issuingState;
    private final String nationality;
    private final String documentNumber;
    /**
     * Dates stay as the strings given, and nothing here parses them or checks their format.
     */
    private final String dateOfBirth;
    private final String dateOfExpiry;
    private final String primaryIdentifier;
    private final String secondaryIdentifier;
    /**
     * Path and format are set together through Builder.facePicture, so both are null when that
     * step was never called.
     */
    private final String facePicturePath;
    private final FacePictureFormat facePictureFormat;
    private final Gender gender;

    /**
     * Arguments are positional and several share the String type, so swapping two of them still
     * compiles. Builder.build passes them in exactly this order.
     */
    public NfcResult(String documentCode,
                     String issuingState,
                     String nationality,
                     String documentNumber,
                     String dateOfBirth,
                     String dateOfExpiry,
                     String primaryIdentifier,
                     String secondaryIdentifier,
                     String facePicturePath,
                     FacePictureFormat facePictureFormat,
                     Gender gender) {
        this.documentCode = documentCode;
        this.issuingState = issuingState;
        this.nationality = nationality;
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.dateOfExpiry = dateOfExpiry;
        this.primaryIdentifier = primaryIdentifier;
        this.secondaryIdentifier = secondaryIdentifier;
        this.facePicturePath = facePicturePath;
        this.facePictureFormat = facePictureFormat;
        this.gender = gender;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getIssuingState() {
        return issuingState;
    }

    public String getNationality() {
        return nationality;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public String getPrimaryIdentifier() {
        return primaryIdentifier;
    }

    public String getSecondaryIdentifier() {
        return secondaryIdentifier;
    }

    /**
     * Null when the builder's facePicture step was skipped. Read the format as well to know how to
     * decode the file at this path.
     */
    @Nullable
    public String getFacePicturePath() {
        return facePicturePath;
    }

    @Nullable
    public FacePictureFormat getFacePictureFormat() {
        return facePictureFormat;
    }

    /**
     * May be null if the builder's gender step was skipped, which is distinct from the UNKNOWN and
     * UNSPECIFIED constants.
     */
    public Gender getGender() {
        return gender;
    }

    /**
     * Collects fields through chained setters, each returning this builder. Any step may be left
     * out, and that field then stays null. Calling a setter twice keeps the last value.
     */
    public static class Builder {
        private String documentCode;
        private String issuingState;
        private String nationality;
        private String documentNumber;
        private String dateOfBirth;
        private String dateOfExpiry;
        private String primaryIdentifier;
        private String secondaryIdentifier;
        private String facePicturePath;
        private FacePictureFormat facePictureFormat;
        private Gender gender;

        public Builder() {
        }

        public Builder documentCode(String documentCode) {
            this.documentCode = documentCode;
            return this;
        }

        public Builder issuingState(String issuingState) {
            this.issuingState = issuingState;
            return this;
        }

        public Builder nationality(String nationality) {
            this.nationality = nationality;
            return this;
        }

        public Builder documentNumber(String documentNumber) {
            this.documentNumber = documentNumber;
            return this;
        }

        public Builder dateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
            return this;
        }

        public Builder dateOfExpiry(String dateOfExpiry) {
            this.dateOfExpiry = dateOfExpiry;
            return this;
        }

        public Builder primaryIdentifier(String primaryIdentifier) {
            this.primaryIdentifier = primaryIdentifier;
            return this;
        }

        public Builder secondaryIdentifier(String secondaryIdentifier) {
            this.secondaryIdentifier = secondaryIdentifier;
            return this;
        }

        /**
         * Takes path and format in one call so the two cannot be set apart.
         */
        public Builder facePicture(String facePicturePath, FacePictureFormat facePictureFormat) {
            this.facePicturePath = facePicturePath;
            this.facePictureFormat = facePictureFormat;
            return this;
        }

        public Builder gender(Gender gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Each call makes a new NfcResult from the current values. One builder can therefore
         * produce several results, and later setter calls do not alter results already built.
         */
        public NfcResult build() {
            return new NfcResult(
                    documentCode,
                    issuingState,
                    nationality,
                    documentNumber,
                    dateOfBirth,
                    dateOfExpiry,
                    primaryIdentifier,
                    secondaryIdentifier,
                    facePicturePath,
                    facePictureFormat,
                    gender
            );
        }
    }
}
