package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Parameters used to modify Selfie Verifier behaviour.
 * Currently, there are no possible adjustments.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SelfieVerifierSettings extends VerifierSettingsBase {
}
