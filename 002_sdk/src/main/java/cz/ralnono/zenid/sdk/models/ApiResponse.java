/*
 * Holds the common reply fields of an API call (error code, error text, processing time and
 * message type) and maps them to and from JSON with Jackson. Deserialization goes through the
 * four-argument creator and serialization through the getters. NON_NULL drops any field that is
 * still null, so a reply without ErrorText simply lacks that key.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.ErrorCode;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ApiResponse {

    /**
     * An error code indicating whether the call was successful, and, if not, why.
     */
    @JsonProperty(value = "ErrorCode")
    private ErrorCode errorCode;

    /**
     * A string containing error details.
     */
    @JsonProperty(value = "ErrorText")
    private String errorText;

    /**
     * The total time the API call took to process
     */
    @JsonProperty(value = "ProcessingTimeMs")
    private Long processingTimeMs;

    /**
     * A free-form string; no value is checked here.
     */
    @JsonProperty(value = "MessageType")
    private String messageType;

    /**
     * Jackson calls this with null for each of the four keys missing from the input, so every
     * field may be null afterwards. processingTimeMs is a boxed Long, so unboxing it when the key
     * was absent throws NullPointerException.
     */
    @JsonCreator
    public ApiResponse(
            @JsonProperty(value = "ErrorCode") ErrorCode errorCode,
            @JsonProperty(value = "ErrorText") String errorText,
            @JsonProperty(value = "ProcessingTimeMs") Long processingTimeMs,
            @JsonProperty(value = "MessageType") String messageType
    ) {
        this.errorCode = errorCode;
        this.errorText = errorText;
        this.processingTimeMs = processingTimeMs;
        this.messageType = messageType;
    }

    /**
     * Leaves every field null, so serializing a fresh instance gives an empty JSON object.
     */
    public ApiResponse() {
    }

    @JsonGetter("ErrorCode")
    public ErrorCode getErrorCode() {
        return this.errorCode;
    }

    @JsonSetter("ErrorCode")
    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @JsonGetter("ErrorText")
    public String getErrorText() {
        return this.errorText;
    }

    @JsonSetter("ErrorText")
    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    @JsonGetter("ProcessingTimeMs")
    public Long getProcessingTimeMs() {
        return this.processingTimeMs;
    }

    @JsonSetter("ProcessingTimeMs")
    public void setProcessingTimeMs(Long processingTimeMs) {
        this.processingTimeMs = processingTimeMs;
    }

    @JsonGetter("MessageType")
    public String getMessageType() {
        return this.messageType;
    }

    @JsonSetter("MessageType")
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
