/*
 * Bundles what is prepared for uploading one sample: its id and type, a signed package and a
 * preview as raw bytes, plus auxiliary images with a separate list of their metadata. Jackson maps
 * every property under a capitalized key through the field, the creator, the getter and the
 * setter. The no-argument constructor starts the id as empty and everything else as null.
 */
package cz.ralnono.zenid.sdk.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import cz.ralnono.zenid.sdk.enums.SampleType;

import java.util.List;

/**
 * Only sampleID starts non-null, so a fresh instance serializes with just "SampleID":"" until
 * other values are set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UploadReadyData {

    @JsonProperty("SampleID")
    private String sampleID = "";
    @JsonProperty("SampleType")
    private SampleType sampleType = null;
    /**
     * Jackson writes byte arrays as Base64 text by default and decodes that text back into bytes
     * on input, so the JSON holds a string rather than a number array.
     */
    @JsonProperty("SignedSamplePackage")
    private byte[] signedSamplePackage = null;
    @JsonProperty("ImagePreview")
    private byte[] imagePreview = null;
    /**
     * The metadata and the images are kept in two independent lists. Nothing in this class ties
     * their lengths or their orders together.
     */
    @JsonProperty("AuxiliaryImageMetadata")
    private List<CheckImageData> auxiliaryImageMetadata = null;
    /**
     * Each byte[] element is written as its own Base64 string by Jackson's default handling.
     */
    @JsonProperty("AuxiliaryImages")
    private List<byte[]> auxiliaryImages = null;

    public UploadReadyData() {}

    /**
     * Jackson builds instances through this creator. A key that is missing from the input gives
     * null, including for "SampleID", which then disappears from the output when the object is
     * written again.
     */
    @JsonCreator
    public UploadReadyData(
            @JsonProperty("SampleID") String sampleID,
            @JsonProperty("SampleType") SampleType sampleType,
            @JsonProperty("SignedSamplePackage") byte[] signedSamplePackage,
            @JsonProperty("ImagePreview") byte[] imagePreview,
            @JsonProperty("AuxiliaryImageMetadata") List<CheckImageData> auxiliaryImageMetadata,
            @JsonProperty("AuxiliaryImages") List<byte[]> auxiliaryImages) {
        // Stores the arrays and lists by reference, so later writes to the caller's arrays change
        // this object's data.
        this.sampleID = sampleID;
        this.sampleType = sampleType;
        this.signedSamplePackage = signedSamplePackage;
        this.imagePreview = imagePreview;
        this.auxiliaryImageMetadata = auxiliaryImageMetadata;
        this.auxiliaryImages = auxiliaryImages;
    }

    @JsonGetter("SampleID")
    public String getSampleID() {
        return sampleID;
    }

    @JsonSetter("SampleID")
    public void setSampleID(String sampleID) {
        this.sampleID = sampleID;
    }

    @JsonGetter("SampleType")
    public SampleType getSampleType() {
        return sampleType;
    }

    @JsonSetter("SampleType")
    public void setSampleType(SampleType sampleType) {
        this.sampleType = sampleType;
    }

    /**
     * Returns the stored array itself, so writing into the result alters the package held here.
     */
    @JsonGetter("SignedSamplePackage")
    public byte[] getSignedSamplePackage() {
        return signedSamplePackage;
    }

    @JsonSetter("SignedSamplePackage")
    public void setSignedSamplePackage(byte[] signedSamplePackage) {
        this.signedSamplePackage = signedSamplePackage;
    }

    @JsonGetter("ImagePreview")
    public byte[] getImagePreview() {
        return imagePreview;
    }

    @JsonSetter("ImagePreview")
    public void setImagePreview(byte[] imagePreview) {
        this.imagePreview = imagePreview;
    }

    @JsonGetter("AuxiliaryImageMetadata")
    public List<CheckImageData> getAuxiliaryImageMetadata() {
        return auxiliaryImageMetadata;
    }

    @JsonSetter("AuxiliaryImageMetadata")
    public void setAuxiliaryImageMetadata(List<CheckImageData> auxiliaryImageMetadata) {
        this.auxiliaryImageMetadata = auxiliaryImageMetadata;
    }

    @JsonGetter("AuxiliaryImages")
    public List<byte[]> getAuxiliaryImages() {
        return auxiliaryImages;
    }

    @JsonSetter("AuxiliaryImages")
    public void setAuxiliaryImages(List<byte[]> auxiliaryImages) {
        this.auxiliaryImages = auxiliaryImages;
    }

}
