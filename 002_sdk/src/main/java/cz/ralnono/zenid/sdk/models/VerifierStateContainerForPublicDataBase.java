/*
 * Holds the verifier's public state: the overall VerifierState, the kind of input the verifier
 * asks for next, and feedback, each mapped to JSON by Jackson. NfcService starts an NFC read only
 * when GiveMeWhat equals SdkResponseType.Nfc. It returns upload data only when State is Success or
 * Failed. It casts instances to DocumentVerifierStateContainerForPublicData to reach the
 * NFC-specific fields.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.CommonVerifierFeedback;
import cz.ralnono.zenid.sdk.enums.SdkResponseType;
import cz.ralnono.zenid.sdk.enums.VerifierState;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class VerifierStateContainerForPublicDataBase {
    @JsonProperty("State")
    private VerifierState state;
    @JsonProperty("GiveMeWhat")
    private SdkResponseType giveMeWhat;
    @JsonProperty("Feedback")
    private CommonVerifierFeedback feedback;

    /**
     * Leaves all three fields null, so with the non-null rule such an instance serializes to an
     * empty object.
     */
    public VerifierStateContainerForPublicDataBase() {
    }

    /**
     * Jackson's creator. A key missing from the JSON yields a null field.
     */
    @JsonCreator
    public VerifierStateContainerForPublicDataBase(@JsonProperty("State") VerifierState state,
                                                   @JsonProperty("GiveMeWhat") SdkResponseType giveMeWhat,
                                                   @JsonProperty("Feedback") CommonVerifierFeedback feedback) {
        this.state = state;
        this.giveMeWhat = giveMeWhat;
        this.feedback = feedback;
    }

    @JsonGetter("State")
    public VerifierState getState() {
        return state;
    }

    @JsonSetter("State")
    public void setState(VerifierState state) {
        this.state = state;
    }

    @JsonGetter("GiveMeWhat")
    public SdkResponseType getGiveMeWhat() {
        return giveMeWhat;
    }

    @JsonSetter("GiveMeWhat")
    public void setGiveMeWhat(SdkResponseType giveMeWhat) {
        this.giveMeWhat = giveMeWhat;
    }

    @JsonGetter("Feedback")
    public CommonVerifierFeedback getFeedback() {
        return feedback;
    }

    @JsonSetter("Feedback")
    public void setFeedback(CommonVerifierFeedback feedback) {
        this.feedback = feedback;
    }
}
