package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * License plate verifier's state container for public data.
 **/
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LicensePlateStateContainerForPublicData extends VerifierStateContainerForPublicDataBase {
    /**
     * Detected license plate.
     **/
    @JsonProperty("LicensePlate")
    private DetectedLicensePlate licensePlate = null;

    /**
     * License plate verifier's state container for public data.
     */
    public LicensePlateStateContainerForPublicData() {}

    /**
     * License plate verifier's state container for public data.
     * @param licensePlate Detected license plate.
     */
    @JsonCreator
    public LicensePlateStateContainerForPublicData(@JsonProperty("LicensePlate") DetectedLicensePlate licensePlate) {
        // Stored as given. Jackson passes null when LicensePlate is absent, and NON_NULL then
        // omits it on output.
        this.licensePlate = licensePlate;
    }

    /**
     * Detected license plate.
     **/
    @JsonGetter("LicensePlate")
    public DetectedLicensePlate getLicensePlate() {
        // Returns the stored object itself, so changes made to it are visible through this
        // container.
        return licensePlate;
    }

    /**
     * Detected license plate.
     **/
    @JsonSetter("LicensePlate")
    public void setLicensePlate(DetectedLicensePlate val) {
        licensePlate = val;
    }
}
