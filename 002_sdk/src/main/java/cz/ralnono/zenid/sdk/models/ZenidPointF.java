/*
 * A two-dimensional point with boxed float X and Y coordinates, serialized by Jackson under the X
 * and Y keys.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ZenidPointF {
    @JsonProperty("X")
    private Float x;
    @JsonProperty("Y")
    private Float y;

    /**
     * Starts at the origin, 0 and 0.
     */
    public ZenidPointF() {
        x = 0f;
        y = 0f;
    }

    /**
     * Jackson's creator. A coordinate absent from the JSON stays null rather than zero, so either
     * getter may return null.
     */
    @JsonCreator
    public ZenidPointF(@JsonProperty("X") Float x,
                       @JsonProperty("Y") Float y) {
        this.x = x;
        this.y = y;
    }

    @JsonGetter("X")
    public Float getX() {
        return x;
    }

    @JsonSetter("X")
    public void setX(Float x) {
        this.x = x;
    }

    @JsonGetter("Y")
    public Float getY() {
        return y;
    }

    @JsonSetter("Y")
    public void setY(Float y) {
        this.y = y;
    }
}
