/*
 * Carries the AuthToken and SessionId strings under those JSON keys. Both start empty with the
 * no-argument constructor, but the Jackson creator sets an absent key to null, which NON_NULL then
 * leaves out of the output.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MsLivenessCreateSessionResponse {
    @JsonProperty("AuthToken")
    private String authToken = "";

    @JsonProperty("SessionId")
    private String sessionId = "";

    public MsLivenessCreateSessionResponse() {
    }

    @JsonCreator()
    public MsLivenessCreateSessionResponse(@JsonProperty("AuthToken") String authToken, @JsonProperty("SessionId") String sessionId) {
        this.authToken = authToken;
        this.sessionId = sessionId;
    }

    // Getter Methods
    @JsonGetter("AuthToken") 
    public String getAuthToken() {
        return authToken;
    }

    @JsonGetter("SessionId") 
    public String getSessionId() {
        return sessionId;
    }

    // Setter Methods
    @JsonSetter("AuthToken") 
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @JsonSetter("SessionId") 
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
