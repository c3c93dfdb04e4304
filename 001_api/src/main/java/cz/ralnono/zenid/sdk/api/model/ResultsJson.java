/*
 * Wraps a list of ResultJson entries together with a timestamp and an error code and text, as Gson
 * reads them from one JSON response.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResultsJson implements Serializable {

    /**
     * This is null when the key is absent. getResults returns this list itself, not a copy.
     */
    @SerializedName("Results") private List<ResultJson> results;
    @SerializedName("TimeStamp") private Long timeStamp;
    @SerializedName("ErrorCode") private String errorCode;
    @SerializedName("ErrorText") private String errorText;

    public ResultsJson(List<ResultJson> results, Long timeStamp, String errorCode, String errorText) {
        this.results = results;
        this.timeStamp = timeStamp;
        this.errorCode = errorCode;
        this.errorText = errorText;
    }

    public List<ResultJson> getResults() {
        return results;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

}
