/*
 * Receives SDK log text tagged with a module name and a user id.
 */
package cz.ralnono.zenid.sdk;

public interface LoggerCallback {

    void logMessage(String module, String userId, String text);

}
