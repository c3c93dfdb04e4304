/*
 * Response of ApiService.initSdk, read by Gson from the Response, ErrorCode, ErrorText and
 * MessageType keys. It does not extend AbstractResponseJson and types ErrorCode as Integer.
 * Because the field is boxed, it is null rather than 0 when the key is missing.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class InitResponseJson implements Serializable {
    @SerializedName("Response")
    private final String response;
    @SerializedName("ErrorCode")
    private final Integer errorCode;
    @SerializedName("ErrorText")
    private final String errorText;
    @SerializedName("MessageType")
    private final String messageType;

    public InitResponseJson(String response, Integer errorCode, String errorText, String messageType) {
        this.response = response;
        this.errorCode = errorCode;
        this.errorText = errorText;
        this.messageType = messageType;
    }

    public String getResponse() {
        return response;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getMessageType() {
        return messageType;
    }
}
