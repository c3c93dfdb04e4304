package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Hologram verification settings.
 **/
@JsonInclude(JsonInclude.Include.NON_NULL)
public class IQSHologramVerifierSettings extends VerifierSettingsBase {
    @JsonProperty("EnableAimingCircle")
    private Boolean enableAimingCircle = false;

    @JsonProperty("DrawOutline")
    private Boolean drawOutline = true;

    /**
     * Acceptable Input Settings.
     */
    @JsonProperty("AcceptableInput")
    private AcceptableInput acceptableInput = null;

    /**
     * Hologram verification settings.
     */
    public IQSHologramVerifierSettings() {}

    /**
     * Hologram verification settings.
     * @param enableAimingCircle
     *              Enables center aiming circle.
     *              Default value: false
     * @param drawOutline
     *              Draws an outline of photographed document.
     *              Default value: true
     * @param acceptableInput
     *              Acceptable Input Settings.
     */
    @JsonCreator
    public IQSHologramVerifierSettings(@JsonProperty("EnableAimingCircle") Boolean enableAimingCircle,
                                       @JsonProperty("DrawOutline") Boolean drawOutline,
                                       @JsonProperty("AcceptableInput") AcceptableInput acceptableInput
    ) {
        // All three arguments are stored unchecked. NON_NULL omits null values from output,
        // including the nulls Jackson supplies for absent properties.
        this.enableAimingCircle = enableAimingCircle;
        this.drawOutline = drawOutline;
        this.acceptableInput = acceptableInput;
    }

    /**
     * Enables center aiming circle.
     * Default value: false
     */
    @JsonGetter("EnableAimingCircle")
    public Boolean getEnableAimingCircle() {
        return enableAimingCircle;
    }

    /**
     * Enables center aiming circle.
     * Default value: false
     */
    @JsonSetter("EnableAimingCircle")
    public void setEnableAimingCircle(Boolean val) {
        enableAimingCircle = val;
    }

    /**
     * Draws an outline of photographed document.
     * Default value: true
     */
    @JsonGetter("DrawOutline")
    public Boolean getDrawOutline() {
        // This may return null rather than the documented default true, so callers should not
        // unbox it directly.
        return drawOutline;
    }

    /**
     * Draws an outline of photographed document.
     * Default value: true
     */
    @JsonSetter("DrawOutline")
    public void setDrawOutline(Boolean val) {
        drawOutline = val;
    }

    /**
     * Acceptable Input Settings.
     */
    @JsonGetter("AcceptableInput")
    public AcceptableInput getAcceptableInput() {
        // This is null unless it was set, and NON_NULL then leaves AcceptableInput out of the
        // JSON.
        return acceptableInput;
    }

    /**
     * Acceptable Input Settings.
     */
    @JsonSetter("AcceptableInput")
    public void setAcceptableInput(AcceptableInput val) {
        acceptableInput = val;
    }
}
