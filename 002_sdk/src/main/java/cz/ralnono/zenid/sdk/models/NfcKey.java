package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Wrapper Class for security parameters used to access secured NFC document.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NfcKey {

    /**
     * The three fields start non-null, so an instance built with the no-arg constructor still
     * writes all three keys despite NON_NULL inclusion.
     */
    @JsonProperty("BirthDate")
    private String birthDate = "";

    @JsonProperty("DocumentNumber")
    private String documentNumber = "";

    @JsonProperty("ExpiryDate")
    private String expiryDate = "";

    public NfcKey() {
    }

    /**
     * Used by Jackson for deserialization. Any of the three keys missing from the JSON leaves that
     * field null rather than at its default, and the key is then omitted when the object is
     * written back.
     */
    @JsonCreator
    public NfcKey(@JsonProperty(value = "BirthDate") final String birthDate,
                  @JsonProperty(value = "DocumentNumber") final String documentNumber,
                  @JsonProperty(value = "ExpiryDate") final String expiryDate) {

        // No format check is done here; the strings are stored exactly as given.
        this.birthDate = birthDate;
        this.documentNumber = documentNumber;
        this.expiryDate = expiryDate;
    }

    /**
     * Gets BirthDate
     *
     * @return Current value of BirthDate
     */
    @JsonGetter("BirthDate")
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Sets string value for BirthDate
     *
     * @param birthDate New value for BirthDate
     */
    @JsonSetter("BirthDate")
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Gets DocumentNumber
     *
     * @return Current value of DocumentNumber
     */
    @JsonGetter("DocumentNumber")
    public String getDocumentNumber() {
        return documentNumber;
    }

    /**
     * Sets string value for DocumentNumber
     *
     * @param documentNumber New value for DocumentNumber
     */
    @JsonSetter("DocumentNumber")
    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    /**
     * Gets ExpiryDate
     *
     * @return Current value of ExpiryDate
     */
    @JsonGetter("ExpiryDate")
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Sets string value for ExpiryDate
     *
     * @param expiryDate New value for ExpiryDate
     */
    @JsonSetter("ExpiryDate")
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

}
