package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Wrapper class for internal state of
 * the verifier meant for the SDK client.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SelfieStateContainerForPublicData extends VerifierStateContainerForPublicDataBase {

    /**
     * Only StepParameters is declared here. With NON_NULL inclusion, a null value leaves the key
     * out.
     */
    @JsonProperty("StepParameters")
    private StepParameters stepParameters = null;

    public SelfieStateContainerForPublicData() {
    }

    /**
     * Jackson creator taking only StepParameters; anything the superclass declares is not passed
     * through this constructor.
     */
    @JsonCreator
    public SelfieStateContainerForPublicData(@JsonProperty(value = "StepParameters") final StepParameters stepParameters) {

        this.stepParameters = stepParameters;
    }

    /**
     * Gets StepParameters
     *
     * @return Current value of StepParameters
     */
    @JsonGetter("StepParameters")
    public StepParameters getStepParameters() {
        return stepParameters;
    }

    /**
     * Sets StepParameters value for StepParameters
     *
     * @param stepParameters New value for StepParameters
     */
    @JsonSetter("StepParameters")
    public void setStepParameters(StepParameters stepParameters) {
        this.stepParameters = stepParameters;
    }

}
