package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Face liveness verifier's state container for public data.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FaceLivenessStateContainerForPublicData extends VerifierStateContainerForPublicDataBase {

    /**
     * The JSON name "StepParameters" appears on the field, the creator parameter, the getter and
     * the setter. All four must change together so that reading and writing keep one property
     * name.
     */
    @JsonProperty("StepParameters")
    private StepParameters stepParameters = null;

    /**
     * Face liveness verifier's state container for public data.
     */
    public FaceLivenessStateContainerForPublicData() {}

    /**
     * Face liveness verifier's state container for public data.
     * @param stepParameters Animation step.
     */
    @JsonCreator
    public FaceLivenessStateContainerForPublicData(
            @JsonProperty("StepParameters") StepParameters stepParameters
    ) {
        // Null is stored as given. NON_NULL then leaves StepParameters out of the serialized JSON.
        this.stepParameters = stepParameters;
    }

    /**
     * Animation step.
     */
    @JsonGetter("StepParameters")
    public StepParameters getStepParameters() {
        return stepParameters;
    }

    /**
     * Animation step.
     */
    @JsonSetter("StepParameters")
    public void setStepParameters(StepParameters val) {
        stepParameters = val;
    }
}
