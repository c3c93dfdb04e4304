/*
 * A wrapper for a JSON object whose only key is faceRectangle, used by Targets for its color
 * entry. When the rectangle is null, NON_NULL writes it as {}.
 */
package cz.ralnono.zenid.sdk.internal.msliveness;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class FaceRectangleHolder {
    @JsonProperty("faceRectangle")
    private FaceRectangle faceRectangle;

    @JsonGetter("faceRectangle")
    public FaceRectangle getFaceRectangle() {
        return this.faceRectangle;
    }

    @JsonSetter("faceRectangle")
    public void setFaceRectangle(FaceRectangle value) {
        this.faceRectangle = value;
    }
}
