/*
 * A Jackson-bound JSON model of one entry in results.attempts: an integer id, a status string and
 * a nested AttemptResult. With NON_NULL, a null status or result is left out when writing.
 * attemptId is a primitive int, so it is always written and reads as 0 when the key is absent.
 */
package cz.ralnono.zenid.sdk.internal.msliveness;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Attempt {
    @JsonProperty("attemptId")
    private int attemptId;
    @JsonProperty("attemptStatus")
    private String attemptStatus;
    /**
     * Stays null when the JSON has no result key, so callers must check it before reading the
     * decision or verify data.
     */
    @JsonProperty("result")
    private AttemptResult result;

    @JsonGetter("attemptId")
    public int getAttemptId() {
        return this.attemptId;
    }

    @JsonSetter("attemptId")
    public void setAttemptId(int value) {
        this.attemptId = value;
    }

    @JsonGetter("attemptStatus")
    public String getAttemptStatus() {
        return this.attemptStatus;
    }

    @JsonSetter("attemptStatus")
    public void setAttemptStatus(String value) {
        this.attemptStatus = value;
    }

    @JsonGetter("result")
    public AttemptResult getResult() {
        return this.result;
    }

    @JsonSetter("result")
    public void setResult(AttemptResult value) {
        this.result = value;
    }
}
