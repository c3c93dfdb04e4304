/*
 * Holds the value under the JSON key "MaritalStatus" and the one under "ImpliedSex", on top of the
 * text and confidence kept by MinedTextJson. Each field is set once, through the constructor or by
 * Gson.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

public class MinedMaritalStatusJson extends MinedTextJson {

    @SerializedName("MaritalStatus") private final String maritalStatus;
    @SerializedName("ImpliedSex") private final String impliedSex;

    public MinedMaritalStatusJson(String maritalStatus, String impliedSex, String text, Integer confidence) {
        super(text, confidence);
        this.maritalStatus = maritalStatus;
        this.impliedSex = impliedSex;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getImpliedSex() {
        return impliedSex;
    }

}
