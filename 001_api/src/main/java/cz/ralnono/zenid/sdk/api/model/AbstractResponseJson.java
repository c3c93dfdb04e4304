/*
 * Base for JSON responses that share the CustomData, MinedData, State, ErrorCode and ErrorText
 * keys. Gson maps each key to the field named in @SerializedName. Subclasses such as
 * InvestigationResponseJson add their own keys and pass these five to this constructor. The fields
 * are final with getters only, so values stay fixed once the object is built.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class AbstractResponseJson implements Serializable {
    @SerializedName("CustomData")
    protected final String customData;
    @SerializedName("MinedData")
    protected final MinedDataJson minedData;
    @SerializedName("State")
    protected final String state;
    @SerializedName("ErrorCode")
    protected final String errorCode;
    @SerializedName("ErrorText")
    protected final String errorText;

    public AbstractResponseJson(
            String customData,
            MinedDataJson minedData,
            String state,
            String errorCode,
            String errorText) {
        this.customData = customData;
        this.minedData = minedData;
        this.state = state;
        this.errorCode = errorCode;
        this.errorText = errorText;
    }

    public String getCustomData() {
        return customData;
    }

    public MinedDataJson getMinedData() {
        return minedData;
    }

    public String getState() {
        return state;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }
}
