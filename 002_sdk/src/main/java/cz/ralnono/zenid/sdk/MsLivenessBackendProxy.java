/*
 * Backend calls for liveness sessions: create a session for a user, then fetch its result and its
 * image bytes by session id. Each call may throw any exception.
 */
package cz.ralnono.zenid.sdk;

import cz.ralnono.zenid.sdk.internal.msliveness.MsLivenessSessionResponse;
import cz.ralnono.zenid.sdk.models.MsLivenessCreateSessionResponse;

public interface MsLivenessBackendProxy {

    MsLivenessCreateSessionResponse createSession(String userId) throws Exception;

    MsLivenessSessionResponse getSessionResult(String sessionId) throws Exception;

    byte[] getSessionImage(String sessionId) throws Exception;

}
