package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum FieldID {
    /**
     * Each constant is serialized by its exact name. Numbered families such as A1–A4, Mrz1–3 and
     * BirthCertificateNumber1–4 are separate values, not one field with an index.
     */
    A1,

    A2,

    A3,

    /**
     * First name of holder on document
     */
    FirstName,

    /**
     * Surname - last name of holder on document
     */
    LastName,

    /**
     * Holder photo on document
     */
    Photo,

    /**
     * Holder birth day on document
     */
    BirthDate,

    /**
     * Personal identification number of holder
     */
    BirthNumber,

    /**
     * Issuing authority of document
     */
    Authority,

    /**
     * First line of MRZ
     */
    Mrz1,

    /**
     * Second line of MRZ
     */
    Mrz2,

    /**
     * Third line of MRZ
     */
    Mrz3,

    /**
     * ID card number
     */
    IdcardNumber,

    /**
     * Sex of holder on document
     */
    Sex,

    /**
     * Holder marital status on document
     */
    MaritalStatus,

    /**
     * Holder birth place on document
     */
    BirthAddress,

    /**
     * Place of permanent abode -Town
     */
    BA1,

    /**
     * Place of permanent abode -Address
     */
    BA2,

    /**
     * Issue date of document
     */
    IssueDate,

    /**
     * Expiry date of document
     */
    ExpiryDate,

    /**
     * Passport number
     */
    PassportNumber,

    /**
     * Driving licence number
     */
    DrivinglicenseNumber,

    Barcode,

    /**
     * Birth LastName - also called maiden name if available
     */
    BirthLastName,

    /**
     * Special remarks about the holder
     */
    SpecialRemarks,

    Height,

    EyesColor,

    Titles,

    Authority1,

    Authority2,

    LastName1,

    LastName2TitlesAfter,

    DrvCodes,

    Signature,

    OtherInfo,

    MiniHologram,

    MiniPhoto,

    CarNumber,

    LicenseTypes,

    FirstNameOfParents,

    BirthDateNumber,

    DrivinglicenseNumber2,

    /**
     * Spelled exactly as the JSON value expects; keep it as written.
     */
    RDIFChipAccess,

    Pseudonym,

    ResidencyPermitDescription,

    ResidencyPermitCode,

    ResidencyNumber,

    AuthorityAndIssueDate,

    Nationality,

    GunlicenseNumber,

    Stamp,

    Stamp2,

    SurnameAndName1,

    SurnameAndName2,

    SurnameAndName3,

    MothersSurnameAndName,

    TemporaryAddress1,

    TemporaryAddress2,

    AddressStartingDate,

    TemporaryAddressStartingDate,

    TemporaryAddressEndingDate,

    NameInNationalLanguage,

    BirthDateAndAddress,

    SpecialRemarks2,

    SpecialRemarks3,

    /**
     * Field for unknown value categorization
     */
    Unknown,

    /**
     * Health insurance card number
     */
    HealthInsuranceCardNumber,

    /**
     * Insurance company code
     */
    InsuranceCompanyCode,

    IssuingCountry,

    ResidencyNumberPhoto,

    IssueDateAndAuthority,

    TitlesAfter,

    PlaceOfIssue,

    BirthAddressAndDate,

    /**
     * Issue date and place of issue in one line
     */
    IssueDateAndPlaceOfIssue,

    /**
     * Surname of the mother
     */
    MothersSurname,

    /**
     * Name of the mother
     */
    MothersName,

    /**
     * Surname of father
     */
    FathersSurname,

    /**
     * Name of father
     */
    FathersName,

    /**
     * Second field for last name
     */
    LastName2,

    /**
     * Declared here, away from A1 to A3, so ordinal order does not follow the numbering.
     */
    A4,

    /**
     * Second field for first name
     */
    FirstName2,

    /**
     * Issue and expire dates in one row
     */
    IssueAndExpiryDate,

    /**
     * Fiscal number
     */
    FiscalNumber,

    /**
     * Social number
     */
    SocialNumber,

    /**
     * Alternative name
     */
    AlternativeName,

    /**
     * Visa number
     */
    VisaNumber,

    /**
     * Max days of stay
     */
    Duration,

    /**
     * Visa type code
     */
    VisaType,

    /**
     * Entries count
     */
    Count,

    /**
     * Parent names
     */
    NamesOfParents,

    /**
     * Second field for parent names
     */
    NamesOfParents2,

    /**
     * Health insurance number
     */
    HealthInsuranceNumber,

    /**
     * Father's birth day
     */
    FathersBirthDate,

    /**
     * Mother's birth day
     */
    MothersBirthDate,

    /**
     * First line of birth certificate number
     */
    BirthCertificateNumber1,

    /**
     * Second line of birth certificate number
     */
    BirthCertificateNumber2,

    /**
     * Third line of birth certificate number
     */
    BirthCertificateNumber3,

    /**
     * Fourth line of birth certificate number
     */
    BirthCertificateNumber4,

    /**
     * Father's birth number
     */
    FathersBirthNumber,

    /**
     * Mother's birth number
     */
    MothersBirthNumber,

    /**
     * Father's surname and birth surname
     */
    FathersSurnameBirthSurname,

    /**
     * Mother's surname and birth surname
     */
    MothersSurnameBirthSurname,

    /**
     * Third field for authority
     */
    Authority3,

    /**
     * Second field for sex
     */
    Sex2,

    ChangeOfData,

    /**
     * Information if the holder age is over 15
     */
    AgeOver15,

    /**
     * Information if the holder age is over 18
     */
    AgeOver18,

    /**
     * Information if the holder age is over 21
     */
    AgeOver21,

    /**
     * Information if the holder age is over 60
     */
    AgeOver60,

    /**
     * Information if the holder age is over 65
     */
    AgeOver65,

    /**
     * A separate value from SpecialRemarks, SpecialRemarks2 and SpecialRemarks3. A lookup by name
     * must use the exact constant.
     */
    SpecialRemarks1,

    /**
     * Geographic location
     */
    Locality,

    /**
     * Level 2 of address
     */
    Level2,

    /**
     * Number of street
     */
    StreetNumber,

    /**
     * Type of house number
     */
    HouseNumberType,

    /**
     * House number
     */
    HouseNumber,

    /**
     * Street
     */
    Street,

    /**
     * Sublocality
     */
    Sublocality,

    /**
     * License plate itself
     */
    LicensePlate,

    /**
     * Civil registry identity
     */
    CivilRegistryIdentity

}
