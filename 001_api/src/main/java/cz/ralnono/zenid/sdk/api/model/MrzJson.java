/*
 * Holds the fields decoded from an Mrz as Gson maps them from JSON: names, nationality, sex,
 * document number, dates, issuer and type, along with verification flags and checksum values. Each
 * value is a String or a boxed type, so any key absent from the JSON stays null. An object is
 * filled by Gson or by the 25-argument constructor. Its fields are final and the class has no
 * setters, so an object does not change afterwards. MinedMrzJson wraps one instance.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MrzJson implements Serializable {

    /**
     * Type and Subtype stay raw strings. No enum mapping happens here, so unknown values pass
     * through unchanged.
     */
    @SerializedName("Type") private final String type;
    @SerializedName("Subtype") private final String subtype;
    /**
     * BirthDate keeps the text as it arrived. BirthDateParsed is a separate key, and this class
     * does no conversion between the two.
     */
    @SerializedName("BirthDate") private final String birthDate;
    /**
     * The Verified flags are Boolean, not boolean, so each has three states: true, false, or null
     * when the key is missing.
     */
    @SerializedName("BirthDateVerified") private final Boolean birthDateVerified;
    @SerializedName("DocumentNumber") private final String documentNumber;
    @SerializedName("DocumentNumberVerified") private final Boolean documentNumberVerified;
    @SerializedName("ExpiryDate") private final String expiryDate;
    @SerializedName("ExpiryDateVerified") private final Boolean expiryDateVerified;
    @SerializedName("GivenName") private final String givenName;
    /**
     * ChecksumVerified and ChecksumDigit are stored independently, and nothing here checks that
     * they agree.
     */
    @SerializedName("ChecksumVerified") private final Boolean checksumVerified;
    @SerializedName("ChecksumDigit") private final Integer checksumDigit;
    @SerializedName("LastName") private final String lastName;
    @SerializedName("Nationality") private final String nationality;
    @SerializedName("Sex") private final String sex;

    /**
     * A payload without these keys leaves the fields null, because Gson does not reject missing
     * keys.
     */
    @SerializedName("BirthNumber") private final String birthNumber;
    @SerializedName("BirthNumberChecksum") private final Integer birthNumberChecksum;
    @SerializedName("BirthNumberVerified") private final Boolean birthNumberVerified;
    /**
     * The key is spelled "BirthdateChecksum" with a lower-case d, unlike "BirthDate". Gson matches
     * keys case-sensitively, so this annotation string must stay exactly as written.
     */
    @SerializedName("BirthdateChecksum") private final Integer birthdateChecksum;
    /**
     * DocumentNumChecksum uses a shortened key. The Java field can be renamed freely, but changing
     * the annotation value breaks parsing.
     */
    @SerializedName("DocumentNumChecksum") private final Integer documentNumChecksum;
    @SerializedName("ExpiryChecksum") private final Integer expiryChecksum;
    @SerializedName("IssueDate") private final String issueDate;
    @SerializedName("Issuer") private final String issuer;
    /**
     * The parsed dates are Strings too, so no date format is enforced when they are read.
     */
    @SerializedName("BirthDateParsed") private final String birthDateParsed;
    @SerializedName("ExpiryDateParsed") private final String expiryDateParsed;
    @SerializedName("MrzDefType") private final String mrzDefType;

    /**
     * All 25 parameters are positional, and many neighbours share a type (String, Boolean,
     * Integer), so swapping two arguments still compiles. Each argument is copied straight into
     * the field of the same name.
     */
    public MrzJson(String type, String subtype, String birthDate, Boolean birthDateVerified, String documentNumber, Boolean documentNumberVerified, String expiryDate, Boolean expiryDateVerified, String givenName, Boolean checksumVerified, Integer checksumDigit, String lastName, String nationality, String sex, String birthNumber, Integer birthNumberChecksum, Boolean birthNumberVerified, Integer birthdateChecksum, Integer documentNumChecksum, Integer expiryChecksum, String issueDate, String issuer, String birthDateParsed, String expiryDateParsed, String mrzDefType) {
        this.type = type;
        this.subtype = subtype;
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
        this.birthdateChecksum = birthdateChecksum;
        this.documentNumChecksum = documentNumChecksum;
        this.expiryChecksum = expiryChecksum;
        this.issueDate = issueDate;
        this.issuer = issuer;
        this.birthDateParsed = birthDateParsed;
        this.expiryDateParsed = expiryDateParsed;
        this.mrzDefType = mrzDefType;
    }

    /**
     * Each getter returns its field as stored, including null.
     */
    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public Boolean getBirthDateVerified() {
        return birthDateVerified;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public Boolean getDocumentNumberVerified() {
        return documentNumberVerified;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Boolean getExpiryDateVerified() {
        return expiryDateVerified;
    }

    public String getGivenName() {
        return givenName;
    }

    public Boolean getChecksumVerified() {
        return checksumVerified;
    }

    public Integer getChecksumDigit() {
        return checksumDigit;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthNumber() {
        return birthNumber;
    }

    public Integer getBirthNumberChecksum() {
        return birthNumberChecksum;
    }

    public Boolean getBirthNumberVerified() {
        return birthNumberVerified;
    }

    public Integer getBirthdateChecksum() {
        return birthdateChecksum;
    }

    public Integer getDocumentNumChecksum() {
        return documentNumChecksum;
    }

    public Integer getExpiryChecksum() {
        return expiryChecksum;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getBirthDateParsed() {
        return birthDateParsed;
    }

    public String getExpiryDateParsed() {
        return expiryDateParsed;
    }

    public String getMrzDefType() {
        return mrzDefType;
    }
}
