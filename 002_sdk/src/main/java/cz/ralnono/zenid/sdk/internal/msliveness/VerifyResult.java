/*
 * The face-match outcome of an attempt: a float confidence and an identical flag. Both are
 * primitives, so NON_NULL never omits them. A missing key reads as 0.0 or false, which cannot be
 * told apart from a real zero or false.
 */
package cz.ralnono.zenid.sdk.internal.msliveness;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class VerifyResult {
    @JsonProperty("matchConfidence")
    private float matchConfidence;

    @JsonProperty("isIdentical")
    private boolean isIdentical;

    @JsonGetter("matchConfidence")
    public float getMatchConfidence() {
        return this.matchConfidence;
    }

    @JsonSetter("matchConfidence")
    public void setMatchConfidence(float value) {
        this.matchConfidence = value;
    }

    @JsonGetter("isIdentical")
    public boolean isIdentical() {
        return this.isIdentical;
    }

    @JsonSetter("isIdentical")
    public void setIsIdentical(boolean value) {
        this.isIdentical = value;
    }
}
