/*
 * Adds nothing to VerifierSettingsBase beyond a public no-argument constructor and null-omitting
 * JSON output.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MsLivenessVerifierSettings extends VerifierSettingsBase {

    public MsLivenessVerifierSettings() {
    }
}
