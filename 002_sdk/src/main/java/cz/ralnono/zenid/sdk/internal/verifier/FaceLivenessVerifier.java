/*
 * Binds the shared native verifier plumbing to the face liveness feature and turns that feature's
 * native state JSON into a typed public state object.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.SdkVerifierType;
import cz.ralnono.zenid.sdk.models.FaceLivenessStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;

/**
 * Face liveness verifier.
 */
public class FaceLivenessVerifier extends VerifierManager {

    public FaceLivenessVerifier() {
        super(SdkVerifierType.FaceLiveness);
    }

    /**
     * Returns the state container parsed from the native JSON, or null when there is none.
     */
    @Override
    public VerifierStateContainerForPublicDataBase getStateContainer() throws ZenIdException {
        VerifierStateContainerForPublicDataBase stateContainer = null;
        // The enum name is the key the native layer uses to pick which feature's state to return.
        String json = getStateContainerJsonNative(sdkVerifierType.name());

        // A null string means there is no state yet, so null is returned without parsing.
        if (json != null) {
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                stateContainer = objectMapper.readValue(json, FaceLivenessStateContainerForPublicData.class);
            } catch (JsonProcessingException ex) {
                throw new ZenIdException(ex);
            }
        }

        return stateContainer;
    }
}
