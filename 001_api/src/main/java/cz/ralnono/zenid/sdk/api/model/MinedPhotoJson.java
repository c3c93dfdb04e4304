/*
 * Carries a photo result: the image under "ImageData", an estimated age and sex, and three Boolean
 * flags for an occluded mouth, sunglasses and head wear. Gson maps each one from the named JSON
 * key. Text and confidence come from MinedTextJson.
 */
package cz.ralnono.zenid.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import cz.ralnono.zenid.sdk.api.model.shared.LazyMatImage;

public class MinedPhotoJson extends MinedTextJson {

    @SerializedName("ImageData") private final LazyMatImage imageData;
    @SerializedName("EstimatedAge") private final Integer estimatedAge;
    @SerializedName("EstimatedSex") private final String estimatedSex;
    /**
     * Boxed Booleans keep a missing key as null, which is not the same as false.
     */
    @SerializedName("HasOccludedMouth") private final Boolean hasOccludedMouth;
    @SerializedName("HasSunGlasses") private final Boolean hasSunGlasses;
    @SerializedName("HasHeadWear") private final Boolean hasHeadWear;

    /**
     * Text and confidence come first here, unlike in the other Mined*Json constructors, so
     * positional callers must follow this order.
     */
    public MinedPhotoJson(String text, Integer confidence, LazyMatImage imageData, Integer estimatedAge, String estimatedSex,
                          Boolean hasOccludedMouth, Boolean hasSunGlasses, Boolean hasHeadWear) {
        super(text, confidence);
        this.imageData = imageData;
        this.estimatedAge = estimatedAge;
        this.estimatedSex = estimatedSex;
        this.hasOccludedMouth = hasOccludedMouth;
        this.hasSunGlasses = hasSunGlasses;
        this.hasHeadWear = hasHeadWear;
    }

    public LazyMatImage getImageData() {
        return imageData;
    }

    public Integer getEstimatedAge() {
        return estimatedAge;
    }

    public String getEstimatedSex() {
        return estimatedSex;
    }

    public Boolean getHasOccludedMouth() {
        return hasOccludedMouth;
    }

    public Boolean getHasSunGlasses() {
        return hasSunGlasses;
    }

    public Boolean getHasHeadWear() {
        return hasHeadWear;
    }

}
