/*
 * Pairs the file path of a face image with its format. Both are set once in the constructor and
 * only read afterwards.
 */
package cz.ralnono.zenid.sdk.nfc;

public class FacePicture {
    private String path;
    private FacePictureFormat format;

    public FacePicture(String path, FacePictureFormat format) {
        this.path = path;
        this.format = format;
    }

    public String getPath() {
        return path;
    }

    public FacePictureFormat getFormat() {
        return format;
    }
}
