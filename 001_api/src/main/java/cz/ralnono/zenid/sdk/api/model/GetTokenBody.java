/*
 * Request body for RetrofitService.getMsLivenessToken. Its fields are public and mutable.
 * livenessOperationMode defaults to "PassiveActive", and the constructor sets enableSessionImage
 * to true.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

public class GetTokenBody {
    @SerializedName("livenessOperationMode")
    public String livenessOperationMode = "PassiveActive";
    @SerializedName("deviceCorrelationId")
    public String deviceCorrelationId;
    @SerializedName("enableSessionImage")
    public Boolean enableSessionImage;

    public GetTokenBody(String deviceCorrelationId) {
        this.deviceCorrelationId = deviceCorrelationId;
        this.enableSessionImage = true;
    }
}
