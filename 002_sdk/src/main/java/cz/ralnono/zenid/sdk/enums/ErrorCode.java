/*
 * Jackson maps each constant to and from its exact name string, so renaming one breaks matching
 * against API payloads.
 */
package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Error codes, which can be returned by the API.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum ErrorCode {

    /**
     * Declaration order only affects ordinal() and comparison, not the JSON form.
     */
    UnknownSampleID,
    UnknownUploadSessionID,
    EmptyBody,
    InternalServerError,
    InvalidTimeStamp,
    SampleInInvalidState,
    InvalidSampleCombination,
    AccessDenied,
    UnknownPerson,
    InvalidInputData,
    InitSDKRecreatesSessionError,
    InvalidLegalEntity,
    LicenseExhausted,
    InvestigationInInvalidState,
    UnknownFileKey

}
