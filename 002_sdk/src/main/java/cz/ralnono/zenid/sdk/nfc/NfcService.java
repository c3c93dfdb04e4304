package cz.ralnono.zenid.sdk.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.NfcStatus;
import cz.ralnono.zenid.sdk.enums.SdkResponseType;
import cz.ralnono.zenid.sdk.enums.VerifierState;
import cz.ralnono.zenid.sdk.internal.verifier.DocumentVerifier;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.NfcKey;
import cz.ralnono.zenid.sdk.models.NfcResponse;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.models.VerifierStateContainerForPublicDataBase;
import cz.ralnono.zenid.sdk.nfc.internal.NfcAsyncTask;

/**
 * Read NFC data from ZenID provider.
 */
public final class NfcService {
    /**
     * The last callback given to handleIntent or setCallback. The other methods report
     * ZenIdException to it and report nothing when it is null.
     */
    private NfcService.Callback callback;

    /** Extract NFC tag from intent and try to read data from it.
     *
     * @param callback will be called when NFC read operation have been executed
     */
    public void handleIntent(Intent intent, final NfcService.Callback callback) {
        // Stored before the action check, so even an ignored intent replaces the callback used by
        // the other methods.
        this.callback = callback;
        String action = intent.getAction();
        // Intents with any other action are ignored and no callback fires.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            // The verifier must currently be asking for NFC input. Otherwise no tag is read and
            // onZenIdNotNfcState fires instead.
            DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
            try {
                VerifierStateContainerForPublicDataBase stateContainer = documentVerifier.getStateContainer();
                SdkResponseType sdkResponseType = stateContainer.getGiveMeWhat();
                if (sdkResponseType != SdkResponseType.Nfc) {
                    if (callback != null) {
                        callback.onZenIdNotNfcState();
                    }
                    return;
                }
            } catch (ZenIdException e) {
                if (callback != null) {
                    callback.onGeneralException(e);
                }
                return;
            }
            // The read is asynchronous, and results arrive only through the callback. The task
            // gets the callback argument, not the field, so a later setCallback does not redirect
            // a read already started.
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            NfcAsyncTask nfcAsyncTask = new NfcAsyncTask(tag, callback);
            nfcAsyncTask.executeOnExecutor(NfcAsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Changes where getNfcKey, skipNfcVerification and getUploadReadyData report errors. It does
     * not affect a read already running.
     */
    public void setCallback(NfcService.Callback callback) {
        this.callback = callback;
    }

    /**
     * Returns the NFC key from the state container of the document verifier.
     *
     * @return Returns {@link NfcKey} of the document verifier. If verifier is in a different state than {@link cz.ralnono.zenid.sdk.enums.VerifierState#GiveMe} with {@link SdkResponseType#Nfc}, then this method returns null.
     */
    public @Nullable
    NfcKey getNfcKey() {
        DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
        DocumentVerifierStateContainerForPublicData stateContainer;
        try {
            // Relies on the document verifier returning its document-specific container, which
            // carries the NFC key and attempt settings.
            stateContainer = (DocumentVerifierStateContainerForPublicData) documentVerifier.getStateContainer();
            VerifierState verifierState = stateContainer.getState();
            if (verifierState != VerifierState.GiveMe) {
                return null;
            }
            SdkResponseType sdkResponseType = stateContainer.getGiveMeWhat();
            if (sdkResponseType != SdkResponseType.Nfc) {
                return null;
            }
            return stateContainer.getNfcKey();
        } catch (ZenIdException e) {
            if (callback != null) {
                callback.onGeneralException(e);
            }
            return null;
        }
    }

    /**
     * Returns number of allowed NFC reading attempts.
     *
     * @return Returns number of allowed NFC reading attempts from the state container of the document verifier.
     * @throws ZenIdException ZenID failed to get state container
     */
    public int getNumberOfReadingAttempts() throws ZenIdException {
        // Unlike the nullable getters, this throws ZenIdException to the caller instead of routing
        // it to the callback.
        DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
        DocumentVerifierStateContainerForPublicData stateContainer = (DocumentVerifierStateContainerForPublicData) documentVerifier.getStateContainer();
        return stateContainer.getNumberOfReadingAttempts();
    }

    /**
     * Tells whether skipping the NFC part of document verification is allowed.
     *
     * @return Returns true if the NFC part may be skipped.
     * @throws ZenIdException ZenID failed to get state container
     */
    public boolean isSkipNfcAllowed() throws ZenIdException {
        DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
        DocumentVerifierStateContainerForPublicData stateContainer = (DocumentVerifierStateContainerForPublicData) documentVerifier.getStateContainer();
        return stateContainer.getSkipNfcAllowed();
    }

    /**
     * Allows skipping NFC part in document verification and proceed directly to UploadReadyData.
     *
     * @return Returns {@link UploadReadyData} or null if current state of {@link DocumentVerifier} is not suitable to skip.
     */
    public UploadReadyData skipNfcVerification() {
        try {
            DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
            // Submits a response marking the NFC step as skipped by the user. The verifier then
            // decides the next state.
            String nfcResponseModel = new ObjectMapper().writeValueAsString(new NfcResponse("", NfcStatus.UserSkipped));
            documentVerifier.submitExternalResponse(nfcResponseModel);
            VerifierStateContainerForPublicDataBase stateContainer = documentVerifier.getStateContainer();
            VerifierState state = stateContainer.getState();
            // Skipping need not end verification. In any other state this returns null, but the
            // verifier keeps the state the submission moved it to.
            if (state == VerifierState.Success || state == VerifierState.Failed) {
                return documentVerifier.getUploadReadyData();
            }
            return null;
        } catch (ZenIdException exception) {
            if (callback != null) {
                callback.onGeneralException(exception);
            }
            return null;
        } catch (JsonProcessingException exception) {
            if (callback != null) {
                callback.onGeneralException(new ZenIdException(exception));
            }
            return null;
        }
    }

    public @Nullable
    UploadReadyData getUploadReadyData() {
        DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
        try {
            DocumentVerifierStateContainerForPublicData stateContainer = (DocumentVerifierStateContainerForPublicData) documentVerifier.getStateContainer();
            VerifierState verifierState = stateContainer.getState();
            // Upload data is returned only once verification has ended, either as Success or
            // Failed. In any other state this returns null.
            if (verifierState != VerifierState.Success && verifierState != VerifierState.Failed) {
                return null;
            }
            return documentVerifier.getUploadReadyData();
        } catch (ZenIdException e) {
            if (callback != null) {
                callback.onGeneralException(e);
            }
            return null;
        }
    }

    public interface Callback {
        /**
         * Called from handleIntent when the verifier is not asking for NFC input; no tag read is
         * started in that case.
         */
        void onZenIdNotNfcState();

        void onStateChanged(NfcState state);

        /**
         * Called when NFC data have been successfully read.
         *
         * @param uploadReadyData ready data to upload
         * @param result internal result
         * @param data raw data
         */
        void onResult(UploadReadyData uploadReadyData, NfcResult result, NfcData data);

        /**
         * Called when access to NFC data has been denied.
         *
         * @param exception exception containing details about what went wrong
         */
        void onAccessDenied(final NfcAccessDeniedException exception);

        /**
         * Called when a connection to the NFC document cannot be established.
         *
         * @param exception exception containing details about what went wrong
         */
        void onConnectionFailed(final NfcConnectionException exception);

        /**
         * Called when a general exception occurs.
         *
         * @param exception exception containing details about what went wrong
         */
        void onGeneralException(final Exception exception);
    }
}
