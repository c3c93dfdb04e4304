/*
 * Wraps one string under the ResultJson key. The value stays raw text; reading any JSON inside it
 * takes a separate parse step.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MsLivenessGetSessionResultResponse {
    @JsonProperty("ResultJson")
    private String resultJson = "";

    public MsLivenessGetSessionResultResponse() {
    }

    @JsonCreator()
    public MsLivenessGetSessionResultResponse(@JsonProperty("ResultJson") String resultJson) {
        this.resultJson = resultJson;
    }

    // Getter Methods
    @JsonGetter("ResultJson") 
    public String getResultJson() {
        return resultJson;
    }

    // Setter Methods
    @JsonSetter("ResultJson") 
    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }
}
