/*
 * Binds the native verifier plumbing to the selfie feature and parses its state JSON into a
 * SelfieStateContainerForPublicData, exposed as the common base type.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.SdkVerifierType;
import cz.ralnono.zenid.sdk.models.SelfieStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;

/**
 * Selfie verifier - captures photos of the user.
 */
public class SelfieVerifier extends VerifierManager {

    public SelfieVerifier() {
        super(SdkVerifierType.Selfie);
    }

    /**
     * Returns the state container parsed from the native JSON, or null when there is none.
     */
    @Override
    public VerifierStateContainerForPublicDataBase getStateContainer() throws ZenIdException {
        VerifierStateContainerForPublicDataBase stateContainer = null;
        // Keyed by the Selfie enum name.
        String json = getStateContainerJsonNative(sdkVerifierType.name());

        // A null JSON string means no state, so null is returned.
        if (json != null) {
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                stateContainer = objectMapper.readValue(json, SelfieStateContainerForPublicData.class);
            } catch (JsonProcessingException e) {
                // Parse errors are rethrown as an unchecked RuntimeException wrapping the Jackson
                // error, so they pass any catch of ZenIdException.
                throw new RuntimeException(e);
            }
        }

        return stateContainer;
    }
}
