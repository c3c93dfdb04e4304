/*
 * Carries the measured result of one step as a Jackson-mapped data object. It holds three head
 * angles, a face box given as centre and size in integers, a failure flag, two check counts and a
 * name. Each value is bound under the same capitalized key on its field, its creator parameter,
 * its getter and its setter. The no-argument constructor keeps zero, false and empty defaults,
 * while Jackson fills instances through the creator.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Because every field starts non-null, a fresh new StepParameters() writes all eleven keys, such
 * as "HeadYaw":0.0, "HasFailed":false and "Name":"". Keys drop out of the output only when a value
 * is set to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StepParameters {

    /**
     * The three head angles are boxed Doubles starting at 0.0. No unit or axis convention is
     * defined in this class.
     */
    @JsonProperty("HeadYaw")
    private Double headYaw = 0.0;
    @JsonProperty("HeadPitch")
    private Double headPitch = 0.0;
    @JsonProperty("HeadRoll")
    private Double headRoll = 0.0;
    /**
     * The face position and size are plain integers starting at 0. Nothing here checks that width
     * or height is positive.
     */
    @JsonProperty("FaceCenterX")
    private Integer faceCenterX = 0;
    @JsonProperty("FaceCenterY")
    private Integer faceCenterY = 0;
    @JsonProperty("FaceWidth")
    private Integer faceWidth = 0;
    @JsonProperty("FaceHeight")
    private Integer faceHeight = 0;
    /**
     * Stored on its own and not derived from the two counts. For example, TotalCheckCount 5 with
     * PassedCheckCount 3 still leaves hasFailed false unless it is set explicitly.
     */
    @JsonProperty("HasFailed")
    private Boolean hasFailed = false;
    /**
     * Nothing here enforces passedCheckCount <= totalCheckCount or non-negative values. Callers
     * that compute a ratio must also handle a total of 0.
     */
    @JsonProperty("TotalCheckCount")
    private Integer totalCheckCount = 0;
    @JsonProperty("PassedCheckCount")
    private Integer passedCheckCount = 0;
    @JsonProperty("Name")
    private String name = "";

    public StepParameters() {}

    /**
     * Jackson deserializes through this creator. Any key absent from the JSON arrives as null and
     * replaces the 0, false or "" default, so the getters can return null after reading partial
     * input.
     */
    @JsonCreator
    public StepParameters(
            @JsonProperty("HeadYaw") Double headYaw,
            @JsonProperty("HeadPitch") Double headPitch,
            @JsonProperty("HeadRoll") Double headRoll,
            @JsonProperty("FaceCenterX") Integer faceCenterX,
            @JsonProperty("FaceCenterY") Integer faceCenterY,
            @JsonProperty("FaceWidth") Integer faceWidth,
            @JsonProperty("FaceHeight") Integer faceHeight,
            @JsonProperty("HasFailed") Boolean hasFailed,
    		@JsonProperty("TotalCheckCount") Integer totalCheckCount,
    		@JsonProperty("PassedCheckCount") Integer passedCheckCount,
    		@JsonProperty("Name") String name) {
        // Assigns each argument as is, with no range or null checks. Direct callers must keep the
        // order, because the four adjacent Integer face parameters are easy to swap without a
        // compile error.
        this.headYaw = headYaw;
        this.headPitch = headPitch;
        this.headRoll = headRoll;
        this.faceCenterX = faceCenterX;
        this.faceCenterY = faceCenterY;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
        this.hasFailed = hasFailed;
        this.totalCheckCount = totalCheckCount;
        this.passedCheckCount = passedCheckCount;
        this.name = name;
    }

    @JsonGetter("HeadYaw")
    public Double getHeadYaw() {
        return headYaw;
    }

    @JsonSetter("HeadYaw")
    public void setHeadYaw(Double headYaw) {
        this.headYaw = headYaw;
    }

    @JsonGetter("HeadPitch")
    public Double getHeadPitch() {
        return headPitch;
    }

    @JsonSetter("HeadPitch")
    public void setHeadPitch(Double headPitch) {
        this.headPitch = headPitch;
    }

    @JsonGetter("HeadRoll")
    public Double getHeadRoll() {
        return headRoll;
    }

    @JsonSetter("HeadRoll")
    public void setHeadRoll(Double headRoll) {
        this.headRoll = headRoll;
    }

    @JsonGetter("FaceCenterX")
    public Integer getFaceCenterX() {
        return faceCenterX;
    }

    @JsonSetter("FaceCenterX")
    public void setFaceCenterX(Integer faceCenterX) {
        this.faceCenterX = faceCenterX;
    }

    @JsonGetter("FaceCenterY")
    public Integer getFaceCenterY() {
        return faceCenterY;
    }

    @JsonSetter("FaceCenterY")
    public void setFaceCenterY(Integer faceCenterY) {
        this.faceCenterY = faceCenterY;
    }

    @JsonGetter("FaceWidth")
    public Integer getFaceWidth() {
        return faceWidth;
    }

    @JsonSetter("FaceWidth")
    public void setFaceWidth(Integer faceWidth) {
        this.faceWidth = faceWidth;
    }

    @JsonGetter("FaceHeight")
    public Integer getFaceHeight() {
        return faceHeight;
    }

    @JsonSetter("FaceHeight")
    public void setFaceHeight(Integer faceHeight) {
        this.faceHeight = faceHeight;
    }

    /**
     * Returns a boxed Boolean that may be null, so "if (getHasFailed())" throws
     * NullPointerException when the value is null.
     */
    @JsonGetter("HasFailed")
    public Boolean getHasFailed() {
        return hasFailed;
    }

    @JsonSetter("HasFailed")
    public void setHasFailed(Boolean hasFailed) {
        this.hasFailed = hasFailed;
    }

    /**
     * May be null after deserialization. A check such as passed == total on the boxed Integers
     * compares references, so compare with equals or unbox the values after a null check.
     */
    @JsonGetter("TotalCheckCount")
    public Integer getTotalCheckCount() {
        return totalCheckCount;
    }

    @JsonSetter("TotalCheckCount")
    public void setTotalCheckCount(Integer totalCheckCount) {
        this.totalCheckCount = totalCheckCount;
    }

    @JsonGetter("PassedCheckCount")
    public Integer getPassedCheckCount() {
        return passedCheckCount;
    }

    @JsonSetter("PassedCheckCount")
    public void setPassedCheckCount(Integer passedCheckCount) {
        this.passedCheckCount = passedCheckCount;
    }

    @JsonGetter("Name")
    public String getName() {
        return name;
    }

    @JsonSetter("Name")
    public void setName(String name) {
        this.name = name;
    }

}
