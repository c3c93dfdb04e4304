/*
 * Public mutable holder for one encoded chunk, its MediaCodec.BufferInfo and track index.
 */
package cz.ralnono.zenid.sdk.camera.video.encoding;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class OutputBuffer {

    public int trackIndex;
    public ByteBuffer data;
    public MediaCodec.BufferInfo info;

}
