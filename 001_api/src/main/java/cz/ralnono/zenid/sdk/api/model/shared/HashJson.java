/*
 * Immutable value that Gson maps to and from JSON: a hash as text under "AsText", and a flag under
 * "IsNull".
 */
package cz.ralnono.zenid.sdk.api.model.shared;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HashJson implements Serializable {

    @SerializedName("AsText")
    private final String asText;
    /**
     * Boxed Boolean, so unlike a primitive it can also hold null.
     */
    @SerializedName("IsNull")
    private final Boolean isNull;

    public HashJson(final String asText, final Boolean isNull) {
        this.asText = asText;
        this.isNull = isNull;
    }

    public String getAsText() {
        return this.asText;
    }

    public Boolean getIsNull() {
        return this.isNull;
    }
}
