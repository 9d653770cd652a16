/*
 * Shows the camera preview in a GL surface through a renderer and can take one JPEG snapshot from
 * a raw preview frame. The constructor starts a dedicated handler thread; its
 * PreviewMessageHandler sends messages back to a(Message). A frame-available message hands the
 * SurfaceTexture to the camera object, waits one second, then calls camera.b with the frame size,
 * the display rotation and a frame rate chosen from that size. Each new texture frame requests a
 * render and, until it succeeds, registers this view as the camera's preview callback, so
 * onPreviewFrame can encode a frame after enableScreenShot. Setters forward camera info, logger
 * and snapshot sink to the renderer and the controller. onMeasure keeps the aspect ratio that
 * setPreviewSize records.
 */
package com.netease.livestreamingFilter.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.netease.LSMediaCapture.n;
import com.netease.LSMediaCapture.o;
import com.netease.LSMediaCapture.y;
import com.netease.livestreamingFilter.a.b;
import com.netease.livestreamingFilter.c.d;

import java.io.ByteArrayOutputStream;

/**
 * Camera preview surface view.
 */
public class CameraSurfaceView extends a
        implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback, b {
    public static final int MODE_DEFAULT =0;
    public static final int MODE_ALTERNATE = 1;

    /**
     * Bitmask flag values
     */
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_EIGHT = 8;
    public static final int FLAG_SIXTEEN = 16;
    public static final int FLAG_THIRTY_TWO = 32;
    public static final int FLAG_SIX = FLAG_TWO | FLAG_FOUR;
    public static final int FLAG_TWO_ALT = 2;



    private static final String TAG = "CameraSurfaceView";

    /**
     * Static, so every instance shares it; reset() sets it back to 0.
     */
    private static int sGeneration = 0;

    public int cameraId;

    public String cameraName;

    WindowManager windowManager;

    /**
     * Null until setLogger is called; every use here checks for null first.
     */
    private n logger;



    /**
     * Renderer entity.
     */
    com.netease.livestreamingFilter.a.a renderer;

    public d controller;

    y camera;

    o snapshotSink;

    private HandlerThread handlerThread;
    /**
     * Handles messages on the camera handler thread
     */
    private PreviewMessageHandler handler;

    private PreviewDataListener frameListener;

    /**
     * Zero until setPreviewSize runs, and while either is zero onMeasure falls back to default
     * measuring. After setPreviewSize they hold the screen size, not the camera size.
     */
    private int previewWidth,previewHeight;
    /**
     * Height divided by width of the camera preview in screen orientation; for example 1.5 for
     * 720×1080.
     */
    private float aspectRatio;

    /**
     * Device models checked by isDeviceSupported()
     */
    DeviceProfile[] knownDevices = {new DeviceProfile(this, "SM-N9009", 19),
            new DeviceProfile(this, "XT1060", 19),
            new DeviceProfile(this, "HTC E9pw", 21),
            new DeviceProfile(this, "OPPO R7t", 19),
            new DeviceProfile(this, "HONOR H30-L01", 19),
            new DeviceProfile(this, "SM-G9008V", 21),
            new DeviceProfile(this, "Nexus 9", 22),
            new DeviceProfile(this, "HTC_D820u", 19),
            new DeviceProfile(this, "HTC M9w", 21),
            new DeviceProfile(this, "Coolpad 8675-W00", 19),
            new DeviceProfile(this, "MI 4C", 19),
            new DeviceProfile(this, "Redmi Note 2", 21)
    };

    LegacyDeviceProfile[] legacyProfiles = {new LegacyDeviceProfile(this, "L39h", 19)};

    private boolean isSupported = false;

    /** Whether this view is set as the camera's preview callback */
    private boolean previewCallbackAttached = false;

    /** Frame width */
    int frameWidth = 0;

    /** Frame height */
    int  frameHeight = 0;

    /** Viewport width */
    private int viewportWidth = 0;

    /** Viewport height */
    private int viewportHeight = 0;

    /** Paused state */
    private volatile boolean paused = false;


    /**
     * Set by enableScreenShot and cleared after one frame is encoded, so each request produces one
     * JPEG.
     */
    private boolean screenShotRequested = false;
    public boolean autoFocus = false;

    /**
     * Sent to controller.d when the snapshot sink is set.
     */
    public int timeInterval = 1;


    public CameraSurfaceView(Context context) {
        super(context);
        initialize(context);
    }


    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }


    /**
     * Order matters here. OpenGL ES 2 is requested before setRenderer, as GLSurfaceView requires.
     * The handler thread is started before its looper is read, because getLooper returns null for
     * a thread that has not started.
     */
    private void initialize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isSupported = true;
        }

        isSupported = isDeviceSupported();

        d.a(this);
        controller = d.a();

        // Setup OpenGL view
        setEGLContextClientVersion(2);


        // Init the camera handler
        handlerThread = new HandlerThread("CameraHandlerThread");
        handlerThread.start();

        // Messages to this handler run on the camera handler thread, not the UI thread, and end up
        // in a(Message).
        handler = new PreviewMessageHandler(handlerThread.getLooper(), this);


        // Init the renderer for the gl surface view
        renderer = new com.netease.livestreamingFilter.a.a(this);

        if (renderer != null) {
            // At construction cameraId is 0 and cameraName is null; setCameraInfo sends the real
            // values later.
            renderer.a(cameraId, cameraName);
            renderer.a(logger);
        }

        // Set the rendere instance to the surface view
        setRenderer(renderer );


        // Now we set the surface view to render on if there are changes in the canvas
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);


        if (logger != null) {
                logger.b(4, "init camera surface view", "info");
        }

    }

    /**
     * renderer is set in initialize, so the call is safe to make at any time after construction.
     */
    public void setFilter (int filter) {

        renderer.a(filter);

    }



    public void setViewport(int width, int height) {
        viewportWidth = width;
        viewportHeight = height;
    }


    /**
     * Keeps the renderer and the controller using the same camera identity as this view.
     */
    public void setCameraInfo(int id, String name) {

        this.cameraId = id;

        this.cameraName = name;

        if (renderer != null) {

            renderer.a(cameraId, cameraName);
        }


        if (controller != null) {

            controller.a(cameraId, cameraName);
        }

    }

    /**
     * Handles messages posted to the preview handler.
     */
    @Override
    public void a(Message inputMessage) {

        switch(inputMessage.what) {


            case PreviewMessageHandler.MSG_FRAME_AVAILABLE:


                final SurfaceTexture texture = (SurfaceTexture) inputMessage.obj;
                // After this, each new texture frame calls onFrameAvailable, which drives
                // rendering and preview-callback registration.
                texture.setOnFrameAvailableListener(this);

                // Posted back to the same handler, so it runs on the camera thread after the
                // current message finishes.
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        if (camera != null) {
                            // use surfaceTexture to receive camera data
                            camera.a(texture);

                            // The size comes from the camera after the texture is attached. With
                            // no camera, the values from setFrameSize stay.
                            frameWidth = camera.u();
                            frameHeight = camera.v();

                        }

                        // Worked choice: 800×600 gives 25 fps, 640×480 gives 20, 320×240 gives 15,
                        // and any other size keeps the default of 20.
                        int fps = 20;

                        if(frameWidth == 800 && frameHeight == 600){

                            fps = 25;
                        } else if (frameWidth == 640 && frameHeight == 480) {

                            fps = 20;
                        } else if (frameWidth == 320 && frameHeight == 240) {

                            fps = 15;
                        }

                        try {
                            // Blocks the camera handler thread for one second, so any other queued
                            // message waits too. releaseThread's interrupt ends this wait early
                            // through the catch.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (camera != null) {

                            // windowManager must have been set with setWindowManager before a
                            // frame-available message arrives, because its display rotation is
                            // read here without a null check.
                            camera.b(frameWidth, frameHeight, windowManager.getDefaultDisplay().getRotation(), fps);
                        }

                        if (autoFocus) {
                            // When autoFocus is true, snapshotSink must already be set.
                            snapshotSink.ab();
                        }
                    }
                });
                break;


            case PreviewMessageHandler.MSG_PREVIEW_FRAME:
                final byte[] frame = (byte[]) inputMessage.obj;
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                    }
                });
                break;

            default:
                break;
        }

    }

    public void setWindowManager(WindowManager windowManager) {

        this.windowManager = windowManager;
    }

    /**
     * Forwards the logger to the renderer and the controller, which were first given the null
     * value at construction.
     */
    public void setLogger(n logger) {

        this.logger = logger;

        if (renderer != null) {
            renderer.a(this.logger);
        }


        if (controller != null) {
            controller.a(this.logger);
        }
    }


    /**
     * controller exists from construction. The current timeInterval, 1 by default, is sent
     * together with the sink.
     */
    public void setSnapshotSink(o snapshotSink) {

        this.snapshotSink = snapshotSink;

        controller.a(this.snapshotSink);

        controller.d(timeInterval);
    }

    public void setCamera(y camera) {

        this.camera = camera;
    }

    public void setFrameListener(PreviewDataListener frameListener) {
        this.frameListener = frameListener;
    }

    public void setAutoFocus(boolean autoFocus) {

        this.autoFocus = autoFocus;
    }

    public boolean isDeviceSupported(){

        String model = android.os.Build.MODEL;
        int sdk = android.os.Build.VERSION.SDK_INT;

        // The device list is checked, but every device is reported as supported
        for (DeviceProfile profile : knownDevices) {
            if (model.equals(profile.getModel()) && sdk == profile.getSdkVersion()) {
            }
        }

        return  true;



    }
    public o getSnapshotSink() {
        return snapshotSink;
    }


    public void setFilterLevel(final int level) {

        renderer.b(level);
    }

    /**
     * These values size the YuvImage in onPreviewFrame until the camera reports its own size in
     * a(Message).
     */
    public void setFrameSize(int frameWidth, int frameHeight) {

        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }


    /**
     * Measures the view so that it keeps the preview aspect ratio
     * within the constraints of the measure specs.
     *
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Until setPreviewSize has run, the parent's specs are used unchanged.
        if (previewWidth > 0 && previewHeight > 0) {
            int height = (int) (measureWidth(originalWidth, widthMode) * aspectRatio);
            if (heightMode != MeasureSpec.UNSPECIFIED && height > originalHeight) {
                int  width = (int) (originalHeight / aspectRatio);
            }

            int width;
            // Uses whichever dimension is relatively larger, so the view covers the available area
            // and overflows the other dimension. Example with aspectRatio 1.5 and EXACTLY
            // 1080×1920: 1920/1080 ≈ 1.78 > 1.5, so height 1920 and width 1280, wider than the
            // 1080 given.
            if (measureHeight(originalHeight, heightMode) * 1.0 / measureWidth(originalWidth, widthMode) > aspectRatio) {
                height = measureHeight(originalHeight, heightMode);
                width = (int) (height / aspectRatio);
            } else {
                width = measureWidth(originalWidth, widthMode);
                height = (int) (width * aspectRatio);
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * Determines the width of this view
     *
     * @param originalWidth the width from the measure spec
     * @param widthMode the mode from the measure spec
     * @return The width of the view, honoring constraints from measureSpec
     */
    protected int measureWidth(int originalWidth, int widthMode) {

        int width = 0;

        // With UNSPECIFIED the preview width is used, which after setPreviewSize is the screen
        // width; AT_MOST caps it at the parent's size.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // Custom preview
            width = previewWidth;
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // Must be this size
            width = originalWidth;
        } else { // (widthMode == MeasureSpec.AT_MOST)
            // Can't be bigger than...
            width = Math.min(originalWidth, previewWidth);
        }

        return width;
    }

    /**
     * @return The height of the view, honoring constraints from measureSpec
     */
    protected int measureHeight(int originalHeight, int measureSpec) {
        int height = 0;

        // Mirrors measureWidth for the vertical axis, using previewHeight.
        if (measureSpec == MeasureSpec.UNSPECIFIED) {
            // Custom preview
            height = previewHeight;
        } else if (measureSpec == MeasureSpec.EXACTLY) {
            // Must be this size
            height = originalHeight;
        } else { // (measureSpec == MeasureSpec.AT_MOST)
            // Can't be bigger than...
            height = Math.min(originalHeight, previewHeight);
        }

        return height;
    }

    public void releaseThread() {

        // Pending messages and runnables are dropped first, so nothing queued runs after the
        // thread stops.
        handler.removeCallbacksAndMessages(null);

        if (!handlerThread.isInterrupted()) {
            try {
                // quit ends the looper after the current message. interrupt wakes the thread if it
                // is in the one-second sleep in a(Message).
                handlerThread.quit();
                handlerThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (logger != null) {

            logger.b(4, "destroy camera surface view", "info");
        }

    }

    public void resetPreviewCallback() {
        // Clearing this makes the next onFrameAvailable register this view as the preview callback
        // again.
        previewCallbackAttached = false;
    }

    public void stopCapture() {
        paused = true;
        // Clearing the flag means capture resumes with the preview callback registered again on
        // the next frame.
        previewCallbackAttached = false;
        renderer.a();


    }

    public void reset() {

        paused = true;
        // Besides pausing, clears the shared static counter and the callback registration.
        sGeneration = 0;
        previewCallbackAttached = false;
    }

    public void enableScreenShot() {
        // The next preview frame delivered to onPreviewFrame is encoded once.
        screenShotRequested = true;
    }

    public void suspendPreview() {
        paused = true;
        previewCallbackAttached = false;
    }

    public void startCapture() {
        paused = false;
        renderer.b();
    }

    public com.netease.livestreamingFilter.a.a getRenderer() {
        return renderer;
    }


    public PreviewMessageHandler getPreviewHandler() {
        return handler;
    }

    public boolean supportsFilter() {
        return isSupported;
    }

    public d getController() {
        return controller;
    }


    @Override
    public void onFrameAvailable(SurfaceTexture st) {

        // The view renders only when dirty, so each camera frame makes exactly one draw request.
        requestRender();
        if (!previewCallbackAttached) {
            // Registration is tried on every frame until camera.x() returns a non-null camera;
            // each failed try logs an error.
            if ( camera != null && camera.x() != null) {

                camera.x().setPreviewCallback(this);
                previewCallbackAttached = true;
                if (logger != null) {

                    logger.b(4, "onFrameAvailable success", "info");
                }
            } else {

                if (logger != null) {

                    logger.b(1, "onFrameAvailable error", "error");
                }
            }
        }

    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera camera) {

        if (screenShotRequested) {
            // The frame is treated as NV21 with frameWidth × frameHeight, so these must match the
            // camera's preview size.
            YuvImage YuvImg = new YuvImage(frame, ImageFormat.NV21, frameWidth, frameHeight, null);
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            YuvImg.compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 80, mByteArrayOutputStream);// 80--JPG图片的质量[0-100],100最高
            // snapshotSink must be set before a screenshot is requested.
            snapshotSink.a(mByteArrayOutputStream.toByteArray());

            // Cleared only after delivery, so if encoding or delivery throws, the request stays
            // pending for the next frame.
            screenShotRequested = false;
        }
    }

    @Override
    public void onPause() {

        // Drops queued camera-thread work before the GL surface pauses.
        handler.removeCallbacksAndMessages(null);
        // Queued onto the GL thread so that renderer.c runs where its GL calls are valid.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.c();
            }
        });
        if (logger != null) {

            logger.b(4, "pause camera surface view", "info");
        }
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void setPreviewSize(final int width, final int height) {

        Resources resources = getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int screenHeight = resources.getDisplayMetrics().heightPixels;

        // Fits the camera size to the screen's orientation. On a portrait 1080×1920 screen, a
        // 1280×720 camera gives 720 wide by 1280 high, so aspectRatio is 1280/720 ≈ 1.78.
        if (screenWidth < screenHeight) {
            previewWidth = width < height ? width : height;
            previewHeight = width < height ? height : width;
        } else {
            previewWidth = width > height ? width : height;
            previewHeight = width > height ? height : width;
        }

        aspectRatio = (float) previewHeight / previewWidth;

        // Only aspectRatio keeps the camera shape; from here on measureWidth and measureHeight use
        // the screen size.
        previewWidth = screenWidth;
        previewHeight = screenHeight;

        // Makes onMeasure run again with the new ratio.
        requestLayout();

    }

    public void setStaticTimeInterval(int timeInterval) {

        this.timeInterval = 1;
        controller.d(this.timeInterval);
    }
}
