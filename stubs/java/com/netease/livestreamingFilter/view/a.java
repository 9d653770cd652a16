/*
 * Stand-in for the NetEase camera filter SDK's GL surface view (obfuscated
 * com.netease.livestreamingFilter.view.a), the base of the app's CameraSurfaceView; the SDK's own GL
 * thread and EGL set-up can't be had here. It is a plain SurfaceView with the GLSurfaceView members the
 * app calls: the renderer is told of the surface and asked to draw on the view's own thread (with no GL
 * context, so null GL arguments), and queued events run there too.
 */
package com.netease.livestreamingFilter.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class a extends SurfaceView implements SurfaceHolder.Callback {

    private final Handler renderHandler = new Handler(Looper.getMainLooper());
    private GLSurfaceView.Renderer renderer;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean hasSurface;
    private boolean paused;

    private final Runnable drawTask = new Runnable() {
        @Override
        public void run() {
            if (renderer != null && hasSurface && !paused) {
                renderer.onDrawFrame(null);
                if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                    // GLSurfaceView in continuous mode draws the next frame as soon as the last
                    // one is done, on its own render thread; this stub instead posts the draw
                    // again every 16 ms on the main looper.
                    renderHandler.postDelayed(this, 16);
                }
            }
        }
    };

    public a(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** No EGL context is made here, so the version has nothing to choose. */
    public void setEGLContextClientVersion(int version) {
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        if (this.renderer != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        requestRender();
    }

    public void requestRender() {
        renderHandler.removeCallbacks(drawTask);
        renderHandler.post(drawTask);
    }

    /**
     * GLSurfaceView runs a queued event on its render thread, where the GL context is current;
     * this stub runs it on the main looper, where no GL context exists.
     */
    public void queueEvent(Runnable r) {
        renderHandler.post(r);
    }

    public void onPause() {
        paused = true;
        renderHandler.removeCallbacks(drawTask);
    }

    public void onResume() {
        paused = false;
        requestRender();
    }

    /** The camera preview size; subclasses size themselves by it. */
    public void setPreviewSize(int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (renderer != null) {
            renderer.onSurfaceCreated(null, null);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (renderer != null) {
            renderer.onSurfaceChanged(null, width, height);
        }
        requestRender();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        renderHandler.removeCallbacks(drawTask);
    }
}
