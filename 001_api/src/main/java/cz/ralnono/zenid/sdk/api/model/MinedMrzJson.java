/*
 * Pairs one parsed MrzJson object, read from the JSON key "Mrz", with the text and confidence
 * inherited from MinedTextJson.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

public class MinedMrzJson extends MinedTextJson {

    @SerializedName("Mrz") private final MrzJson mrz;

    public MinedMrzJson(MrzJson mrz, String text, Integer confidence) {
        super(text, confidence);
        this.mrz = mrz;
    }

    public MrzJson getMrz() {
        return mrz;
    }

}
