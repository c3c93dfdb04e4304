/*
 * Describes one license plate found in an image: its outline as an array of points, the recognised
 * text and two confidence scores, exchanged as JSON through Jackson. The getters hand out the
 * stored references, so the outline array is shared with callers.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Information about one detected license plate
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DetectedLicensePlate {

    /**
     * Outline of license plate
     */
    @JsonProperty(value = "Outline")
    private ZenidPointF[] outline = null;

    /**
     * Detected text on license plate
     */
    @JsonProperty(value = "Text")
    private String text = "";

    /**
     * A boxed Float defaulting to 0; no range is enforced on the score here.
     */
    @JsonProperty(value = "Confidence")
    private Float confidence = 0.F;

    @JsonProperty(value = "WpodConfidence")
    private Float wpodConfidence = 0.F;

    /**
     * Missing keys become null, including the two scores. A plate read without Confidence
     * therefore has a null score rather than 0, and unboxing it throws.
     */
    @JsonCreator
    public DetectedLicensePlate(
            @JsonProperty(value = "Outline") ZenidPointF[] outline,
            @JsonProperty(value = "Text") String text,
            @JsonProperty(value = "Confidence") Float confidence,
            @JsonProperty(value = "WpodConfidence") Float wpodConfidence
    ) {
        this.outline = outline;
        this.text = text;
        this.confidence = confidence;
        this.wpodConfidence = wpodConfidence;
    }

    public DetectedLicensePlate() {
    }

    /**
     * Returns the array itself, not a copy, so changing its elements changes this plate.
     */
    @JsonGetter("Outline")
    public ZenidPointF[] getOutline() {
        return this.outline;
    }

    @JsonSetter("Outline")
    public void setOutline(ZenidPointF[] outline) {
        this.outline = outline;
    }

    @JsonGetter("Text")
    public String getText() {
        return this.text;
    }

    @JsonSetter("Text")
    public void setText(String text) {
        this.text = text;
    }

    @JsonGetter("Confidence")
    public Float getConfidence() {
        return this.confidence;
    }

    @JsonSetter("Confidence")
    public void setConfidence(Float confidence) {
        this.confidence = confidence;
    }

    @JsonGetter("WpodConfidence")
    public Float getWpodConfidence() {
        return this.wpodConfidence;
    }

    @JsonSetter("WpodConfidence")
    public void setWpodConfidence(Float wpodConfidence) {
        this.wpodConfidence = wpodConfidence;
    }

}
