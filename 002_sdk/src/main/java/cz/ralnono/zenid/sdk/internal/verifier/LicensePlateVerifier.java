/*
 * Binds the native verifier plumbing to the license plate feature and parses its state JSON into a
 * LicensePlateStateContainerForPublicData.
 */
package cz.ralnono.zenid.sdk.internal.verifier;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.SdkVerifierType;
import cz.ralnono.zenid.sdk.models.LicensePlateStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;

public class LicensePlateVerifier extends VerifierManager {
    public LicensePlateVerifier() {
        super(SdkVerifierType.LicensePlate);
    }

    @Override
    public VerifierStateContainerForPublicDataBase getStateContainer() throws ZenIdException {
        VerifierStateContainerForPublicDataBase stateContainer = null;
        String json = getStateContainerJsonNative(sdkVerifierType.name());

        // When native code returns null there is no state, and null is returned.
        if (json != null) {
            try {
                final ObjectMapper objectMapper = new ObjectMapper();
                stateContainer = objectMapper.readValue(json, LicensePlateStateContainerForPublicData.class);
            } catch (JsonProcessingException e) {
                // A parse failure leaves as an unchecked RuntimeException wrapping the Jackson
                // error, so a catch of ZenIdException alone does not stop it.
                throw new RuntimeException(e);
            }
        }

        return stateContainer;
    }
}
