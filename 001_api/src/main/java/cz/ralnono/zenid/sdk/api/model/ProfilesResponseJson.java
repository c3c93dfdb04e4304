/*
 * Holds a response that lists profiles: an error code and text, the processing time in
 * milliseconds, and a list of result strings, all mapped from JSON by Gson.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfilesResponseJson implements Serializable {

    @SerializedName("ErrorCode") private String errorCode;
    @SerializedName("ErrorText") private String errorText;
    @SerializedName("ProcessingTimeMs") private Long processingTimeMs;
    @SerializedName("Results") private List<String> results;

    public ProfilesResponseJson(String errorCode, String errorText, Long processingTimeMs, List<String> results) {
        this.errorCode = errorCode;
        this.errorText = errorText;
        this.processingTimeMs = processingTimeMs;
        this.results = results;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public Long getProcessingTimeMs() {
        return processingTimeMs;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes are seen by
     * this object. The result is null if the key was absent.
     */
    public List<String> getResults() {
        return results;
    }
}
