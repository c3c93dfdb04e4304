/*
 * Connects the Security interface to native code from two libraries that load when the class is
 * first used, and most methods just call their matching native method. authorize adds to this by
 * also selecting a profile and sending both results to the logger. logMessage queues log lines on
 * a one-thread executor, so they reach the app's LoggerCallback one at a time, in the order sent
 * and off the caller's thread.
 */
package cz.ralnono.zenid.sdk.internal.security;

import android.content.Context;

import cz.ralnono.zenid.sdk.LoggerCallback;
import cz.ralnono.zenid.sdk.Security;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SecurityNative implements Security {

    private static final String TAG = "Security";
    /**
     * A fixed pool of one thread runs tasks one after another, which keeps log messages in the
     * order they were sent.
     */
    private static final ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(1);

    static {
        // Both loads happen once, in the class's static initializer, before any native method here
        // can run. If a library is missing, the first use of the class fails with an
        // UnsatisfiedLinkError.
        System.loadLibrary("zenid");
        System.loadLibrary("native-lib");
    }

    @Override
    public String getChallengeToken() throws ZenIdException {
        return getChallengeTokenNative();
    }

    @Override
    public boolean authorize(Context context, String responseToken) throws ZenIdException {
        boolean authorized = authorizeNative(context, responseToken);
        logMessage(TAG, "Authorize", String.format("Authorized: %s", authorized));
        // The profile is selected even when native authorization returned false. Both results are
        // ANDed, so authorize returns true only if both steps succeed; an exception from either
        // call goes to the caller.
        final boolean selectedProfile = selectProfile("");
        logMessage(TAG, "Authorize", String.format("Selected profile: %s", selectedProfile));
        return authorized && selectedProfile;
    }

    @Override
    public boolean isAuthorized() {
        return isAuthorizedNative();
    }

    @Override
    public void checkAuthorization() {
        checkAuthorizationNative();
    }

    @Override
    public void unauthorize() throws ZenIdException {
        unauthorizeNative();
    }

    @Override
    public boolean selectProfile(String profileName) throws ZenIdException {
        return selectProfileNative(profileName);
    }

    @Override
    public String getVersion() {
        return getVersionNative();
    }

    @Override
    public String getEnabledVerifiers() throws ZenIdException {
        return getEnabledVerifiersNative();
    }

    @Override
    public String getEnabledDocuments() throws ZenIdException {
        return getEnabledDocumentsNative();
    }

    @Override
    public void setLoggerCallback() {
        setLoggerCallbackNative();
    }

    // asynchronous logger callback
    public void logMessage(String module, String method, String message) {
        EXECUTOR_SERVICE.submit(() -> {
            // The callback is looked up when the task runs, not when logMessage is called, so a
            // callback set or cleared in between decides the outcome. With no callback the message
            // is dropped.
            LoggerCallback loggerCallback = ZenId.get().getLoggerCallback();
            if (loggerCallback != null) {
                loggerCallback.logMessage(module, method, message);
            }
        });
    }

    // authorization
    public native String getChallengeTokenNative() throws ZenIdException;

    public native boolean authorizeNative(Context context, String responseToken) throws ZenIdException;

    public native boolean isAuthorizedNative();

    public native void checkAuthorizationNative();

    public native void unauthorizeNative() throws ZenIdException;

    public native boolean selectProfileNative(String profileName) throws ZenIdException;

    public native String getVersionNative();

    public native String getEnabledVerifiersNative() throws ZenIdException;

    public native String getEnabledDocumentsNative() throws ZenIdException;

    public native void setLoggerCallbackNative();

}
