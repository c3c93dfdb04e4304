package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Determines inset amount for 4 orientations.
 **/
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Inset {

    /**
     * Each side defaults to 0 only through the no-arg constructor. Deserialized JSON that lacks a
     * side gives null for that side, not 0.
     */
    @JsonProperty("Left")
    private Integer left = 0;
    @JsonProperty("Top")
    private Integer top = 0;
    @JsonProperty("Right")
    private Integer right = 0;
    @JsonProperty("Bottom")
    private Integer bottom = 0;

    /**
     * Determines inset amount for 4 orientations.
     */
    public Inset() {}

    /**
     * Determines inset amount for 4 orientations.
     * @param left Left part of inset.
     * @param top Top part of inset.
     * @param right Right part of inset.
     * @param bottom Bottom part of inset.
     */
    @JsonCreator
    public Inset(@JsonProperty("Left") Integer left,
                 @JsonProperty("Top") Integer top,
                 @JsonProperty("Right") Integer right,
                 @JsonProperty("Bottom") Integer bottom
    ) {
        // Sides are not range-checked. Negative values and null are stored as given.
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Left part of inset.
     */
    @JsonGetter("Left")
    public Integer getLeft() {
        // This returns Integer, so check it for null before doing arithmetic, because unboxing
        // null throws NullPointerException.
        return left;
    }

    /**
     * Left part of inset.
     */
    @JsonSetter("Left")
    public void setLeft(Integer val) {
        // Setting a side to null drops it from the serialized JSON instead of writing 0.
        left = val;
    }

    /**
     * Top part of inset.
     */
    @JsonGetter("Top")
    public Integer getTop() {
        return top;
    }

    /**
     * Top part of inset.
     */
    @JsonSetter("Top")
    public void setTop(Integer val) {
        top = val;
    }

    /**
     * Right part of inset.
     */
    @JsonGetter("Right")
    public Integer getRight() {
        return right;
    }

    /**
     * Right part of inset.
     */
    @JsonSetter("Right")
    public void setRight(Integer val) {
        right = val;
    }

    /**
     * Bottom part of inset.
     */
    @JsonGetter("Bottom")
    public Integer getBottom() {
        return bottom;
    }

    /**
     * Bottom part of inset.
     */
    @JsonSetter("Bottom")
    public void setBottom(Integer val) {
        bottom = val;
    }
}
