/*
 * Holds one date read from a document: the JSON "Date" and "Format" strings, kept next to the text
 * and confidence that MinedTextJson stores, with read-only getters.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

public class MinedDateJson extends MinedTextJson {

    @SerializedName("Date") private final String date;
    @SerializedName("Format") private final String format;

    public MinedDateJson(String date, String format, String text, Integer confidence) {
        super(text, confidence);
        this.date = date;
        this.format = format;
    }

    public String getDate() {
        return date;
    }

    public String getFormat() {
        return format;
    }

}
