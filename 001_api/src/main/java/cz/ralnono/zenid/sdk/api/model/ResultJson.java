/*
 * Describes one entry in a result list: its sample ID, custom data, upload session ID and state
 * string. Gson reads all of them from JSON, and getters expose them.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultJson implements Serializable {

    @SerializedName("SampleID") private final String sampleId;
    @SerializedName("CustomData") private final String customData;
    @SerializedName("UploadSessionID") private final String uploadSessionId;
    /**
     * State is a plain String, and no set of allowed values is checked here.
     */
    @SerializedName("State") private final String state;

    public ResultJson(String sampleId, String customData, String uploadSessionId, String state) {
        this.sampleId = sampleId;
        this.customData = customData;
        this.uploadSessionId = uploadSessionId;
        this.state = state;
    }

    public String getSampleId() {
        return sampleId;
    }

    public String getCustomData() {
        return customData;
    }

    public String getUploadSessionId() {
        return uploadSessionId;
    }

    public String getState() {
        return state;
    }
}
