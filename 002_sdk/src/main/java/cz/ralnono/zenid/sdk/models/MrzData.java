/*
 * Holds the MRZ fields read from one document as a Jackson data object: names, dates, document
 * numbers, checksum digits and the matching verified flags. Each value sits in a private field and
 * is reached through a getter and a setter, and all of them use the field's PascalCase JSON key.
 * An object made with the no-argument constructor starts from the field initialisers. Jackson
 * deserialisation goes through the all-arguments creator instead, so any key missing from the
 * input arrives as null rather than as that default. On output, the class-level NON_NULL rule
 * drops every field that is null at that moment.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.DefType;

import java.time.LocalDateTime;

/**
 * NON_NULL covers every field. The defaults below are non-null and are therefore written out. A
 * field set to null, or left null by the creator, is left out of the JSON instead of being written
 * as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MrzData {
    /**
     * The flags and digits are Boolean and Integer wrappers, not primitives, so any of them can be
     * null after deserialisation. A caller that unboxes one, as in if (data.getNfcEnabled()), gets
     * a NullPointerException when the key was absent.
     */
    @JsonProperty("NfcEnabled")
    private Boolean nfcEnabled = false;

    /**
     * Dates are stored twice: as the raw text here and as a LocalDateTime in BirthDateParsed.
     * Nothing in the class keeps the two in step.
     */
    @JsonProperty("BirthDate")
    private String birthDate = "";

    /**
     * Each ...Verified flag is stored exactly as received. The class computes no check digit and
     * never compares a flag with its text field or its checksum.
     */
    @JsonProperty("BirthDateVerified")
    private Boolean birthDateVerified = false;

    @JsonProperty("DocumentNumber")
    private String documentNumber = "";

    @JsonProperty("DocumentNumberVerified")
    private Boolean documentNumberVerified = false;

    @JsonProperty("ExpiryDate")
    private String expiryDate = "";

    @JsonProperty("ExpiryDateVerified")
    private Boolean expiryDateVerified = false;

    @JsonProperty("GivenName")
    private String givenName = "";

    @JsonProperty("ChecksumVerified")
    private Boolean checksumVerified = false;

    /**
     * A new object defaults to 0 here, so it cannot be told apart from one whose received digit
     * really was 0. The same holds for every Integer checksum field below.
     */
    @JsonProperty("ChecksumDigit")
    private Integer checksumDigit = 0;

    @JsonProperty("LastName")
    private String lastName = "";

    @JsonProperty("Nationality")
    private String nationality = "";

    @JsonProperty("Sex")
    private String sex = "";

    /**
     * BirthNumber and its checksum and verified flag form a separate group from BirthDate. Setting
     * one group does not change the other.
     */
    @JsonProperty("BirthNumber")
    private String birthNumber = "";

    @JsonProperty("BirthNumberChecksum")
    private Integer birthNumberChecksum = 0;

    @JsonProperty("BirthNumberVerified")
    private Boolean birthNumberVerified = false;

    @JsonProperty("BirthDateChecksum")
    private Integer birthDateChecksum = 0;

    /**
     * The secondary document number has its own checksum and verified flag, kept apart from the
     * primary DocumentNumber group.
     */
    @JsonProperty("SecondaryDocumentNumber")
    private String secondaryDocumentNumber = "";

    @JsonProperty("SecondaryDocumentNumberChecksum")
    private Integer secondaryDocumentNumberChecksum = 0;

    @JsonProperty("SecondaryDocumentNumberVerified")
    private Boolean secondaryDocumentNumberVerified = false;

    @JsonProperty("SecondaryDocumentRole")
    private String secondaryDocumentRole = "";

    /**
     * The key is spelled DocumentNumChecksum, not DocumentNumberChecksum. The creator parameter,
     * getter and setter repeat that exact spelling, so any rename has to change all four places
     * together.
     */
    @JsonProperty("DocumentNumChecksum")
    private Integer documentNumChecksum = 0;

    @JsonProperty("ExpiryDateChecksum")
    private Integer expiryDateChecksum = 0;

    @JsonProperty("IssueDate")
    private String issueDate = "";

    /**
     * AdditionalData and AdditionalData2 are opaque strings. The class neither splits nor checks
     * them.
     */
    @JsonProperty("AdditionalData")
    private String additionalData = "";

    @JsonProperty("AdditionalData2")
    private String additionalData2 = "";

    @JsonProperty("Issuer")
    private String issuer = "";

    @JsonProperty("Prefix")
    private String prefix = "";

    @JsonProperty("CardType")
    private String cardType = "";

    @JsonProperty("CardSubType")
    private String cardSubType = "";

    /**
     * The pattern requires exactly three fraction digits after the seconds and accepts an optional
     * offset in the bracketed section. For example, T10:30:00.000 and T10:30:00.000+0100 both
     * parse to 10:30 local time, because the offset is read and then dropped without shifting the
     * clock. On output a LocalDateTime carries no offset, so the optional part is skipped and the
     * same value is written as T10:30:00.000.
     */
    @JsonProperty("BirthDateParsed")
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS[Z]")
    private LocalDateTime birthDateParsed = null;

    /**
     * Uses the same pattern and offset handling as BirthDateParsed. It is independent of the
     * ExpiryDate text, and setting one does not fill the other.
     */
    @JsonProperty("ExpiryDateParsed")
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS[Z]")
    private LocalDateTime expiryDateParsed = null;

    /**
     * TD1_IDC only seeds objects built through the no-argument constructor. JSON input without
     * MrzDefType passes null through the creator instead of this value.
     */
    @JsonProperty("MrzDefType")
    private DefType mrzDefType = DefType.TD1_IDC;

    /**
     * Leaves every field at its initialiser. An object built here and then filled through the
     * setters keeps the default for any field not set.
     */
    public MrzData() {
    }

    @JsonCreator()
    public MrzData(@JsonProperty("NfcEnabled") Boolean nfcEnabled, @JsonProperty("BirthDate") String birthDate, @JsonProperty("BirthDateVerified") Boolean birthDateVerified, @JsonProperty("DocumentNumber") String documentNumber, @JsonProperty("DocumentNumberVerified") Boolean documentNumberVerified, @JsonProperty("ExpiryDate") String expiryDate, @JsonProperty("ExpiryDateVerified") Boolean expiryDateVerified, @JsonProperty("GivenName") String givenName, @JsonProperty("ChecksumVerified") Boolean checksumVerified, @JsonProperty("ChecksumDigit") Integer checksumDigit, @JsonProperty("LastName") String lastName, @JsonProperty("Nationality") String nationality, @JsonProperty("Sex") String sex, @JsonProperty("BirthNumber") String birthNumber, @JsonProperty("BirthNumberChecksum") Integer birthNumberChecksum, @JsonProperty("BirthNumberVerified") Boolean birthNumberVerified, @JsonProperty("BirthDateChecksum") Integer birthDateChecksum, @JsonProperty("SecondaryDocumentNumber") String secondaryDocumentNumber, @JsonProperty("SecondaryDocumentNumberChecksum") Integer secondaryDocumentNumberChecksum, @JsonProperty("SecondaryDocumentNumberVerified") Boolean secondaryDocumentNumberVerified, @JsonProperty("SecondaryDocumentRole") String secondaryDocumentRole, @JsonProperty("DocumentNumChecksum") Integer documentNumChecksum, @JsonProperty("ExpiryDateChecksum") Integer expiryDateChecksum, @JsonProperty("IssueDate") String issueDate, @JsonProperty("AdditionalData") String additionalData, @JsonProperty("AdditionalData2") String additionalData2, @JsonProperty("Issuer") String issuer, @JsonProperty("Prefix") String prefix, @JsonProperty("CardType") String cardType, @JsonProperty("CardSubType") String cardSubType, @JsonProperty("BirthDateParsed") LocalDateTime birthDateParsed, @JsonProperty("ExpiryDateParsed") LocalDateTime expiryDateParsed, @JsonProperty("MrzDefType") DefType mrzDefType) {
        this.nfcEnabled = nfcEnabled;
        this.birthDate = birthDate;
        this.birthDateVerified = birthDateVerified;
        this.documentNumber = documentNumber;
        this.documentNumberVerified = documentNumberVerified;
        this.expiryDate = expiryDate;
        this.expiryDateVerified = expiryDateVerified;
        this.givenName = givenName;
        this.checksumVerified = checksumVerified;
        this.checksumDigit = checksumDigit;
        this.lastName = lastName;
        this.nationality = nationality;
        this.sex = sex;
        this.birthNumber = birthNumber;
        this.birthNumberChecksum = birthNumberChecksum;
        this.birthNumberVerified = birthNumberVerified;
        this.birthDateChecksum = birthDateChecksum;
        this.secondaryDocumentNumber = secondaryDocumentNumber;
        this.secondaryDocumentNumberChecksum = secondaryDocumentNumberChecksum;
        this.secondaryDocumentNumberVerified = secondaryDocumentNumberVerified;
        this.secondaryDocumentRole = secondaryDocumentRole;
        this.documentNumChecksum = documentNumChecksum;
        this.expiryDateChecksum = expiryDateChecksum;
        this.issueDate = issueDate;
        this.additionalData = additionalData;
        this.additionalData2 = additionalData2;
        this.issuer = issuer;
        this.prefix = prefix;
        this.cardType = cardType;
        this.cardSubType = cardSubType;
        this.birthDateParsed = birthDateParsed;
        this.expiryDateParsed = expiryDateParsed;
        // This is the last assignment. The object holds nothing beyond these fields, so no further
        // setup follows.
        this.mrzDefType = mrzDefType;
    }

    // Getter Methods
    @JsonGetter("NfcEnabled") 
    public Boolean getNfcEnabled() {
        // Getters return the stored reference unchanged and apply no defaults. A value absent from
        // the parsed JSON comes back as null, not as an empty string, false or 0.
        return nfcEnabled;
    }

    @JsonGetter("BirthDate") 
    public String getBirthDate() {
        return birthDate;
    }

    @JsonGetter("BirthDateVerified") 
    public Boolean getBirthDateVerified() {
        return birthDateVerified;
    }

    @JsonGetter("DocumentNumber") 
    public String getDocumentNumber() {
        return documentNumber;
    }

    @JsonGetter("DocumentNumberVerified") 
    public Boolean getDocumentNumberVerified() {
        return documentNumberVerified;
    }

    @JsonGetter("ExpiryDate") 
    public String getExpiryDate() {
        return expiryDate;
    }

    @JsonGetter("ExpiryDateVerified") 
    public Boolean getExpiryDateVerified() {
        return expiryDateVerified;
    }

    @JsonGetter("GivenName") 
    public String getGivenName() {
        return givenName;
    }

    @JsonGetter("ChecksumVerified") 
    public Boolean getChecksumVerified() {
        // This may be null as well as true or false, so test it with Boolean.TRUE.equals rather
        // than by unboxing.
        return checksumVerified;
    }

    @JsonGetter("ChecksumDigit") 
    public Integer getChecksumDigit() {
        // An Integer that may be null. Arithmetic or comparisons that unbox it need a null check
        // first.
        return checksumDigit;
    }

    @JsonGetter("LastName") 
    public String getLastName() {
        return lastName;
    }

    @JsonGetter("Nationality") 
    public String getNationality() {
        return nationality;
    }

    @JsonGetter("Sex") 
    public String getSex() {
        return sex;
    }

    @JsonGetter("BirthNumber") 
    public String getBirthNumber() {
        return birthNumber;
    }

    @JsonGetter("BirthNumberChecksum") 
    public Integer getBirthNumberChecksum() {
        return birthNumberChecksum;
    }

    @JsonGetter("BirthNumberVerified") 
    public Boolean getBirthNumberVerified() {
        return birthNumberVerified;
    }

    @JsonGetter("BirthDateChecksum") 
    public Integer getBirthDateChecksum() {
        return birthDateChecksum;
    }

    @JsonGetter("SecondaryDocumentNumber") 
    public String getSecondaryDocumentNumber() {
        return secondaryDocumentNumber;
    }

    @JsonGetter("SecondaryDocumentNumberChecksum") 
    public Integer getSecondaryDocumentNumberChecksum() {
        return secondaryDocumentNumberChecksum;
    }

    @JsonGetter("SecondaryDocumentNumberVerified") 
    public Boolean getSecondaryDocumentNumberVerified() {
        return secondaryDocumentNumberVerified;
    }

    @JsonGetter("SecondaryDocumentRole") 
    public String getSecondaryDocumentRole() {
        return secondaryDocumentRole;
    }

    @JsonGetter("DocumentNumChecksum") 
    public Integer getDocumentNumChecksum() {
        return documentNumChecksum;
    }

    @JsonGetter("ExpiryDateChecksum") 
    public Integer getExpiryDateChecksum() {
        return expiryDateChecksum;
    }

    @JsonGetter("IssueDate") 
    public String getIssueDate() {
        return issueDate;
    }

    @JsonGetter("AdditionalData") 
    public String getAdditionalData() {
        return additionalData;
    }

    @JsonGetter("AdditionalData2") 
    public String getAdditionalData2() {
        return additionalData2;
    }

    @JsonGetter("Issuer") 
    public String getIssuer() {
        return issuer;
    }

    @JsonGetter("Prefix") 
    public String getPrefix() {
        return prefix;
    }

    @JsonGetter("CardType") 
    public String getCardType() {
        return cardType;
    }

    @JsonGetter("CardSubType") 
    public String getCardSubType() {
        return cardSubType;
    }

    @JsonGetter("BirthDateParsed") 
    public LocalDateTime getBirthDateParsed() {
        // Returns null until a parsed birth date has been received or set. Check for null before
        // using it.
        return birthDateParsed;
    }

    @JsonGetter("ExpiryDateParsed") 
    public LocalDateTime getExpiryDateParsed() {
        return expiryDateParsed;
    }

    @JsonGetter("MrzDefType") 
    public DefType getMrzDefType() {
        // Returns null when the input carried no MrzDefType, even though new objects start with
        // TD1_IDC.
        return mrzDefType;
    }

    // Setter Methods
    @JsonSetter("NfcEnabled") 
    public void setNfcEnabled(Boolean nfcEnabled) {
        // Setters store the argument without checks. Passing null removes the key from the next
        // serialisation; it does not write null and does not restore the field default.
        this.nfcEnabled = nfcEnabled;
    }

    @JsonSetter("BirthDate") 
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    @JsonSetter("BirthDateVerified") 
    public void setBirthDateVerified(Boolean birthDateVerified) {
        // A verified flag set here is not checked against BirthDate or BirthDateChecksum.
        this.birthDateVerified = birthDateVerified;
    }

    @JsonSetter("DocumentNumber") 
    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    @JsonSetter("DocumentNumberVerified") 
    public void setDocumentNumberVerified(Boolean documentNumberVerified) {
        this.documentNumberVerified = documentNumberVerified;
    }

    @JsonSetter("ExpiryDate") 
    public void setExpiryDate(String expiryDate) {
        // Changing the expiry text leaves ExpiryDateParsed and the expiry checksum fields as they
        // were.
        this.expiryDate = expiryDate;
    }

    @JsonSetter("ExpiryDateVerified") 
    public void setExpiryDateVerified(Boolean expiryDateVerified) {
        this.expiryDateVerified = expiryDateVerified;
    }

    @JsonSetter("GivenName") 
    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    @JsonSetter("ChecksumVerified") 
    public void setChecksumVerified(Boolean checksumVerified) {
        this.checksumVerified = checksumVerified;
    }

    @JsonSetter("ChecksumDigit") 
    public void setChecksumDigit(Integer checksumDigit) {
        this.checksumDigit = checksumDigit;
    }

    @JsonSetter("LastName") 
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonSetter("Nationality") 
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    @JsonSetter("Sex") 
    public void setSex(String sex) {
        this.sex = sex;
    }

    @JsonSetter("BirthNumber") 
    public void setBirthNumber(String birthNumber) {
        this.birthNumber = birthNumber;
    }

    @JsonSetter("BirthNumberChecksum") 
    public void setBirthNumberChecksum(Integer birthNumberChecksum) {
        this.birthNumberChecksum = birthNumberChecksum;
    }

    @JsonSetter("BirthNumberVerified") 
    public void setBirthNumberVerified(Boolean birthNumberVerified) {
        this.birthNumberVerified = birthNumberVerified;
    }

    @JsonSetter("BirthDateChecksum") 
    public void setBirthDateChecksum(Integer birthDateChecksum) {
        this.birthDateChecksum = birthDateChecksum;
    }

    @JsonSetter("SecondaryDocumentNumber") 
    public void setSecondaryDocumentNumber(String secondaryDocumentNumber) {
        this.secondaryDocumentNumber = secondaryDocumentNumber;
    }

    @JsonSetter("SecondaryDocumentNumberChecksum") 
    public void setSecondaryDocumentNumberChecksum(Integer secondaryDocumentNumberChecksum) {
        this.secondaryDocumentNumberChecksum = secondaryDocumentNumberChecksum;
    }

    @JsonSetter("SecondaryDocumentNumberVerified") 
    public void setSecondaryDocumentNumberVerified(Boolean secondaryDocumentNumberVerified) {
        this.secondaryDocumentNumberVerified = secondaryDocumentNumberVerified;
    }

    @JsonSetter("SecondaryDocumentRole") 
    public void setSecondaryDocumentRole(String secondaryDocumentRole) {
        this.secondaryDocumentRole = secondaryDocumentRole;
    }

    @JsonSetter("DocumentNumChecksum") 
    public void setDocumentNumChecksum(Integer documentNumChecksum) {
        // This setter writes the DocumentNumChecksum key. The spelling differs from the
        // DocumentNumber field.
        this.documentNumChecksum = documentNumChecksum;
    }

    @JsonSetter("ExpiryDateChecksum") 
    public void setExpiryDateChecksum(Integer expiryDateChecksum) {
        this.expiryDateChecksum = expiryDateChecksum;
    }

    @JsonSetter("IssueDate") 
    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    @JsonSetter("AdditionalData") 
    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    @JsonSetter("AdditionalData2") 
    public void setAdditionalData2(String additionalData2) {
        this.additionalData2 = additionalData2;
    }

    @JsonSetter("Issuer") 
    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    @JsonSetter("Prefix") 
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @JsonSetter("CardType") 
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @JsonSetter("CardSubType") 
    public void setCardSubType(String cardSubType) {
        this.cardSubType = cardSubType;
    }

    @JsonSetter("BirthDateParsed") 
    public void setBirthDateParsed(LocalDateTime birthDateParsed) {
        // Changes only the parsed value. The raw BirthDate string keeps its old text.
        this.birthDateParsed = birthDateParsed;
    }

    @JsonSetter("ExpiryDateParsed") 
    public void setExpiryDateParsed(LocalDateTime expiryDateParsed) {
        this.expiryDateParsed = expiryDateParsed;
    }

    @JsonSetter("MrzDefType") 
    public void setMrzDefType(DefType mrzDefType) {
        // Null here drops MrzDefType from the output. TD1_IDC is not put back.
        this.mrzDefType = mrzDefType;
    }
}
