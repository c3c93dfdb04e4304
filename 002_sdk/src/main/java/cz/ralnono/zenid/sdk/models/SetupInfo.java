package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.DocumentCodes;
import cz.ralnono.zenid.sdk.enums.SdkVerifierType;

import java.util.List;
import java.util.Map;

/**
 * Information needed to setup SDK input interface/wizard.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SetupInfo extends ApiResponse {

    /**
     * Every field here starts null rather than empty, so callers must check for null before use.
     * NON_NULL inclusion also omits unset fields from the JSON.
     */
    @JsonProperty("CustomerCustomizations")
    private CustomerCustomizations customerCustomizations = null;

    @JsonProperty("Profiles")
    private List<String> profiles = null;

    @JsonProperty("AllowedDocumentCodes")
    private List<DocumentCodes> allowedDocumentCodes = null;

    @JsonProperty("AllowedSdkVerifiers")
    private List<SdkVerifierType> allowedSdkVerifiers = null;

    /**
     * Maps a string key to a list of wizard steps kept in list order. The map, and any list inside
     * it, may be null.
     */
    @JsonProperty("RequiredSteps")
    private Map<String, List<SdkWizardStep>> requiredSteps = null;

    public SetupInfo() {
    }

    /**
     * Jackson creator covering only these five properties, so properties inherited from
     * ApiResponse are not constructor parameters. Any of the five missing from the JSON arrives as
     * null.
     */
    @JsonCreator
    public SetupInfo(@JsonProperty(value = "CustomerCustomizations") final CustomerCustomizations customerCustomizations,
                     @JsonProperty(value = "Profiles") final List<String> profiles,
                     @JsonProperty(value = "AllowedDocumentCodes") final List<DocumentCodes> allowedDocumentCodes,
                     @JsonProperty(value = "AllowedSdkVerifiers") final List<SdkVerifierType> allowedSdkVerifiers,
                     @JsonProperty(value = "RequiredSteps") final Map<String, List<SdkWizardStep>> requiredSteps) {

        this.customerCustomizations = customerCustomizations;
        this.profiles = profiles;
        this.allowedDocumentCodes = allowedDocumentCodes;
        this.allowedSdkVerifiers = allowedSdkVerifiers;
        this.requiredSteps = requiredSteps;
    }

    /**
     * Gets CustomerCustomizations
     *
     * @return Current value of CustomerCustomizations
     */
    @JsonGetter("CustomerCustomizations")
    public CustomerCustomizations getCustomerCustomizations() {
        return customerCustomizations;
    }

    /**
     * Sets CustomerCustomizations value for CustomerCustomizations
     *
     * @param customerCustomizations New value for CustomerCustomizations
     */
    @JsonSetter("CustomerCustomizations")
    public void setCustomerCustomizations(CustomerCustomizations customerCustomizations) {
        this.customerCustomizations = customerCustomizations;
    }

    /**
     * Gets Profiles
     *
     * @return Current value of Profiles
     */
    @JsonGetter("Profiles")
    public List<String> getProfiles() {
        // Getters return the stored collections themselves, not copies, so modifying a returned
        // list changes this object.
        return profiles;
    }

    /**
     * Sets List{string} value for Profiles
     *
     * @param profiles New value for Profiles
     */
    @JsonSetter("Profiles")
    public void setProfiles(List<String> profiles) {
        // Setters keep the caller's reference, so later changes to that collection show through
        // this object.
        this.profiles = profiles;
    }

    /**
     * Gets AllowedDocumentCodes
     *
     * @return Current value of AllowedDocumentCodes
     */
    @JsonGetter("AllowedDocumentCodes")
    public List<DocumentCodes> getAllowedDocumentCodes() {
        return allowedDocumentCodes;
    }

    /**
     * Sets List{DocumentCodes} value for AllowedDocumentCodes
     *
     * @param allowedDocumentCodes New value for AllowedDocumentCodes
     */
    @JsonSetter("AllowedDocumentCodes")
    public void setAllowedDocumentCodes(List<DocumentCodes> allowedDocumentCodes) {
        this.allowedDocumentCodes = allowedDocumentCodes;
    }

    /**
     * Gets AllowedSdkVerifiers
     *
     * @return Current value of AllowedSdkVerifiers
     */
    @JsonGetter("AllowedSdkVerifiers")
    public List<SdkVerifierType> getAllowedSdkVerifiers() {
        return allowedSdkVerifiers;
    }

    /**
     * Sets List{SdkVerifierType} value for AllowedSdkVerifiers
     *
     * @param allowedSdkVerifiers New value for AllowedSdkVerifiers
     */
    @JsonSetter("AllowedSdkVerifiers")
    public void setAllowedSdkVerifiers(List<SdkVerifierType> allowedSdkVerifiers) {
        this.allowedSdkVerifiers = allowedSdkVerifiers;
    }

    /**
     * Gets RequiredSteps
     *
     * @return Current value of RequiredSteps
     */
    @JsonGetter("RequiredSteps")
    public Map<String, List<SdkWizardStep>> getRequiredSteps() {
        return requiredSteps;
    }

    /**
     * Sets Map{string, List{SdkWizardStep}} value for RequiredSteps
     *
     * @param requiredSteps New value for RequiredSteps
     */
    @JsonSetter("RequiredSteps")
    public void setRequiredSteps(Map<String, List<SdkWizardStep>> requiredSteps) {
        this.requiredSteps = requiredSteps;
    }

}
