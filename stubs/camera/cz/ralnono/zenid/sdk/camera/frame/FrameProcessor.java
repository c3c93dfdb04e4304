/*
 * Stand-in for the camera device's view (not the real camera): receives the preview frames.
 */
package cz.ralnono.zenid.sdk.camera.frame;

public interface FrameProcessor {

    void process(Frame frame);
}
