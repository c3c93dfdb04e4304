package cz.ralnono.zenid.sdk.camera.video.encoding;

import java.nio.ByteBuffer;

/**
 * Mutable holder for one codec input slot; index names that slot.
 */
public class InputBuffer {

    public long timestamp;
    public int index;
    public ByteBuffer data;
    public int length;
    public ByteBuffer source;

    /**
     * Whether this is a pseudo-buffer that signals the EOS condition.
     */
    public boolean isEndOfStream;

}
