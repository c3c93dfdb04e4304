/*
 * Document data read from JSON. Each mined value, such as names, address, dates, numbers, sex,
 * photo and Mrz, has its own Mined*Json type. DocumentCode, DocumentCountry, DocumentRole and
 * PageCode are plain strings. isId, isDrivingLicense and isPassport compare documentRole to enum
 * names, and getDocumentNumber uses them to pick one of three number fields. isFrontSide and
 * isBackSide compare pageCode. Instances appear as MinedData in AbstractResponseJson and as
 * DocumentsData entries in InvestigationResponseJson.
 */
package cz.ralnono.zenid.sdk.api.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import cz.ralnono.zenid.sdk.enums.DocumentRole;
import cz.ralnono.zenid.sdk.enums.PageCodes;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MinedDataJson implements Serializable {
    @SerializedName("FirstName")
    private final MinedTextJson firstName;
    @SerializedName("LastName")
    private final MinedTextJson lastName;
    @SerializedName("Address")
    private final MinedAddressJson address;
    @SerializedName("BirthAddress")
    private final MinedTextJson birthAddress;
    @SerializedName("BirthNumber")
    private final MinedRcJson birthNumber;
    @SerializedName("BirthDate")
    private final MinedDateJson birthDate;
    @SerializedName("ExpiryDate")
    private final MinedDateJson expiryDate;
    @SerializedName("IssueDate")
    private final MinedDateJson issueDate;
    /**
     * The JSON keys IdcardNumber and DrivinglicenseNumber are cased differently from the Java
     * names. Gson matches the annotation string exactly, so it must equal the key sent.
     */
    @SerializedName("IdcardNumber")
    private final MinedTextJson idCardNumber;
    @SerializedName("DrivinglicenseNumber")
    private final MinedTextJson drivingLicenseNumber;
    @SerializedName("PassportNumber")
    private final MinedTextJson passportNumber;
    @SerializedName("Sex")
    private final MinedSexJson sex;
    @SerializedName("Nationality")
    private final MinedTextJson nationality;
    @SerializedName("Authority")
    private final MinedTextJson authority;
    @SerializedName("MaritalStatus")
    private final MinedMaritalStatusJson maritalStatus;
    @SerializedName("Photo")
    private final MinedPhotoJson photo;
    @SerializedName("Mrz")
    private final MinedMrzJson mrz;
    @SerializedName("DocumentCode")
    private final String documentCode;
    @SerializedName("DocumentCountry")
    private final String documentCountry;
    @SerializedName("DocumentRole")
    private final String documentRole;
    @SerializedName("PageCode")
    private final String pageCode;

    /**
     * The twenty-one parameters follow field order. Several adjacent ones share a type, such as
     * the three MinedDateJson dates and the four trailing Strings. Swapping them still compiles
     * but stores values under the wrong keys.
     */
    public MinedDataJson(MinedTextJson firstName,
                         MinedTextJson lastName,
                         MinedAddressJson address,
                         MinedTextJson birthAddress,
                         MinedRcJson birthNumber,
                         MinedDateJson birthDate,
                         MinedDateJson expiryDate,
                         MinedDateJson issueDate,
                         MinedTextJson idCardNumber,
                         MinedTextJson drivingLicenseNumber,
                         MinedTextJson passportNumber,
                         MinedSexJson sex,
                         MinedTextJson nationality,
                         MinedTextJson authority,
                         MinedMaritalStatusJson maritalStatus,
                         MinedPhotoJson photo,
                         MinedMrzJson mrz,
                         String documentCode,
                         String documentCountry,
                         String documentRole,
                         String pageCode) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.birthAddress = birthAddress;
        this.birthNumber = birthNumber;
        this.birthDate = birthDate;
        this.expiryDate = expiryDate;
        this.issueDate = issueDate;
        this.idCardNumber = idCardNumber;
        this.drivingLicenseNumber = drivingLicenseNumber;
        this.passportNumber = passportNumber;
        this.sex = sex;
        this.nationality = nationality;
        this.authority = authority;
        this.maritalStatus = maritalStatus;
        this.photo = photo;
        this.mrz = mrz;
        this.documentCode = documentCode;
        this.documentCountry = documentCountry;
        this.documentRole = documentRole;
        this.pageCode = pageCode;
    }

    @Nullable
    public MinedTextJson getFirstName() {
        return firstName;
    }

    @Nullable
    public MinedTextJson getLastName() {
        return lastName;
    }

    @Nullable
    public MinedAddressJson getAddress() {
        return address;
    }

    @Nullable
    public MinedTextJson getBirthAddress() {
        return birthAddress;
    }

    @Nullable
    public MinedRcJson getBirthNumber() {
        return birthNumber;
    }

    @Nullable
    public MinedDateJson getBirthDate() {
        return birthDate;
    }

    @Nullable
    public MinedDateJson getExpiryDate() {
        return expiryDate;
    }

    @Nullable
    public MinedDateJson getIssueDate() {
        return issueDate;
    }

    @Nullable
    public MinedTextJson getIdCardNumber() {
        return idCardNumber;
    }

    @Nullable
    public MinedTextJson getDrivingLicenseNumber() {
        return drivingLicenseNumber;
    }

    @Nullable
    public MinedTextJson getPassportNumber() {
        return passportNumber;
    }

    @Nullable
    public MinedSexJson getSex() {
        return sex;
    }

    @Nullable
    public MinedTextJson getNationality() {
        return nationality;
    }

    @Nullable
    public MinedTextJson getAuthority() {
        return authority;
    }

    @Nullable
    public MinedMaritalStatusJson getMaritalStatus() {
        return maritalStatus;
    }

    @Nullable
    public MinedPhotoJson getPhoto() {
        return photo;
    }

    @Nullable
    public MinedMrzJson getMrz() {
        return mrz;
    }

    @Nullable
    public String getDocumentCode() {
        return documentCode;
    }

    @Nullable
    public String getPageCode() {
        return pageCode;
    }

    public String getDocumentRole() {
        return documentRole;
    }

    /**
     * Tries the Idc, Drv and Pas checks in that order, and the first match wins. Example:
     * documentCode "X" with documentRole "drv" fails isId, passes isDrivingLicense through
     * equalsIgnoreCase, and returns drivingLicenseNumber. When documentCode is null, all three
     * checks fail, so the result is null even if a number field holds a value.
     */
    public MinedTextJson getDocumentNumber() {
        if (isId()) {
            return idCardNumber;
        } else if (isDrivingLicense()) {
            return drivingLicenseNumber;
        } else if (isPassport()) {
            return passportNumber;
        } else {
            return null;
        }
    }

    /**
     * True only when documentCode is non-null and documentRole equals DocumentRole.Idc.name()
     * ignoring case. The value of documentCode is not examined. A null documentRole gives false,
     * because equalsIgnoreCase(null) returns false. isDrivingLicense and isPassport follow the
     * same pattern.
     */
    public boolean isId() {
        return (documentCode != null) && (DocumentRole.Idc.name().equalsIgnoreCase(this.documentRole));
    }

    public boolean isDrivingLicense() {
        return (documentCode != null) && (DocumentRole.Drv.name().equalsIgnoreCase(this.documentRole));
    }

    public boolean isPassport() {
        return (documentCode != null) && (DocumentRole.Pas.name().equalsIgnoreCase(this.documentRole));
    }

    /**
     * Compares pageCode with PageCodes.F.name() ignoring case. Unlike the role checks, it does not
     * require documentCode. A null or unmatched pageCode leaves both isFrontSide and isBackSide
     * false.
     */
    public boolean isFrontSide() {
        return PageCodes.F.name().equalsIgnoreCase(this.pageCode);
    }

    public boolean isBackSide() {
        return PageCodes.B.name().equalsIgnoreCase(this.pageCode);
    }
}
