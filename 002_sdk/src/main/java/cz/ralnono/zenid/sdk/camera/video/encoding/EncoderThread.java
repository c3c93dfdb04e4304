package cz.ralnono.zenid.sdk.camera.video.encoding;

/**
 * Marks an execution context that belongs to the encoding thread.
 */
public @interface EncoderThread { }
