/*
 * Checked exception of the SDK API, built from either a message or a wrapped cause.
 */
package cz.ralnono.zenid.sdk;

public class ZenIdException extends Exception {

    public ZenIdException(String message) {
        super(message);
    }

    public ZenIdException(Throwable cause) {
        super(cause);
    }

}
