/*
 * Holds one mined value with the birth date, checksum and sex the JSON carries for it. Text and
 * confidence come from MinedTextJson.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

public class MinedRcJson extends MinedTextJson {

    @SerializedName("BirthDate") private final String birthDate;
    /**
     * Boxed Integer, so an absent checksum stays null.
     */
    @SerializedName("Checksum") private final Integer checksum;
    @SerializedName("Sex") private final String sex;

    public MinedRcJson(String birthDate, Integer checksum, String sex, String text, Integer confidence) {
        super(text, confidence);
        this.birthDate = birthDate;
        this.checksum = checksum;
        this.sex = sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public Integer getChecksum() {
        return checksum;
    }

    public String getSex() {
        return sex;
    }

}
