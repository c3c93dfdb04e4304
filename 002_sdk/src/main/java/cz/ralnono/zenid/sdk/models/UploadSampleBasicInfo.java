/*
 * Carries the JSON object holding a sample identifier and its item state. Jackson maps the
 * SampleID and State keys to the fields, and the base ApiResponse supplies the rest. Null fields
 * are left out when the object is written.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.ItemState;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UploadSampleBasicInfo extends ApiResponse {
    @JsonProperty("SampleID")
    private String sampleID;
    @JsonProperty("State")
    private ItemState state;

    /**
     * These defaults apply only when code builds the object. The empty ID is still written because
     * it is not null, and the state starts as NotDone.
     */
    public UploadSampleBasicInfo() {
        this.sampleID = "";
        this.state = ItemState.NotDone;
    }

    /**
     * Jackson builds instances through this constructor, so a key missing from the JSON leaves its
     * field null instead of taking the defaults above.
     */
    @JsonCreator
    public UploadSampleBasicInfo(@JsonProperty("SampleID") String sampleID, @JsonProperty("State") ItemState state) {
        this.sampleID = sampleID;
        this.state = state;
    }

    @JsonGetter("SampleID")
    public String getSampleID() {
        return sampleID;
    }

    @JsonSetter("SampleID")
    public void setSampleID(String sampleID) {
        this.sampleID = sampleID;
    }

    @JsonGetter("State")
    public ItemState getState() {
        return state;
    }

    @JsonSetter("State")
    public void setState(ItemState state) {
        this.state = state;
    }
}
