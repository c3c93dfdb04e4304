/*
 * Describes the outcome of one validator: its type, a description, a score with upper and lower
 * thresholds, and a pass flag, all mapped to JSON keys by Jackson. ValidatorBackendData holds a
 * list of these. Every field is boxed, so each may be null, and null fields are skipped on output.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.FrontendValidatorType;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ValidatorResultInfo {
    @JsonProperty("ValidatorType")
    private FrontendValidatorType validatorType;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("Score")
    private Integer score;
    @JsonProperty("ThresholdMax")
    private Integer thresholdMax;
    @JsonProperty("ThresholdMin")
    private Integer thresholdMin;
    @JsonProperty("PassedValidation")
    private Boolean passedValidation;

    /**
     * Only the validator type starts null. A default instance therefore writes every key except
     * ValidatorType: an empty description, zero score and thresholds, and PassedValidation false.
     */
    public ValidatorResultInfo() {
        this.validatorType = null;
        this.description = "";
        this.score = 0;
        this.thresholdMax = 0;
        this.thresholdMin = 0;
        this.passedValidation = false;
    }

    /**
     * Jackson deserializes through this constructor, so any key missing from the JSON leaves that
     * field null rather than taking the defaults above. For example, an object containing only
     * Score 5 yields a null PassedValidation.
     */
    @JsonCreator
    public ValidatorResultInfo(@JsonProperty("ValidatorType") FrontendValidatorType validatorType,
                               @JsonProperty("Description") String description,
                               @JsonProperty("Score") Integer score,
                               @JsonProperty("ThresholdMax") Integer thresholdMax,
                               @JsonProperty("ThresholdMin") Integer thresholdMin,
                               @JsonProperty("PassedValidation") Boolean passedValidation) {
        this.validatorType = validatorType;
        this.description = description;
        this.score = score;
        this.thresholdMax = thresholdMax;
        this.thresholdMin = thresholdMin;
        this.passedValidation = passedValidation;
    }

    @JsonGetter("ValidatorType")
    public FrontendValidatorType getValidatorType() {
        return validatorType;
    }

    @JsonSetter("ValidatorType")
    public void setValidatorType(FrontendValidatorType validatorType) {
        this.validatorType = validatorType;
    }

    @JsonGetter("Description")
    public String getDescription() {
        return description;
    }

    @JsonSetter("Description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the boxed value. Unboxing it to int throws NullPointerException when the JSON had no
     * Score.
     */
    @JsonGetter("Score")
    public Integer getScore() {
        return score;
    }

    @JsonSetter("Score")
    public void setScore(Integer score) {
        this.score = score;
    }

    @JsonGetter("ThresholdMax")
    public Integer getThresholdMax() {
        return thresholdMax;
    }

    @JsonSetter("ThresholdMax")
    public void setThresholdMax(Integer thresholdMax) {
        this.thresholdMax = thresholdMax;
    }

    @JsonGetter("ThresholdMin")
    public Integer getThresholdMin() {
        return thresholdMin;
    }

    @JsonSetter("ThresholdMin")
    public void setThresholdMin(Integer thresholdMin) {
        this.thresholdMin = thresholdMin;
    }

    /**
     * Can return null as well as false, so callers that test it as a boolean must handle the null
     * case first.
     */
    @JsonGetter("PassedValidation")
    public Boolean getPassedValidation() {
        return passedValidation;
    }

    @JsonSetter("PassedValidation")
    public void setPassedValidation(Boolean passedValidation) {
        this.passedValidation = passedValidation;
    }
}
