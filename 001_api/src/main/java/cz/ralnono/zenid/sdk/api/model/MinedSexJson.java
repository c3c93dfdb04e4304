/*
 * Adds a single "Sex" string to the text and confidence inherited from MinedTextJson. It is set
 * once, by the constructor or by Gson.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

public class MinedSexJson extends MinedTextJson {

    @SerializedName("Sex") private final String sex;

    public MinedSexJson(String sex, String text, Integer confidence) {
        super(text, confidence);
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

}
