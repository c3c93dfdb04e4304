/*
 * Contract for SDK authorization and licensing queries: authorize with a context and key, check or
 * drop authorization, select a profile, and read the version plus the enabled verifiers and
 * documents.
 */
package cz.ralnono.zenid.sdk;

import android.content.Context;

public interface Security {

    String DEFAULT_PROFILE_NAME = "";

    boolean authorize(Context context, String key) throws ZenIdException;

    String getChallengeToken() throws ZenIdException;

    boolean isAuthorized();

    void checkAuthorization();

    void unauthorize() throws ZenIdException;

    boolean selectProfile(String profileName) throws ZenIdException;

    String getVersion();

    String getEnabledVerifiers() throws ZenIdException;

    String getEnabledDocuments() throws ZenIdException;

    void setLoggerCallback();

}
