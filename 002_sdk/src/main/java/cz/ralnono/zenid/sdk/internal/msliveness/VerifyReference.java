/*
 * One entry in results.verifyReferences, holding a reference type string, a face rectangle
 * directly (with no holder wrapper, unlike Targets) and a recognition quality string. All fields
 * are references, so NON_NULL omits any unset field on write.
 */
package cz.ralnono.zenid.sdk.internal.msliveness;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class VerifyReference {
    @JsonProperty("referenceType")
    private String referenceType;
    @JsonProperty("faceRectangle")
    private FaceRectangle faceRectangle;
    /**
     * A raw string, not parsed into a number or an enum, so checks against it must use its exact
     * text.
     */
    @JsonProperty("qualityForRecognition")
    private String qualityForRecognition;

    @JsonGetter("referenceType")
    public String getReferenceType() {
        return this.referenceType;
    }

    @JsonSetter("referenceType")
    public void setReferenceType(String value) {
        this.referenceType = value;
    }

    @JsonGetter("faceRectangle")
    public FaceRectangle getFaceRectangle() {
        return this.faceRectangle;
    }

    @JsonSetter("faceRectangle")
    public void setFaceRectangle(FaceRectangle value) {
        this.faceRectangle = value;
    }

    @JsonGetter("qualityForRecognition")
    public String getQualityForRecognition() {
        return this.qualityForRecognition;
    }

    @JsonSetter("qualityForRecognition")
    public void setQualityForRecognition(String value) {
        this.qualityForRecognition = value;
    }
}
