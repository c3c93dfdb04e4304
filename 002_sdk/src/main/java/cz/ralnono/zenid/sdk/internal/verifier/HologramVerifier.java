/*
 * Binds the native verifier plumbing to the hologram feature and reads its state, parsing it into
 * the same state class the document verifier uses rather than a hologram-specific one.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.SdkVerifierType;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;

/**
 * Hologram verifier - checks the hologram on the document.
 */
public class HologramVerifier extends VerifierManager {

    public HologramVerifier() {
        super(SdkVerifierType.Hologram);
    }

    /**
     * Returns the state container parsed from the native JSON, or null when there is none.
     */
    @Override
    public VerifierStateContainerForPublicDataBase getStateContainer() throws ZenIdException {
        VerifierStateContainerForPublicDataBase stateContainer = null;
        // Keyed by the Hologram enum name set in the constructor.
        String json = getStateContainerJsonNative(sdkVerifierType.name());

        if (json != null) {
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                // Malformed JSON raises JsonProcessingException, which is rethrown below as a
                // ZenIdException wrapping it.
                stateContainer = objectMapper.readValue(json, DocumentVerifierStateContainerForPublicData.class);
            } catch (JsonProcessingException ex) {
                throw new ZenIdException(ex);
            }
        }

        // Null only when native code returned no JSON.
        return stateContainer;
    }
}
