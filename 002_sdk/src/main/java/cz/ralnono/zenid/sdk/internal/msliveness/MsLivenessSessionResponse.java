/*
 * The top-level JSON model of a session response: session id, auth token, status and model version
 * as strings, and a nested Results object holding the attempts and verify references. The explicit
 * null initializers match Java's defaults, and with NON_NULL any field left unset is omitted on
 * write.
 */
package cz.ralnono.zenid.sdk.internal.msliveness;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MsLivenessSessionResponse {
    @JsonProperty("sessionId")
    private String sessionId = null;
    /**
     * Read as a plain string with no format checks. Since the class is also serializable, writing
     * the object back out includes this token whenever it is set.
     */
    @JsonProperty("authToken")
    private String authToken = null;
    @JsonProperty("status")
    private String status = null;
    @JsonProperty("modelVersion")
    private String modelVersion = null;
    /**
     * Null until the JSON supplies a results key, so the path to results.attempts must be checked
     * for null at each level.
     */
    @JsonProperty("results")
    private Results results;

    @JsonGetter("sessionId")
    public String getSessionId() {
        return this.sessionId;
    }

    @JsonSetter("sessionId")
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    @JsonGetter("authToken")
    public String getAuthToken() {
        return this.authToken;
    }

    @JsonSetter("authToken")
    public void setAuthToken(String value) {
        this.authToken = value;
    }

    @JsonGetter("status")
    public String getStatus() {
        return this.status;
    }

    @JsonSetter("status")
    public void setStatus(String value) {
        this.status = value;
    }

    @JsonGetter("modelVersion")
    public String getModelVersion() {
        return this.modelVersion;
    }

    @JsonSetter("modelVersion")
    public void setModelVersion(String value) {
        this.modelVersion = value;
    }

    @JsonGetter("results")
    public Results getResults() {
        return this.results;
    }

    @JsonSetter("results")
    public void setResults(Results value) {
        this.results = value;
    }
}
