/*
 * Holds camera view settings for document verification and extends VerifierSettingsBase. The
 * settings cover viewport height in centimetres, flags for the aiming circle, the timer and
 * outline drawing, and an AcceptableInput listing the allowed documents. Jackson builds the object
 * through the five-argument creator and writes it through the getters, omitting null values.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DocumentVerifierSettings extends VerifierSettingsBase {

    /**
     * Viewport height of the camera on screen in cm.
     */
    @JsonProperty(value = "ViewportHeightCm")
    private Float viewportHeightCm = 0.F;

    /**
     * Enables the aiming circle on the camera view.
     */
    @JsonProperty(value = "EnableAimingCircle")
    private Boolean enableAimingCircle = false;

    /**
     * Shows the live video timer on the camera view.
     */
    @JsonProperty(value = "ShowTimer")
    private Boolean showTimer = false;

    /**
     * Enables document outline drawing on the camera viewport
     */
    @JsonProperty(value = "DrawOutline")
    private Boolean drawOutline = true;

    /**
     * Null by default, so no AcceptableInput key is written until one is set.
     */
    @JsonProperty(value = "AcceptableInput")
    private AcceptableInput acceptableInput = null;

    /**
     * Gives the declared defaults: height 0, aiming circle and timer off, outline drawing on, and
     * no acceptable input.
     */
    public DocumentVerifierSettings() {
    }

    /**
     * Only the five properties declared in this class are creator parameters; Jackson binds other
     * keys, such as inherited ones, after construction through their own setters or fields. Each
     * of the five that is absent from the JSON is passed as null, so drawOutline becomes null
     * instead of true. Code that tests the Boolean getters must handle null.
     */
    @JsonCreator
    public DocumentVerifierSettings(
            @JsonProperty(value = "ViewportHeightCm") Float viewportHeightCm,
            @JsonProperty(value = "EnableAimingCircle") Boolean enableAimingCircle,
            @JsonProperty(value = "ShowTimer") Boolean showTimer,
            @JsonProperty(value = "DrawOutline") Boolean drawOutline,
            @JsonProperty(value = "AcceptableInput") AcceptableInput acceptableInput
    ) {
        this.viewportHeightCm = viewportHeightCm;
        this.enableAimingCircle = enableAimingCircle;
        this.showTimer = showTimer;
        this.drawOutline = drawOutline;
        this.acceptableInput = acceptableInput;
    }

    @JsonGetter("ViewportHeightCm")
    public Float getViewportHeightCm() {
        return this.viewportHeightCm;
    }

    @JsonSetter("ViewportHeightCm")
    public void setViewportHeightCm(Float viewportHeightCm) {
        this.viewportHeightCm = viewportHeightCm;
    }

    @JsonGetter("EnableAimingCircle")
    public Boolean getEnableAimingCircle() {
        return this.enableAimingCircle;
    }

    @JsonSetter("EnableAimingCircle")
    public void setEnableAimingCircle(Boolean enableAimingCircle) {
        this.enableAimingCircle = enableAimingCircle;
    }

    @JsonGetter("ShowTimer")
    public Boolean getShowTimer() {
        return this.showTimer;
    }

    @JsonSetter("ShowTimer")
    public void setShowTimer(Boolean showTimer) {
        this.showTimer = showTimer;
    }

    @JsonGetter("DrawOutline")
    public Boolean getDrawOutline() {
        return this.drawOutline;
    }

    @JsonSetter("DrawOutline")
    public void setDrawOutline(Boolean drawOutline) {
        this.drawOutline = drawOutline;
    }

    @JsonGetter("AcceptableInput")
    public AcceptableInput getAcceptableInput() {
        return this.acceptableInput;
    }

    @JsonSetter("AcceptableInput")
    public void setAcceptableInput(AcceptableInput acceptableInput) {
        this.acceptableInput = acceptableInput;
    }

}
