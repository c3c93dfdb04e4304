/*
 * Wraps one string under the ImageBase64 key. It only stores the text and decodes nothing, so
 * callers convert the Base64 themselves.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MsLivenessGetSessionImageResponse {
    @JsonProperty("ImageBase64")
    private String imageBase64 = "";

    public MsLivenessGetSessionImageResponse() {
    }

    @JsonCreator()
    public MsLivenessGetSessionImageResponse(@JsonProperty("ImageBase64") String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    // Getter Methods
    @JsonGetter("ImageBase64") 
    public String getImageBase64() {
        return imageBase64;
    }

    // Setter Methods
    @JsonSetter("ImageBase64") 
    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
