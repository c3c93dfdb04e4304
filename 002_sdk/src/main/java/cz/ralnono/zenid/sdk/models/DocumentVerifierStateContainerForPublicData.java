/*
 * Extends GeneralDocumentStateContainerForPublicData with state for document reading and NFC. That
 * state is a tolerance time value, an NFC key, the allowed number of reading attempts, whether NFC
 * may be skipped, frontend validator results and an NFC preview image. Jackson constructs the
 * object through the six-argument creator and writes it through the getters, leaving null values
 * out.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DocumentVerifierStateContainerForPublicData extends GeneralDocumentStateContainerForPublicData {

    /**
     * Starts at 0, and this class neither bounds nor decrements it.
     */
    @JsonProperty(value = "SecondsToMaxTolerance")
    private Float secondsToMaxTolerance = 0.F;

    /**
     * Null until set, so the NfcKey key is absent from JSON output by default.
     */
    @JsonProperty(value = "NfcKey")
    private NfcKey nfcKey = null;

    /**
     * Amount of times to attempt reading the document.
     */
    @JsonProperty(value = "NumberOfReadingAttempts")
    private Integer numberOfReadingAttempts = 1;

    /**
     * Allows skipping of the NFC procedure
     */
    @JsonProperty(value = "SkipNfcAllowed")
    private Boolean skipNfcAllowed = false;

    /**
     * Null by default; once set, the nested results are serialized under ValidatorsData.
     */
    @JsonProperty(value = "ValidatorsData")
    private FrontendValidationResults validatorsData = null;

    /**
     * Preview image of NFC action.
     */
    @JsonProperty(value = "NfcPreviewImage")
    private byte[] nfcPreviewImage = null;

    /**
     * Keeps the defaults: one reading attempt, NFC skipping disallowed, tolerance 0, and no key,
     * validator data or preview image.
     */
    public DocumentVerifierStateContainerForPublicData() {
    }

    /**
     * Keys missing from the JSON arrive as null. For example, without NumberOfReadingAttempts the
     * count becomes null rather than 1, so callers that compare it with an attempt counter must
     * check for null before unboxing. Superclass properties are not creator parameters, and
     * Jackson binds them after construction.
     */
    @JsonCreator
    public DocumentVerifierStateContainerForPublicData(
            @JsonProperty(value = "SecondsToMaxTolerance") Float secondsToMaxTolerance,
            @JsonProperty(value = "NfcKey") NfcKey nfcKey,
            @JsonProperty(value = "NumberOfReadingAttempts") Integer numberOfReadingAttempts,
            @JsonProperty(value = "SkipNfcAllowed") Boolean skipNfcAllowed,
            @JsonProperty(value = "ValidatorsData") FrontendValidationResults validatorsData,
            @JsonProperty(value = "NfcPreviewImage") byte[] nfcPreviewImage
    ) {
        this.secondsToMaxTolerance = secondsToMaxTolerance;
        this.nfcKey = nfcKey;
        this.numberOfReadingAttempts = numberOfReadingAttempts;
        this.skipNfcAllowed = skipNfcAllowed;
        this.validatorsData = validatorsData;
        this.nfcPreviewImage = nfcPreviewImage;
    }

    @JsonGetter("SecondsToMaxTolerance")
    public Float getSecondsToMaxTolerance() {
        return this.secondsToMaxTolerance;
    }

    @JsonSetter("SecondsToMaxTolerance")
    public void setSecondsToMaxTolerance(Float secondsToMaxTolerance) {
        this.secondsToMaxTolerance = secondsToMaxTolerance;
    }

    @JsonGetter("NfcKey")
    public NfcKey getNfcKey() {
        return this.nfcKey;
    }

    @JsonSetter("NfcKey")
    public void setNfcKey(NfcKey nfcKey) {
        this.nfcKey = nfcKey;
    }

    @JsonGetter("NumberOfReadingAttempts")
    public Integer getNumberOfReadingAttempts() {
        return this.numberOfReadingAttempts;
    }

    @JsonSetter("NumberOfReadingAttempts")
    public void setNumberOfReadingAttempts(Integer numberOfReadingAttempts) {
        this.numberOfReadingAttempts = numberOfReadingAttempts;
    }

    @JsonGetter("SkipNfcAllowed")
    public Boolean getSkipNfcAllowed() {
        return this.skipNfcAllowed;
    }

    @JsonSetter("SkipNfcAllowed")
    public void setSkipNfcAllowed(Boolean skipNfcAllowed) {
        this.skipNfcAllowed = skipNfcAllowed;
    }

    @JsonGetter("ValidatorsData")
    public FrontendValidationResults getValidatorsData() {
        return this.validatorsData;
    }

    @JsonSetter("ValidatorsData")
    public void setValidatorsData(FrontendValidationResults validatorsData) {
        this.validatorsData = validatorsData;
    }

    /**
     * Jackson writes a byte[] as a Base64 string and reads it back from one. The returned array is
     * the stored one, not a copy.
     */
    @JsonGetter("NfcPreviewImage")
    public byte[] getNfcPreviewImage() {
        return this.nfcPreviewImage;
    }

    @JsonSetter("NfcPreviewImage")
    public void setNfcPreviewImage(byte[] nfcPreviewImage) {
        this.nfcPreviewImage = nfcPreviewImage;
    }
}
