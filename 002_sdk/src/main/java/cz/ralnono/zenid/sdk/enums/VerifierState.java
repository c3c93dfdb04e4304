package cz.ralnono.zenid.sdk.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * All types of possible return codes from the verifiers.
 * Verifier is a key object in SDK as it runs one type of verification (Liveness or Hologram check) so it has several return values.
 */
@JsonFormat(shape = JsonFormat.Shape.STRING)
public enum VerifierState {

    /** The verifier was run, but the operation has not fulfilled the success criteria yet */
    InProgress,
    /** The verifier needs more information from the user in order to proceed*/
    GiveMe,
    /** The verifier finalized successfully */
    Success,
    /** The verifier failed */
    Failed

}
