/*
 * Supplies the "Text" and "Confidence" pair that each Mined*Json subclass here extends, and makes
 * those subclasses Serializable through inheritance.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base class for mined text.
 */
public class MinedTextJson implements Serializable {

    @SerializedName("Text") private final String text;
    /**
     * Integer rather than int, so a missing confidence reads back as null and must be checked
     * before unboxing.
     */
    @SerializedName("Confidence") private final Integer confidence;

    public MinedTextJson(String text, Integer confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }

    public Integer getConfidence() {
        return confidence;
    }

}
