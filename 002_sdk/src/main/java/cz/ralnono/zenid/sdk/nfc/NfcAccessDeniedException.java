/*
 * Checked exception given to NfcService.Callback.onAccessDenied, carrying only a message.
 */
package cz.ralnono.zenid.sdk.nfc;

public final class NfcAccessDeniedException extends Exception {
    public NfcAccessDeniedException(String msg) {
        super(msg);
    }
}
