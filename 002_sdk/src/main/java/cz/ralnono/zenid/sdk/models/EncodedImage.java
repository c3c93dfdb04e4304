/*
 * Pairs the raw bytes of an encoded image with their format, which is JPEG unless set otherwise,
 * for Jackson; the byte array is written as a Base64 string.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.EncodedImageFormat;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class EncodedImage {

    /**
     * Null by default, and the getter returns this same array.
     */
    @JsonProperty(value = "Data")
    private byte[] data = null;

    /**
     * The format of the encoded image data
     */
    @JsonProperty(value = "Format")
    private EncodedImageFormat format = EncodedImageFormat.JPEG;

    /**
     * A missing Format key makes format null rather than JPEG, and NON_NULL then drops it on
     * output.
     */
    @JsonCreator
    public EncodedImage(
            @JsonProperty(value = "Data") byte[] data,
            @JsonProperty(value = "Format") EncodedImageFormat format
    ) {
        this.data = data;
        this.format = format;
    }

    public EncodedImage() {
    }

    @JsonGetter("Data")
    public byte[] getData() {
        return this.data;
    }

    @JsonSetter("Data")
    public void setData(byte[] data) {
        this.data = data;
    }

    @JsonGetter("Format")
    public EncodedImageFormat getFormat() {
        return this.format;
    }

    @JsonSetter("Format")
    public void setFormat(EncodedImageFormat format) {
        this.format = format;
    }

}
