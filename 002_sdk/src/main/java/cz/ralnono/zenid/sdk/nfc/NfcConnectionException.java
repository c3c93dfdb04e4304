/*
 * Checked exception given to NfcService.Callback.onConnectionFailed, carrying only a message.
 */
package cz.ralnono.zenid.sdk.nfc;

public final class NfcConnectionException extends Exception {
    public NfcConnectionException(String msg) {
        super(msg);
    }
}
