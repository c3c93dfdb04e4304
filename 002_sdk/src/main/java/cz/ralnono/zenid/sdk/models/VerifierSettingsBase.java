/*
 * Empty settings class with no fields or behaviour of its own.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class VerifierSettingsBase {
    public VerifierSettingsBase() {
    }
}
