/*
 * Holds the attempts and verify references of a session, each filled from a JSON array in array
 * order. A missing key leaves the list null rather than empty, so callers must check for null
 * before iterating.
 */
package cz.ralnono.zenid.sdk.internal.msliveness;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Results {
    @JsonProperty("attempts")
    private List<Attempt> attempts;
    @JsonProperty("verifyReferences")
    private List<VerifyReference> verifyReferences;

    @JsonGetter("attempts")
    public List<Attempt> getAttempts() {
        return this.attempts;
    }

    @JsonSetter("attempts")
    public void setAttempts(List<Attempt> value) {
        this.attempts = value;
    }

    @JsonGetter("verifyReferences")
    public List<VerifyReference> getVerifyReferences() {
        return this.verifyReferences;
    }

    @JsonSetter("verifyReferences")
    public void setVerifyReferences(List<VerifyReference> value) {
        this.verifyReferences = value;
    }
}
