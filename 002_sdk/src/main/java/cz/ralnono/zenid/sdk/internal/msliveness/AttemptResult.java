/*
 * A JSON model of an attempt's result. It holds the liveness decision, digest and session image id
 * as raw strings, plus nested Targets and VerifyResult objects. All five fields are references, so
 * NON_NULL drops any unset one when writing.
 */
package cz.ralnono.zenid.sdk.internal.msliveness;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AttemptResult {
    /**
     * Kept as a plain string rather than an enum, so any value in the JSON passes through
     * unchecked and comparisons must match its exact text.
     */
    @JsonProperty("livenessDecision")
    private String livenessDecision;
    /**
     * Leads to the face rectangle through targets.color.faceRectangle, and each level can be null.
     */
    @JsonProperty("targets")
    private Targets targets;
    @JsonProperty("digest")
    private String digest;
    @JsonProperty("sessionImageId")
    private String sessionImageId;
    /**
     * Null when the JSON has no verifyResult key. Its primitive fields then carry no data at all.
     */
    @JsonProperty("verifyResult")
    private VerifyResult verifyResult;

    @JsonGetter("livenessDecision")
    public String getLivenessDecision() {
        return this.livenessDecision;
    }

    @JsonSetter("livenessDecision")
    public void setLivenessDecision(String value) {
        this.livenessDecision = value;
    }

    @JsonGetter("targets")
    public Targets getTargets() {
        return this.targets;
    }

    @JsonSetter("targets")
    public void setTargets(Targets value) {
        this.targets = value;
    }

    @JsonGetter("digest")
    public String getDigest() {
        return this.digest;
    }

    @JsonSetter("digest")
    public void setDigest(String value) {
        this.digest = value;
    }

    @JsonGetter("sessionImageId")
    public String getSessionImageId() {
        return this.sessionImageId;
    }

    @JsonSetter("sessionImageId")
    public void setSessionImageId(String value) {
        this.sessionImageId = value;
    }

    @JsonGetter("verifyResult")
    public VerifyResult getVerifyResult() {
        return this.verifyResult;
    }

    @JsonSetter("verifyResult")
    public void setVerifyResult(VerifyResult value) {
        this.verifyResult = value;
    }
}
