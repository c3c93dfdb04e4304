/*
 * Holds a list of validator results together with a barcode string, read from or written to JSON
 * under the ValidatorResults and Barcode keys.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ValidatorBackendData {
    /**
     * Starts null, so an instance made with the no-arg constructor returns null from the getter
     * and leaves ValidatorResults out when serialized.
     */
    @JsonProperty("ValidatorResults")
    private List<ValidatorResultInfo> validatorResults = null;
    @JsonProperty("Barcode")
    private String barcode;

    public ValidatorBackendData() {
        this.barcode = "";
    }

    /**
     * Jackson uses this constructor, and missing keys become null. The given list is kept by
     * reference, so later changes to it show through the getter.
     */
    @JsonCreator
    public ValidatorBackendData(@JsonProperty("ValidatorResults") List<ValidatorResultInfo> validatorResults, @JsonProperty("Barcode") String barcode) {
        this.validatorResults = validatorResults;
        this.barcode = barcode;
    }

    @JsonGetter("ValidatorResults")
    public List<ValidatorResultInfo> getValidatorResults() {
        return validatorResults;
    }

    @JsonSetter("ValidatorResults")
    public void setValidatorResults(List<ValidatorResultInfo> validatorResults) {
        this.validatorResults = validatorResults;
    }

    @JsonGetter("Barcode")
    public String getBarcode() {
        return barcode;
    }

    @JsonSetter("Barcode")
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
