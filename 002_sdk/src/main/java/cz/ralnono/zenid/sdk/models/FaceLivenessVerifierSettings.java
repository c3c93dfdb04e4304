package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Face liveness verifier's settings.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FaceLivenessVerifierSettings extends VerifierSettingsBase {

    @JsonProperty("EnableLegacyMode")
    private Boolean enableLegacyMode = false;

    @JsonProperty("ShowSmileAnimation")
    private Boolean showSmileAnimation = true;

    /**
     * Face liveness verifier's settings.
     */
    public FaceLivenessVerifierSettings() {}

    /**
     * Face liveness verifier's settings.
     * @param enableLegacyMode Enable face liveness legacy mode.
     * @param showSmileAnimation Whether smile animation should be visualized.
     */
    @JsonCreator
    public FaceLivenessVerifierSettings(
            @JsonProperty("EnableLegacyMode") Boolean enableLegacyMode,
            @JsonProperty("ShowSmileAnimation") Boolean showSmileAnimation
    ) {
        // Neither argument is checked. A null is kept, and NON_NULL omits that property when this
        // object is written back out.
        this.enableLegacyMode = enableLegacyMode;
        this.showSmileAnimation = showSmileAnimation;
    }

    /**
     * Enable face liveness legacy mode.
     */
    @JsonGetter("EnableLegacyMode")
    public Boolean getEnableLegacyMode() {
        return enableLegacyMode;
    }

    /**
     * Enable face liveness legacy mode.
     */
    @JsonSetter("EnableLegacyMode")
    public void setEnableLegacyMode(Boolean val) {
        enableLegacyMode = val;
    }

    /**
     * Whether smile animation should be visualized.
     */
    @JsonGetter("ShowSmileAnimation")
    public Boolean getShowSmileAnimation() {
        // This can be null instead of the documented true, so callers should not unbox it
        // directly.
        return showSmileAnimation;
    }

    /**
     * Whether smile animation should be visualized.
     */
    @JsonSetter("ShowSmileAnimation")
    public void setShowSmileAnimation(Boolean val) {
        showSmileAnimation = val;
    }
}
