/*
 * Stand-in for the camera device's view (not the real camera control): the values the SDK names.
 */
package cz.ralnono.zenid.sdk.camera.controls;

public enum Facing {
    BACK, FRONT
}
