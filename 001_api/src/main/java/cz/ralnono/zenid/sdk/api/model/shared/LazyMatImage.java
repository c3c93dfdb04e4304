/*
 * Holds an image's hash as a HashJson, which Gson maps under the JSON key "ImageHash"; set once by
 * the constructor.
 */
package cz.ralnono.zenid.sdk.api.model.shared;

import com.google.gson.annotations.SerializedName;

public class LazyMatImage {

    @SerializedName("ImageHash")
    private final HashJson imageHash;

    public LazyMatImage(HashJson imageHash) {
        this.imageHash = imageHash;
    }

    public HashJson getImageHash() {
        return this.imageHash;
    }
}
