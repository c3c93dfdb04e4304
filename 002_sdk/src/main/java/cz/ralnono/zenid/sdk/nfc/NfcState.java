package cz.ralnono.zenid.sdk.nfc;

public enum NfcState {
    /**
     * The state in which the NFC reader is waiting for document
     */
    START,

    /**
     * The state in which the personal data is being read.
     */
    PERSONAL_DATA,

    /**
     * The state in which the photo is being read.
     */
    PHOTO,

    /**
     * The state in which the NFC reader has successfully captured the data from the document.
     */
    OK
}
