package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.SdkVerifierType;

/**
 * Definition of an onboarding-wizard step: the verifier type
 * and the input it accepts.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SdkWizardStep {

    /**
     * FaceLiveness is the default only for the no-arg constructor; a step deserialized without
     * VerifierType gets null.
     */
    @JsonProperty("VerifierType")
    private SdkVerifierType verifierType = SdkVerifierType.FaceLiveness;

    /**
     * Null when absent, and with NON_NULL inclusion the key is then not written.
     */
    @JsonProperty("AcceptableInput")
    private AcceptableInput acceptableInput = null;

    public SdkWizardStep() {
    }

    /**
     * Jackson creator. Both properties are optional in the JSON, and missing ones arrive as null.
     */
    @JsonCreator
    public SdkWizardStep(@JsonProperty(value = "VerifierType") final SdkVerifierType verifierType,
                         @JsonProperty(value = "AcceptableInput") final AcceptableInput acceptableInput) {

        this.verifierType = verifierType;
        this.acceptableInput = acceptableInput;
    }

    /**
     * Gets VerifierType
     *
     * @return Current value of VerifierType
     */
    @JsonGetter("VerifierType")
    public SdkVerifierType getVerifierType() {
        return verifierType;
    }

    /**
     * Sets SdkVerifierType value for VerifierType
     *
     * @param verifierType New value for VerifierType
     */
    @JsonSetter("VerifierType")
    public void setVerifierType(SdkVerifierType verifierType) {
        this.verifierType = verifierType;
    }

    /**
     * Gets AcceptableInput
     *
     * @return Current value of AcceptableInput
     */
    @JsonGetter("AcceptableInput")
    public AcceptableInput getAcceptableInput() {
        return acceptableInput;
    }

    /**
     * Sets AcceptableInput value for AcceptableInput
     *
     * @param acceptableInput New value for AcceptableInput
     */
    @JsonSetter("AcceptableInput")
    public void setAcceptableInput(AcceptableInput acceptableInput) {
        this.acceptableInput = acceptableInput;
    }

}
