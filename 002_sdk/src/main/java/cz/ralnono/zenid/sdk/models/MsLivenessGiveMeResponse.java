/*
 * Carries a success flag, an error message, a session id and a free-form Data string under
 * PascalCase JSON keys. With the no-argument constructor the flag starts false and the strings
 * empty. Through the Jackson creator any missing key becomes null and is then omitted on output by
 * NON_NULL. ErrorMessage is stored independently of IsSuccess, and nothing ties the two together.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MsLivenessGiveMeResponse {

    @JsonProperty("IsSuccess")
    private Boolean isSuccess = false;

    @JsonProperty("ErrorMessage")
    private String errorMessage = "";

    @JsonProperty("SessionId")
    private String sessionId = "";

    @JsonProperty("Data")
    private String data = "";

    public MsLivenessGiveMeResponse() {
    }

    @JsonCreator()
    public MsLivenessGiveMeResponse(@JsonProperty("IsSuccess") Boolean isSuccess, @JsonProperty("ErrorMessage") String errorMessage, @JsonProperty("SessionId") String sessionId, @JsonProperty("Data") String data) {
        this.isSuccess = isSuccess;
        this.errorMessage = errorMessage;
        this.sessionId = sessionId;
        this.data = data;
    }

    // Getter Methods
    @JsonGetter("IsSuccess") 
    public Boolean getIsSuccess() {
        // Returns a Boolean that is null when IsSuccess was absent, so unboxing it in a condition
        // throws NullPointerException. The annotation fixes the key as IsSuccess instead of the
        // name Jackson would derive from the method.
        return isSuccess;
    }

    @JsonGetter("ErrorMessage") 
    public String getErrorMessage() {
        return errorMessage;
    }

    @JsonGetter("SessionId") 
    public String getSessionId() {
        return sessionId;
    }

    @JsonGetter("Data") 
    public String getData() {
        return data;
    }

    // Setter Methods
    @JsonSetter("IsSuccess") 
    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @JsonSetter("ErrorMessage") 
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @JsonSetter("SessionId") 
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @JsonSetter("Data") 
    public void setData(String data) {
        this.data = data;
    }
}
