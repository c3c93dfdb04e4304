/*
 * Wraps a SurfaceView set up as a transparent layer drawn above other views. It forwards callback
 * registration and canvas locking to its SurfaceHolder, so callers lock a canvas, draw on it, then
 * unlock and post it.
 */
package cz.ralnono.zenid.sdk.internal.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class CustomSurfaceView extends SurfaceView {

    private SurfaceHolder surfaceHolder = null;

    public CustomSurfaceView(Context context) {
        super(context);
        init();
    }

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    private void init() {
        setFocusable(true);
        if (surfaceHolder == null) {
            surfaceHolder = getHolder();
        }

        //This is required to set transparency of surface///
        setZOrderOnTop(true); // necessary
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    }

    public void addCallback(SurfaceHolder.Callback callback) {
        surfaceHolder.addCallback(callback);
    }

    /**
     * Returns null if the surface is not yet created or not valid. Each non-null canvas must be
     * handed back through unlockCanvasAndPost.
     */
    public Canvas lockCanvas() {
        return surfaceHolder.lockCanvas();
    }

    public void unlockCanvasAndPost(Canvas canvas) {
        surfaceHolder.unlockCanvasAndPost(canvas);
    }
}
