/*
 * Adds two strings, MsLivenessApiKey and MsLivenessEndpoint, to
 * VerifierStateContainerForPublicDataBase, each bound to its own PascalCase JSON key. Both start
 * empty with the no-argument constructor. The Jackson creator sets a missing key to null, and
 * NON_NULL then leaves it out of the JSON.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MsLivenessStateContainerForPublicData extends VerifierStateContainerForPublicDataBase {
    @JsonProperty("MsLivenessApiKey")
    private String msLivenessApiKey = "";

    @JsonProperty("MsLivenessEndpoint")
    private String msLivenessEndpoint = "";

    public MsLivenessStateContainerForPublicData() {
    }

    @JsonCreator()
    public MsLivenessStateContainerForPublicData(@JsonProperty("MsLivenessApiKey") String msLivenessApiKey, @JsonProperty("MsLivenessEndpoint") String msLivenessEndpoint) {
        this.msLivenessApiKey = msLivenessApiKey;
        this.msLivenessEndpoint = msLivenessEndpoint;
    }

    // Getter Methods
    @JsonGetter("MsLivenessApiKey") 
    public String getMsLivenessApiKey() {
        return msLivenessApiKey;
    }

    @JsonGetter("MsLivenessEndpoint") 
    public String getMsLivenessEndpoint() {
        return msLivenessEndpoint;
    }

    // Setter Methods
    @JsonSetter("MsLivenessApiKey") 
    public void setMsLivenessApiKey(String msLivenessApiKey) {
        this.msLivenessApiKey = msLivenessApiKey;
    }

    @JsonSetter("MsLivenessEndpoint") 
    public void setMsLivenessEndpoint(String msLivenessEndpoint) {
        this.msLivenessEndpoint = msLivenessEndpoint;
    }
}
