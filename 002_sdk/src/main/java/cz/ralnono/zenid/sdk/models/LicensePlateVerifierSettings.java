package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * License plate verifier's settings.
 **/
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LicensePlateVerifierSettings extends VerifierSettingsBase {}
