/*
 * A JSON model of an attempt's targets object. Only the color key is mapped, and it reaches the
 * face rectangle through FaceRectangleHolder, giving the path targets.color.faceRectangle.
 */
package cz.ralnono.zenid.sdk.internal.msliveness;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Targets {
    @JsonProperty("color")
    private FaceRectangleHolder color;

    @JsonGetter("color")
    public FaceRectangleHolder getColor() {
        return this.color;
    }

    @JsonSetter("color")
    public void setColor(FaceRectangleHolder value) {
        this.color = value;
    }
}
