package cz.ralnono.zenid.sdk.internal.verifier;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.DocumentCodes;
import cz.ralnono.zenid.sdk.enums.SdkVerifierType;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;

/**
 * Document verifier - checks an identity document and extracts data from it.
 */
public class DocumentVerifier extends VerifierManager {

    /**
     * The type fixed here is sent by its enum name as the key of every native call, so renaming
     * the constant changes what the native side receives.
     */
    public DocumentVerifier() {
        super(SdkVerifierType.Document);
    }

    /**
     * Returns the state container parsed from the native JSON, or null when there is none.
     */
    @Override
    public VerifierStateContainerForPublicDataBase getStateContainer() throws ZenIdException {
        VerifierStateContainerForPublicDataBase stateContainer = null;
        String json = getStateContainerJsonNative(sdkVerifierType.name());

        // A null JSON yields a null container rather than an error; only malformed JSON raises a
        // ZenIdException.
        if (json != null) {
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                stateContainer = objectMapper.readValue(json, DocumentVerifierStateContainerForPublicData.class);
            } catch (JsonProcessingException ex) {
                throw new ZenIdException(ex);
            }
        }

        return stateContainer;
    }

    /**
     * Returns the number of pages supported for the given document code.
     */
    public int getSupportedPageCount(DocumentCodes documentCode) throws ZenIdException {
        // A null code throws NullPointerException here, before any native call.
        return getSupportedPageCountNative(documentCode.name());
    }

    private native int getSupportedPageCountNative(String documentCode) throws ZenIdException;
}
