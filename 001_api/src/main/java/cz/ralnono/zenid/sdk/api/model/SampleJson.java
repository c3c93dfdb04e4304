/*
 * Describes one sample: its own IDs, type, image URL format, projected image hash, parent sample
 * ID and page count. These are added to the custom data, mined data, state and error fields held
 * by AbstractResponseJson. Gson fills the annotated fields from the JSON keys. The constructor
 * passes its first five arguments to the parent and keeps the rest.
 */
package cz.ralnono.zenid.sdk.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import cz.ralnono.zenid.sdk.api.model.shared.HashJson;

/**
 * Wrapper for sample data returned by API.
 */
public class SampleJson extends AbstractResponseJson {

    @SerializedName("SampleID") private final String sampleId;
    @SerializedName("UploadSessionID") private final String uploadSessionID;
    @SerializedName("SampleType") private final String sampleType;
    @SerializedName("ImageUrlFormat") private final String imageUrlFormat;
    @SerializedName("ProjectedImage") private final HashJson projectedImage;
    @SerializedName("ParentSampleID") private final String parentSampleID;
    @SerializedName("ImagePageCount") private final Integer imagePageCount;

    /**
     * The parent's five values come first, then the seven sample fields. Several adjacent Strings
     * mean that a swapped argument still compiles.
     */
    public SampleJson(String customData, MinedDataJson minedData, String state, String errorCode, String errorText, String sampleId, String uploadSessionID, String sampleType, String imageUrlFormat, HashJson projectedImage, String parentSampleID, Integer imagePageCount) {
        super(customData, minedData, state, errorCode, errorText);
        this.sampleId = sampleId;
        this.uploadSessionID = uploadSessionID;
        this.sampleType = sampleType;
        this.imageUrlFormat = imageUrlFormat;
        this.projectedImage = projectedImage;
        this.parentSampleID = parentSampleID;
        this.imagePageCount = imagePageCount;
    }

    public @NonNull
    String getSampleId() {
        return sampleId;
    }

    public @NonNull
    String getUploadSessionID() {
        return uploadSessionID;
    }

    public @Nullable
    String getSampleType() {
        return sampleType;
    }

    public @Nullable
    String getImageUrlFormat() {
        return imageUrlFormat;
    }

    public HashJson getProjectedImage() {
        return projectedImage;
    }

    public String getParentSampleID() {
        return parentSampleID;
    }

    public Integer getImagePageCount() {
        return imagePageCount;
    }
}
