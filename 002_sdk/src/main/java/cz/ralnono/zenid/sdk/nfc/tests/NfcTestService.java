/*
 * Starts a chip read for each NFC discovery intent by running NfcTestAsyncTask on NfcAsyncTask's
 * thread pool. It stores the caller's callback so later calls can report errors to it. The
 * remaining public methods give fixed answers: three attempts, skipping allowed, and no upload
 * data. skipNfcVerification submits a UserSkipped response to the DocumentVerifier obtained from
 * ZenId. Errors from skipping reach the callback only after handleIntent has set it.
 */
package cz.ralnono.zenid.sdk.nfc.tests;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.enums.NfcStatus;
import cz.ralnono.zenid.sdk.enums.VerifierState;
import cz.ralnono.zenid.sdk.internal.verifier.DocumentVerifier;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.NfcResponse;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.nfc.NfcAccessDeniedException;
import cz.ralnono.zenid.sdk.nfc.NfcConnectionException;
import cz.ralnono.zenid.sdk.nfc.NfcData;
import cz.ralnono.zenid.sdk.nfc.NfcResult;
import cz.ralnono.zenid.sdk.nfc.NfcState;
import cz.ralnono.zenid.sdk.nfc.internal.NfcAsyncTask;

import timber.log.Timber;

public final class NfcTestService {

    /**
     * NfcTestAsyncTask calls onStateChanged from onPreExecute and main-looper posts. From
     * onPostExecute it calls one of onResult, onAccessDenied, onConnectionFailed or
     * onGeneralException per read.
     */
    public interface Callback {
        void onZenIdNotNfcState();
        void onStateChanged(NfcState nfcState);
        void onResult(@Nullable UploadReadyData uploadReadyData, @NonNull NfcResult nfcResult, @NonNull NfcData nfcData);
        void onAccessDenied(NfcAccessDeniedException nfcAccessDeniedException);
        void onConnectionFailed(NfcConnectionException nfcConnectionException);
        void onGeneralException(Exception e);
    }

    private Callback callback;

    /**
     * The callback is stored even when the action does not match, and it replaces any earlier one,
     * including for skip errors.
     */
    public void handleIntent(Context context, Intent intent, String documentNumber, String birthDate, String expiryDate, Callback callback) {

        this.callback = callback;

        String action = intent.getAction();

        // Only tag- and tech-discovered intents start a read; any other action is ignored.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            Timber.i("Handle NFC action");

            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            NfcTestAsyncTask nfcTestAsyncTask = new NfcTestAsyncTask(context, tag, callback, documentNumber, birthDate, expiryDate);
            // Each matching intent starts a new independent task, so two intents in a row give two
            // concurrent reads of their own tags.
            nfcTestAsyncTask.executeOnExecutor(NfcAsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * @return number of reading attempts, always 3 in this test service.
     */
    public int getNumberOfReadingAttempts() throws ZenIdException {
        // The verifier lookup runs before the fixed value is returned, so any ZenIdException from
        // it reaches the caller instead of 3.
        DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
        DocumentVerifierStateContainerForPublicData stateContainer = (DocumentVerifierStateContainerForPublicData) documentVerifier.getStateContainer();
        return 3;
    }

    /**
     * @return whether skipping NFC is allowed, always true in this test service.
     */
    public boolean isSkipNfcAllowed() throws ZenIdException {
        DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
        return true;
    }

    /**
     * Submits an empty NFC response with the {@link NfcStatus#UserSkipped} status.
     */
    public void skipNfcVerification() {
        try {
            DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
            ObjectMapper objectMapper = new ObjectMapper();
            // The response carries an empty data string and the UserSkipped status, serialised
            // with Jackson before being handed to the verifier.
            String nfcResponseJson = objectMapper.writeValueAsString(new NfcResponse("", NfcStatus.UserSkipped));
            documentVerifier.submitExternalResponse(nfcResponseJson);
        } catch (ZenIdException exception) {
            if (callback != null) {
                callback.onGeneralException(exception);
            }
        } catch (JsonProcessingException exception) {
            if (callback != null) {
                // Serialisation errors are wrapped in ZenIdException so the callback always
                // receives the SDK's own exception type.
                callback.onGeneralException(new ZenIdException(exception));
            }
        }
    }

    /**
     * @return always null in this test service
     */
    @Nullable
    public String getUploadReadyDataJson() {
        return null;
    }

    /**
     * @return always null in this test service
     */
    @Nullable
    public UploadReadyData getUploadReadyData() {
        return null;
    }

    /**
     * Returns the provider's data only while the verifier is in Success or Failed, and null
     * otherwise. A ZenIdException goes to the callback, if one is set, and also yields null.
     */
    private <T> T tryGetUploadReadyData(UploadDataProvider<T> provider) {

        DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
        try {
            DocumentVerifierStateContainerForPublicData stateContainer = (DocumentVerifierStateContainerForPublicData) documentVerifier.getStateContainer();
            VerifierState verifierState = stateContainer.getState();
            // Both Success & Failed states can have upload ready data
            if (verifierState == VerifierState.Success || verifierState == VerifierState.Failed) {
                return provider.getData(documentVerifier);
            }
            else {
                return null;
            }
        } catch (ZenIdException e) {
            if (callback != null) {
                callback.onGeneralException(e);
            }
            return null;
        }
    }

    /**
     * Lets tryGetUploadReadyData share its state check and error handling across getters that may
     * throw ZenIdException.
     */
    private interface UploadDataProvider<T> {
        T getData(DocumentVerifier documentVerifier) throws ZenIdException;
    }
}
