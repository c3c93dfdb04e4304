package cz.ralnono.zenid.sdk.camera.video.encoding;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Thin wrapper that asks the codec for a buffer by index on every call, so no array is cached.
 */
class MediaCodecBuffers {

    private final MediaCodec mMediaCodec;

    MediaCodecBuffers(MediaCodec mediaCodec) {
        mMediaCodec = mediaCodec;
    }

    void onOutputBuffersChanged() {
        // Nothing to do: buffers are fetched from the codec by index on every call.
    }

    /**
     * The index must come from a dequeue on the same codec and not yet be queued back.
     */
    ByteBuffer getInputBuffer(int index) {
        return mMediaCodec.getInputBuffer(index);
    }

    ByteBuffer getOutputBuffer(int index) {
        return mMediaCodec.getOutputBuffer(index);
    }

}
