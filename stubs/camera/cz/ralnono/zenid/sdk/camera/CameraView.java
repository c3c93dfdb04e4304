/*
 * Stand-in for the camera device's view (not the real camera). It "sees" the JPEG file named by
 * the system property zenid.camera.picture, or a plain mid-grey 640x480 picture when none is set.
 * open() hands each frame processor a YUV_420_888 frame of that picture about ten times a second
 * on one background thread until close(); takePicture() gives the listeners its JPEG bytes.
 */
package cz.ralnono.zenid.sdk.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import cz.ralnono.zenid.sdk.camera.controls.Audio;
import cz.ralnono.zenid.sdk.camera.controls.Facing;
import cz.ralnono.zenid.sdk.camera.controls.Flash;
import cz.ralnono.zenid.sdk.camera.controls.Mode;
import cz.ralnono.zenid.sdk.camera.frame.Frame;
import cz.ralnono.zenid.sdk.camera.frame.FrameProcessor;
import cz.ralnono.zenid.sdk.camera.size.SizeSelector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraView extends FrameLayout {

    private static final String PICTURE_PROPERTY = "zenid.camera.picture";
    private static final long FRAME_INTERVAL_MS = 100;

    private final List<FrameProcessor> frameProcessors = new CopyOnWriteArrayList<>();
    private final List<CameraListener> cameraListeners = new CopyOnWriteArrayList<>();
    private volatile Facing facing = Facing.BACK;
    private volatile Flash flash = Flash.OFF;
    private boolean requestPermissions = false;
    private AtomicBoolean running;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty in this stub, as are the audio, preview frame rate and picture size setters below, so
     * those settings are ignored and every frame and picture keeps the loaded picture's own size,
     * whereas a real camera view applies them to the camera.
     */
    public void setMode(Mode mode) {
    }

    public void setAudio(Audio audio) {
    }

    public void setPreviewFrameRateExact(boolean exact) {
    }

    public void setPictureSize(SizeSelector selector) {
    }

    /**
     * The lifecycle owner is ignored in this stub, so nothing opens or closes the view as the
     * owner resumes and pauses, unlike a real camera view bound to a lifecycle; open() and close()
     * must be called directly.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    /**
     * The flash value is stored but never read here, so no flash or torch is driven; of these
     * controls only facing changes the frames, by setting their horizontal flip flag when it is
     * FRONT.
     */
    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public void setRequestPermissions(boolean requestPermissions) {
        this.requestPermissions = requestPermissions;
    }

    public synchronized void open() {
        if (running != null) return;
        Context context = getContext();
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (requestPermissions && context instanceof Activity) {
                ((Activity) context).requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            }
            return;
        }
        final YuvPicture picture = YuvPicture.of(loadBitmap());
        final AtomicBoolean open = new AtomicBoolean(true);
        running = open;
        Thread thread = new Thread(() -> {
            while (open.get()) {
                for (FrameProcessor processor : frameProcessors) {
                    processor.process(new Frame(new YuvImage(picture), facing == Facing.FRONT));
                }
                try {
                    Thread.sleep(FRAME_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "CameraView-frames");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void close() {
        if (running != null) {
            running.set(false);
            running = null;
        }
    }

    public void destroy() {
        close();
    }

    /**
     * Unlike a real capture, this reads the picture file again on the calling thread, which throws
     * UncheckedIOException if the file cannot be read. Each listener then gets those bytes on the
     * main looper, always with rotation 0.
     */
    public void takePicture() {
        final byte[] jpeg = loadJpeg();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraListener listener : cameraListeners) {
                listener.onPictureTaken(new PictureResult(jpeg, 0));
            }
        });
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    public void addFrameProcessor(FrameProcessor processor) {
        if (processor != null) frameProcessors.add(processor);
    }

    public void removeFrameProcessor(FrameProcessor processor) {
        frameProcessors.remove(processor);
    }

    public void clearFrameProcessors() {
        frameProcessors.clear();
    }

    private static byte[] loadJpeg() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path != null) {
            try {
                return Files.readAllBytes(Paths.get(path));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Bitmap grey = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        grey.eraseColor(0xFF808080);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        grey.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static Bitmap loadBitmap() {
        byte[] jpeg = loadJpeg();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** The picture as Y, U and V planes on direct buffers; each frame reads its own views of them. */
    private static final class YuvPicture {
        final int width;
        final int height;
        final ByteBuffer y;
        final ByteBuffer u;
        final ByteBuffer v;

        private YuvPicture(int width, int height, ByteBuffer y, ByteBuffer u, ByteBuffer v) {
            this.width = width;
            this.height = height;
            this.y = y;
            this.u = u;
            this.v = v;
        }

        static YuvPicture of(Bitmap bitmap) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cw = (w + 1) / 2;
            int ch = (h + 1) / 2;
            int[] argb = new int[w * h];
            bitmap.getPixels(argb, 0, w, 0, 0, w, h);
            ByteBuffer y = ByteBuffer.allocateDirect(w * h);
            ByteBuffer u = ByteBuffer.allocateDirect(cw * ch);
            ByteBuffer v = ByteBuffer.allocateDirect(cw * ch);
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int px = argb[row * w + col];
                    int r = (px >> 16) & 0xFF;
                    int g = (px >> 8) & 0xFF;
                    int b = px & 0xFF;
                    y.put(row * w + col, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                    if (row % 2 == 0 && col % 2 == 0) {
                        int i = (row / 2) * cw + col / 2;
                        u.put(i, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                        v.put(i, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                    }
                }
            }
            return new YuvPicture(w, h, y, u, v);
        }
    }

    private static final class YuvImage extends Image {
        private final YuvPicture picture;
        private final long timestamp = System.nanoTime();
        private Plane[] planes;

        YuvImage(YuvPicture picture) {
            this.picture = picture;
            this.planes = new Plane[]{
                    new YuvPlane(picture.y.duplicate(), picture.width),
                    new YuvPlane(picture.u.duplicate(), (picture.width + 1) / 2),
                    new YuvPlane(picture.v.duplicate(), (picture.width + 1) / 2),
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return picture.width;
        }

        @Override
        public int getHeight() {
            return picture.height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            if (planes == null) throw new IllegalStateException("Image is already closed");
            return planes;
        }

        @Override
        public void close() {
            planes = null;
        }
    }

    private static final class YuvPlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        YuvPlane(ByteBuffer buffer, int rowStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
