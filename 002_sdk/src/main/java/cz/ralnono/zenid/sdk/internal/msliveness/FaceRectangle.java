/*
 * Holds a face rectangle for Jackson. Each of the four int fields is bound to its lower-case JSON
 * key through both the field annotation and the annotated getter and setter. Because the fields
 * are primitive ints, keys a document leaves out stay 0. With NON_NULL inclusion all four keys are
 * still written, since an int is never null.
 */
package cz.ralnono.zenid.sdk.internal.msliveness;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Face position in the picture, in pixels. Missing keys read as 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FaceRectangle {
    @JsonProperty("top")
    private int top;
    @JsonProperty("left")
    private int left;
    @JsonProperty("width")
    private int width;
    @JsonProperty("height")
    private int height;

    @JsonGetter("top")
    public int getTop() {
        return this.top;
    }

    @JsonSetter("top")
    public void setTop(int value) {
        this.top = value;
    }

    @JsonGetter("left")
    public int getLeft() {
        return this.left;
    }

    @JsonSetter("left")
    public void setLeft(int value) {
        this.left = value;
    }

    @JsonGetter("width")
    public int getWidth() {
        return this.width;
    }

    @JsonSetter("width")
    public void setWidth(int value) {
        this.width = value;
    }

    @JsonGetter("height")
    public int getHeight() {
        return this.height;
    }

    @JsonSetter("height")
    public void setHeight(int value) {
        this.height = value;
    }
}
