/*
 * Binds the native verifier plumbing to the IQS hologram feature and converts that feature's state
 * JSON into a HologramStateContainerForPublicData, returned through the common base type.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.SdkVerifierType;
import cz.ralnono.zenid.sdk.models.HologramStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;

/**
 * IQS hologram verifier - checks the hologram on the document.
 */
public class IqsHologramVerifier extends VerifierManager {

    public IqsHologramVerifier() {
        super(SdkVerifierType.IQSHologram);
    }

    /**
     * Returns the state container parsed from the native JSON, or null when there is none.
     */
    @Override
    public VerifierStateContainerForPublicDataBase getStateContainer() throws ZenIdException {
        VerifierStateContainerForPublicDataBase stateContainer = null;
        // The same native entry serves every feature; only the IQSHologram enum name picked in the
        // constructor separates this state from the plain hologram one.
        String json = getStateContainerJsonNative(sdkVerifierType.name());

        if (json != null) {
            try {
                final ObjectMapper objectMapper = new ObjectMapper();
                stateContainer = objectMapper.readValue(json, HologramStateContainerForPublicData.class);
            } catch (JsonProcessingException e) {
                // Parse failures reach the caller as a checked ZenIdException wrapping the Jackson
                // error.
                throw new ZenIdException(e);
            }
        }

        return stateContainer;
    }
}
