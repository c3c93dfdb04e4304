/*
 * Carries the single outcome of one NfcAsyncTask run from doInBackground to onPostExecute. That
 * outcome is either the upload data, parsed result and raw groups of a successful read, or one of
 * three exception kinds. Each constructor sets its own fields and nulls the rest, and
 * onPostExecute picks the callback by testing the getters for null in a fixed order.
 */
package cz.ralnono.zenid.sdk.nfc.internal;

import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.nfc.NfcAccessDeniedException;
import cz.ralnono.zenid.sdk.nfc.NfcConnectionException;
import cz.ralnono.zenid.sdk.nfc.NfcData;
import cz.ralnono.zenid.sdk.nfc.NfcResult;

public final class NfcResultWrapper {

    private final UploadReadyData uploadReadyData;
    private final NfcResult nfcResult;
    private final NfcData nfcData;
    private final Exception exception;
    private final NfcAccessDeniedException nfcAccessDeniedException;
    private final NfcConnectionException nfcConnectionException;


    /**
     * Success case; onPostExecute keys on nfcResult alone, so a null nfcResult here would not be
     * reported as success.
     */
    public NfcResultWrapper(UploadReadyData uploadReadyData, NfcResult nfcResult, NfcData nfcData) {
        this.uploadReadyData = uploadReadyData;
        this.nfcResult = nfcResult;
        this.nfcData = nfcData;
        this.nfcAccessDeniedException = null;
        this.nfcConnectionException = null;
        this.exception = null;
    }

    public NfcResultWrapper(NfcAccessDeniedException exception) {
        this.uploadReadyData = null;
        this.nfcData = null;
        this.nfcResult = null;
        this.nfcAccessDeniedException = exception;
        this.nfcConnectionException = null;
        this.exception = null;
    }

    public NfcResultWrapper(NfcConnectionException exception) {
        this.uploadReadyData = null;
        this.nfcData = null;
        this.nfcResult = null;
        this.nfcAccessDeniedException = null;
        this.nfcConnectionException = exception;
        this.exception = null;
    }

    /**
     * Catch-all for failures not classed as access denied or lost connection; an
     * NfcConnectionException or NfcAccessDeniedException held in a variable typed Exception still
     * lands here, since Java picks the overload by static type.
     */
    public NfcResultWrapper(Exception exception) {
        this.uploadReadyData = null;
        this.nfcData = null;
        this.nfcResult = null;
        this.nfcAccessDeniedException = null;
        this.nfcConnectionException = null;
        this.exception = exception;
    }


    public UploadReadyData getUploadReadyData() {
        return uploadReadyData;
    }

    public NfcResult getNfcResult() {
        return nfcResult;
    }

    public NfcData getNfcData() {
        return nfcData;
    }

    public NfcAccessDeniedException getNfcAccessDeniedException() {
        return nfcAccessDeniedException;
    }

    public NfcConnectionException getNfcConnectionException() {
        return nfcConnectionException;
    }

    public Exception getException() {
        return exception;
    }
}
